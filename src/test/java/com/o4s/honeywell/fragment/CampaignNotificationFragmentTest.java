/*
 * Drives the main screen's notification area against a local test backend, signed in as a
 * contractor. The bell opens a pager in which tab 0 lists updates and tab 1 lists campaign events.
 * The tests check paging, the links and files a row opens, and which tab a tapped notification
 * selects. They also check that reading a notification is saved on the server, and that a view
 * holder reused for a plainer item keeps no stale parts. The helpers wait for asynchronous loads
 * by polling the view tree, then read the intents the activity starts.
 */
package com.o4s.honeywell.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.MainActivity;
import com.o4s.honeywell.adapter.CampaignAdapter;
import com.o4s.honeywell.adapter.NotificationAdapter;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.fragment.viewmodels.CampaignFragmentViewModel;
import com.o4s.honeywell.fragment.viewmodels.NotificationFragmentViewModel;
import com.o4s.honeywell.model.NotificationMessageEvent;
import com.o4s.honeywell.retrofit.ApiClient;
import com.o4s.testing.TestSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Robolectric runs the activity and its fragments on the JVM, so views, clicks and started intents
 * can be inspected without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignNotificationFragmentTest {

    /**
     * Started fresh for each test, so the data each test sees is the same whatever order the tests
     * run in.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // The user must be signed in before MainActivity is built, because the screen loads its
        // lists on creation.
        TestSupport.signIn(backend, "9800000029", "CONTRACTOR");
    }

    @After
    public void tearDown() {
        // Stopping the backend after each test frees it for the next setUp, which starts a new
        // one.
        backend.stop();
    }

    /** The main screen; with an id, as opened by a tap on that notification (SplashActivity posts the event). */
    private MainActivity open(String notificationId, String deeplink) {
        // A sticky post is kept by EventBus, so MainActivity still receives it when it registers
        // later, during setup().
        if (notificationId != null) {
            EventBus.getDefault().postSticky(new NotificationMessageEvent(notificationId, deeplink));
        }
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RecyclerView list(MainActivity main, int id, int count) throws Exception {
        // Pages arrive asynchronously, so the wait lasts until the adapter holds exactly count
        // items. Reaching 40 proves that a second page was appended, not just that the list
        // exists.
        TestSupport.waitUntil(() -> main.findViewById(id) != null
                && ((RecyclerView) main.findViewById(id)).getAdapter().getItemCount() == count);
        return main.findViewById(id);
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // A RecyclerView only holds view holders for laid-out positions, and
        // findViewHolderForAdapterPosition returns null for any other. Scrolling first, then
        // waiting for layout, makes any position readable.
        list.scrollToPosition(position);
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int currentTab(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.vp_campaign_notifications)).getCurrentItem();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only the activity
     * started by this click.
     */
    private static String opens(MainActivity main, View button) {
        button.performClick();
        return shadowOf(main).getNextStartedActivity().getDataString();
    }

    @Test
    public void theBellListsUpdatesPageByPageAndARowOpensItsLinkOrFile() throws Exception {
        MainActivity main = open(null, null);
        // The bell opens the notification pager, and the updates list is expected to show its
        // first page of 20.
        main.findViewById(R.id.ivNotifications).performClick();
        RecyclerView updates = list(main, R.id.rv_notification, 20);
        assertEquals(0, currentTab(main));
        // Rows run newest first, so row i shows update 45 - i. Row 2 is update 43, whose link ends
        // in /43, and row 1 is update 44, whose file is update-44.pdf.
        assertEquals("https://www.example.com/news/43", opens(main, row(updates, 2).findViewById(R.id.btn_go_to_link_large)));
        assertEquals("https://www.example.com/docs/update-44.pdf",
                opens(main, row(updates, 1).findViewById(R.id.btn_notification_download_large)));
        // 45 updates: pages of 20, 20 and 5, newest first, each page fetched once the last has arrived.
        updates.scrollBy(0, 100000);
        // Scrolling far past the end triggers the next page, and the count must reach 40 before
        // the following scroll can ask for the last 5.
        list(main, R.id.rv_notification, 40);
        updates.scrollBy(0, 100000);
        list(main, R.id.rv_notification, 45);
        // The loop checks every one of the 45 rows, from "Product update 45" at position 0 down to
        // "Product update 1" at position 44.
        for (int i = 0; i < 45; i++) {
            assertEquals("Product update " + (45 - i), ((TextView) row(updates, i).findViewById(R.id.tv_notification_item_heading)).getText().toString());
        }
    }

    @Test
    public void theCampaignTabListsEventsAndARowOpensItsLink() throws Exception {
        MainActivity main = open(null, null);
        main.findViewById(R.id.ivNotifications).performClick();
        // The first page of updates is waited for before the tab switch, so the pager and both
        // lists exist when the campaign label is tapped.
        list(main, R.id.rv_notification, 20);
        main.findViewById(R.id.tv_campaign).performClick();
        assertEquals(1, currentTab(main));
        RecyclerView events = list(main, R.id.rv_campaign, 4);
        // The first event row opens events/4, which fits the campaign list also running newest
        // first.
        assertEquals("https://www.example.com/events/4", opens(main, row(events, 0).findViewById(R.id.rl_go_to_link_large)));
    }

    @Test
    public void aNotificationWithUpdateInItsLinkSelectsUpdatesAnyOtherCampaigns() throws Exception {
        // A link that contains "update" selects tab 0. The second activity below is opened with an
        // event link and selects tab 1.
        MainActivity main = open("upd-03", "https://app.example/update/3");
        list(main, R.id.rv_notification, 20);
        assertEquals(0, currentTab(main));
        // A new MainActivity is built with a new sticky event, so the tab choice is tested again
        // on a fresh screen.
        main = open("evt-02", "https://app.example/event/2");
        list(main, R.id.rv_campaign, 4);
        assertEquals(1, currentTab(main));
    }

    @Test
    public void theNotificationOpenedIsMarkedReadAndShowsAsRead() throws Exception {
        MainActivity main = open("evt-02", "https://app.example/event/2");
        RecyclerView events = list(main, R.id.rv_campaign, 4);
        // The read colour is compared with the background of row 2 (evt-02, if the four events run
        // 4 to 1), while row 0 keeps the unread white.
        int read = main.getResources().getColor(R.color.notification_read);
        assertEquals(read, ((ColorDrawable) row(events, 2).findViewById(R.id.cl_campaign_item).getBackground()).getColor());
        assertEquals(main.getResources().getColor(R.color.white),
                ((ColorDrawable) row(events, 0).findViewById(R.id.cl_campaign_item).getBackground()).getColor());

        // This reuses the HTTP client behind the app's Retrofit instance, so the check query is
        // sent the same way the app sends its own requests.
        OkHttpClient app = (OkHttpClient) ApiClient.getClient(main).callFactory();
        String answer = app.newCall(new Request.Builder()
                .url(backend.baseUrl() + "notifications/user/all-notifications?type=EVENT&pageNumber=0").build()).execute().body().string();
        for (JsonElement n : JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list")) {
            String id = n.getAsJsonObject().get("notificationId").getAsString();
            // Only evt-02 may be READ and every other event must still be UNREAD. The id is passed
            // as the message, so a failure names the notification.
            assertEquals(id, id.equals("evt-02") ? "READ" : "UNREAD", n.getAsJsonObject().get("status").getAsString());
        }
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgainByALaterScroll() throws Exception {
        MainActivity main = open(null, null);
        main.findViewById(R.id.ivNotifications).performClick();
        RecyclerView updates = list(main, R.id.rv_notification, 20);
        // The session has lapsed when the second page is asked for: the error is told.
        String token = TestSupport.pref().getString(Constants.ACCESS_TOKEN);
        // Replacing the stored token makes the next page request fail while the first page stays
        // on screen.
        TestSupport.pref().putString(Constants.ACCESS_TOKEN, "lapsed");
        updates.scrollBy(0, 100000);
        // The failed request must surface as a dialog before the token is put back.
        TestSupport.dialogMessage();
        // Signed in again, a later scroll fetches that same page.
        TestSupport.pref().putString(Constants.ACCESS_TOKEN, token);
        // Scrolling up a little and back down produces a new scroll to the end, which is the event
        // that asks for the page again.
        updates.scrollBy(0, -300);
        updates.scrollBy(0, 100000);
        list(main, R.id.rv_notification, 40);
        // Position 20 is the first row of the second page: 45 - 20 gives update 25, so that same
        // page was fetched and nothing was skipped.
        assertEquals("Product update 25", ((TextView) row(updates, 20).findViewById(R.id.tv_notification_item_heading)).getText().toString());
    }

    @Test
    public void markingAnEventOrAnUpdateReadEndsTheProgressIndicator() throws Exception {
        // The view models are built directly on the application, with no screen, so only their own
        // calls can change the progress flag.
        CampaignFragmentViewModel campaigns = new CampaignFragmentViewModel(RuntimeEnvironment.getApplication());
        NotificationFragmentViewModel updates = new NotificationFragmentViewModel(RuntimeEnvironment.getApplication());
        campaigns.markAsRead("evt-01");
        updates.markAsRead("upd-01");
        // The wait ends only when both indicators read false, so a mark-as-read call that never
        // finishes makes this test time out.
        TestSupport.waitUntil(() -> !campaigns.getShouldShowProgressIndicator().getValue()
                && !updates.getShouldShowProgressIndicator().getValue());
    }

    @Test
    public void aRowReusedForANotificationWithAnEmptyFileListAndNoEventShowsOnlyItsOwnLink() throws Exception {
        // Gson builds the item from JSON with an empty file list and no event fields, the plainest
        // item a row can show.
        com.o4s.honeywell.model.notifications.List plain = new Gson().fromJson("{\"notificationId\": \"plain\", \"notificationData\": "
                + "{\"title\": \"Plain\", \"hyperlink\": \"https://www.example.com/plain\", \"files\": []}}", com.o4s.honeywell.model.notifications.List.class);
        MainActivity main = open(null, null);
        main.findViewById(R.id.ivNotifications).performClick();
        RecyclerView updates = list(main, R.id.rv_notification, 20);
        ((NotificationAdapter) updates.getAdapter()).setNotifications(Collections.singletonList(plain));
        // One holder is bound first to a full fetched update and then, at position 20, to the
        // plain item, where this test expects it. Anything the first bind left behind would show
        // up in the assertions.
        RecyclerView.ViewHolder row = updates.getAdapter().createViewHolder(updates, 0);
        updates.getAdapter().bindViewHolder(row, 1);
        updates.getAdapter().bindViewHolder(row, 20);
        // An empty file list must hide the download button that the earlier bind showed.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.btn_notification_download_large).getVisibility());
        assertEquals("https://www.example.com/plain", opens(main, row.itemView.findViewById(R.id.btn_go_to_link_large)));

        main.findViewById(R.id.tv_campaign).performClick();
        RecyclerView events = list(main, R.id.rv_campaign, 4);
        ((CampaignAdapter) events.getAdapter()).setCampaigns(Collections.singletonList(plain));
        row = events.getAdapter().createViewHolder(events, 0);
        // The same reuse is checked for campaign rows: position 0 is a fetched event, and position
        // 4 is expected to be the plain item.
        events.getAdapter().bindViewHolder(row, 0);
        events.getAdapter().bindViewHolder(row, 4);
        assertEquals("https://www.example.com/plain", opens(main, row.itemView.findViewById(R.id.rl_go_to_link_large)));
        // With no event data, the date and time fields must be cleared to empty, not left with the
        // earlier row's values.
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_campaign_date)).getText().toString());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_campaign_time)).getText().toString());
    }
}
