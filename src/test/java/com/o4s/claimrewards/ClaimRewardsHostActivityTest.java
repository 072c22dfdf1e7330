/*
 * Checks the claim-history screen end to end. Each test starts the test backend with data in which
 * the first reward needs one product and one point, and signs in a contractor. It makes claims
 * directly over HTTP, then opens the screen through the app's own intent. The tests read the paged
 * list, its rows, the QR and instruction dialogs, and the error toast. Rows are also bound by hand
 * to catch state left over when a row is reused.
 */
package com.o4s.claimrewards;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.o4s.actions.Actions;
import com.o4s.backend.Backend;
import com.o4s.claimrewards.data.SkuList;
import com.o4s.honeywell.common.Constants;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The main looper only runs posted work when a test idles it. That is why clicks and scrolls are
 * followed by idle() before the asserts.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimRewardsHostActivityTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so each test sees only its own claims.
     */
    private Backend backend;
    /**
     * Counts the products scanned so far, and claim() uses it to pick the next unused serial.
     * JUnit creates a new instance per test, so the count starts at zero every time.
     */
    private int scanned;

    @Before
    public void setUp() throws Exception {
        // The stand-in's data with a bronze reward of one product for one point, so a test can make many claims.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/com/o4s/backend/backend-data.json")), UTF_8)).getAsJsonObject();
        // Takes the first reward of the first scheme. claim() sends this reward by its id and
        // scheme code, so the file must keep it in that position.
        JsonObject bronze = data.getAsJsonArray("schemes").get(0).getAsJsonObject().getAsJsonObject("config")
                .getAsJsonArray("rewards").get(0).getAsJsonObject();
        // With a threshold of one point and one expected product, every claim() spends exactly one
        // scan and one point. This is why later tests can make twenty-one claims.
        bronze.addProperty("threshold", 1);
        bronze.addProperty("expectedProductQuantity", 1);
        // The edited data is written to a temp file, and the backend is started on that file,
        // leaving the shared data file unchanged.
        Path file = Files.createTempFile("backend-data", ".json");
        Files.write(file, data.toString().getBytes(UTF_8));
        backend = TestSupport.startBackend(file);
        // Signing in stores the access and auth tokens that claim() copies into its request
        // headers.
        TestSupport.signIn(backend, "9876500001", "CONTRACTOR");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Scans the next product and claims the bronze reward with it at Coolserve Traders; returns the claim's code. */
    private String claim() throws Exception {
        // The first 12 claims use the first SKU and later ones the second. For example, with
        // scanned at 11 the serial is 100012 of the first series; with scanned at 12 it is 200001
        // of the second.
        String sku = scanned < 12 ? "genetron-az-20-r410-a" : "genetron-r-134a";
        TestSupport.scanIn(scanned < 12 ? "GT-R410A-" + (100001 + scanned) : "GT-R134A-" + (200001 + scanned - 12));
        scanned++;
        // The body claims one unit of the chosen SKU for the first reward at distributor dist-1.
        // This matches the expected quantity of one set in setUp.
        String body = "{\"distributorId\":\"dist-1\",\"rewardId\":\"rw-bronze\",\"schemeCode\":\"GENETRON-2024\","
                + "\"productMap\":[{\"quantity\":1,\"sku\":{\"code\":\"" + sku + "\"}}]}";
        // The request bypasses the app's screens but sends the same signed-in tokens the app would
        // send.
        Request request = new Request.Builder().url(backend.baseUrl() + "reward/claim")
                .header("accessToken", TestSupport.pref().getString(Constants.ACCESS_TOKEN))
                .header("authToken", TestSupport.pref().getString(Constants.AUTH_TOKEN))
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        // Try-with-resources closes the response. The claim's code is read from data.code, and
        // tests later pass it to setClaimState or compare it with the reference shown in a row.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("code").getAsString();
        }
    }

    /** Opens the package with the app's intent and waits for the first page of the history. */
    private FragmentActivity open() throws Exception {
        // Actions.openClaimRewards builds the same intent the app uses. TestSupport.activityFor
        // resolves which activity class handles it, so the test follows the app's routing.
        Intent intent = Actions.openClaimRewards(TestSupport.context());
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(TestSupport.activityFor(intent), intent)
                .setup().get();
        // The history's progress bar turning GONE marks the first page as answered, whether it
        // succeeded or failed. Asserts made after open() therefore see the settled list.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.pb_claim_history).getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Searches the child fragments of the nav host in claims_approvals_host_fragment, where the
     * dialogs are also added. Returns the first fragment of the given type, or null when none is
     * present.
     */
    private static Fragment shown(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.claims_approvals_host_fragment)
                .getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    /**
     * Scrolls to the position and idles so the row gets laid out and has a view holder. Without
     * this, an off-screen position would give no holder.
     */
    private static View row(FragmentActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_claim_history);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The typeface's style; Robolectric's Typeface answers isBold() false for every typeface. */
    private static boolean bold(TextView label) {
        return (label.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }

    @Test
    public void claimHistoryShowsTheClaimsTwentyAPageWithTheirDetails() throws Exception {
        String first = claim();
        // Twenty-one claims are one more than a page of 20, so the oldest claim can only arrive
        // with the second page.
        for (int i = 1; i < 21; i++) claim();
        FragmentActivity activity = open();
        assertEquals(ClaimRewardsHostActivity.class, activity.getClass());
        assertEquals("Contractor", ((TextView) activity.findViewById(R.id.tv_user_type)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_claim_history);
        // Only the first page of 20 is loaded when the screen opens.
        assertEquals(20, list.getAdapter().getItemCount());

        // Scrolling far past the end asks for the next page. waitUntil covers the round trip to
        // the backend.
        list.scrollBy(0, 1_000_000);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 21);
        // The list shows the newest claim first, so position 20 holds the first claim made.
        View oldest = row(activity, 20);
        assertEquals("BRONZE", text(oldest, R.id.tv_tier_actual));
        // One point was used because setUp set the reward's threshold to 1.
        assertEquals("Points Used : 1", text(oldest, R.id.tv_points_used));
        assertEquals("Collect from : Coolserve Traders", text(oldest, R.id.tv_company_name));
        assertEquals("Asha Rao", text(oldest, R.id.tv_full_name));
        assertEquals("9800000001", text(oldest, R.id.tv_phone_no));
        assertEquals("Ref. Code : " + first, text(oldest, R.id.tv_reference_code));

        // Tapping the details toggle rebinds the row, so the row is fetched again before the
        // expanded section is checked.
        oldest.findViewById(R.id.tv_reward_details).performClick();
        View opened = row(activity, 20);
        assertEquals(View.VISIBLE, opened.findViewById(R.id.cl_reward_names).getVisibility());
        View reward = ((RecyclerView) opened.findViewById(R.id.rv_reward_names)).getChildAt(0);
        assertEquals("Genetron® R410A", text(reward, R.id.tv_sku_name));
        assertEquals("1", text(reward, R.id.tv_prouduct_id));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void noClaimsShowNoData() throws Exception {
        // No claims were made, so the first page is empty and the no-data text must show instead
        // of rows.
        FragmentActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_claim_history)).getAdapter().getItemCount());
    }

    @Test
    public void pagingStopsWhenTheServerHasNoMore() throws Exception {
        // Exactly 20 claims fill one full page, so the page size alone cannot tell the screen that
        // nothing follows.
        for (int i = 0; i < 20; i++) claim();
        FragmentActivity activity = open();
        // A ViewModelProvider scoped to the fragment returns the same instance that the fragment
        // itself uses.
        ClaimHistoryViewModel viewModel = new ViewModelProvider(shown(activity, ClaimHistoryFragment.class))
                .get(ClaimHistoryViewModel.class);
        // The view model already knows after the first page that no more data follows.
        assertFalse(viewModel.getHasMoreData().getValue());

        RecyclerView list = activity.findViewById(R.id.rv_claim_history);
        list.scrollBy(0, 1_000_000);
        // Scrolling to the end must not start the loading indicator once no more data is expected.
        assertFalse(viewModel.getGetShouldShowLoadingIndicator().getValue());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the count stays at 20 because no second page was asked for.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void howToReceiveAClaimOpensAndCloses() throws Exception {
        FragmentActivity activity = open();
        // The instruction icon opens the how-to-receive dialog as a child fragment of the nav
        // host.
        activity.findViewById(R.id.iv_claim_instruction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) shown(activity, DialogFragmentReceiveClaim.class);
        assertTrue(dialog.getDialog().isShowing());

        dialog.getDialog().findViewById(R.id.iv_receive_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing must remove the dialog fragment itself, not just hide its window, so shown()
        // finds nothing.
        assertNull(shown(activity, DialogFragmentReceiveClaim.class));
    }

    @Test
    public void anApprovedClaimShowsItsQrCode() throws Exception {
        String code = claim();
        // The state is changed on the backend before the screen opens, so the first page already
        // carries APPROVED.
        backend.setClaimState(code, "APPROVED");
        FragmentActivity activity = open();
        // Position 0 is the newest claim, and here the only one.
        View button = row(activity, 0).findViewById(R.id.btn_show_qr);
        assertTrue(button.isEnabled());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) shown(activity, DialogFragmentQRScan.class);
        // The dialog receives the claim's code under the argument key qrCodeData and draws the QR
        // image from it.
        assertEquals(code, dialog.requireArguments().getString("qrCodeData"));
        ImageView qr = dialog.getDialog().findViewById(R.id.iv_qr);
        // Waits until the QR image is set on the view, because it may arrive after the dialog is
        // already showing.
        TestSupport.waitUntil(() -> qr.getDrawable() != null);

        dialog.getDialog().findViewById(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(activity, DialogFragmentQRScan.class));
    }

    @Test
    public void theStatusBarAndTheQrButtonFollowTheClaimsState() throws Exception {
        // Oldest first; the list shows them newest first, and its rows are reused while it scrolls.
        String[] states = {"IN_PROGRESS", "APPROVED", "COMPLETED", "IN_PROGRESS", "IN_PROGRESS", "IN_PROGRESS", "REJECTED"};
        // Each claim made is given the next state from the array, in order.
        for (String state : states) backend.setClaimState(claim(), state);
        FragmentActivity activity = open();
        int approvedColour = activity.getResources().getColor(R.color.approval_green);
        for (int position = 0; position < states.length; position++) {
            // The list is reversed for display, so position 0 shows the last state in the array.
            // For example, position 4 maps to index 7-1-4 = 2, which is COMPLETED.
            String state = states[states.length - 1 - position];
            View row = row(activity, position);
            boolean rejected = state.equals("REJECTED");
            // The expected seekbar progress is 1 for approved, 2 for completed and 0 for every
            // other state.
            int progress = state.equals("APPROVED") ? 1 : state.equals("COMPLETED") ? 2 : 0;
            assertEquals(state, progress, ((SeekBar) row.findViewById(R.id.seekbar_claim_status)).getProgress());
            // The QR button is enabled only for an approved claim.
            assertEquals(state, state.equals("APPROVED"), row.findViewById(R.id.btn_show_qr).isEnabled());
            // A rejected claim changes the pending label's text and hides the approved and
            // complete labels. Every other state shows both labels.
            assertEquals(state, rejected ? "Claim is Rejected" : "Approval Pending", text(row, R.id.tv_approval_pending));
            assertEquals(state, rejected ? View.GONE : View.VISIBLE, row.findViewById(R.id.tv_claim_approved).getVisibility());
            assertEquals(state, rejected ? View.GONE : View.VISIBLE, row.findViewById(R.id.tv_claim_complete).getVisibility());
            TextView approved = row.findViewById(R.id.tv_claim_approved);
            // Only an approved claim colours the approved label green. Checking each row also
            // catches colour left over from a reused row.
            assertEquals(state, state.equals("APPROVED"), approved.getCurrentTextColor() == approvedColour);
            if (state.equals("IN_PROGRESS")) {
                TextView pending = row.findViewById(R.id.tv_approval_pending);
                TextView complete = row.findViewById(R.id.tv_claim_complete);
                // The three bold flags are joined into one string, so a failure shows all of them
                // at once.
                assertEquals("only the pending label is bold", "true false false",
                        bold(pending) + " " + bold(approved) + " " + bold(complete));
            }
        }
    }

    @Test
    public void aRowReusedForAnExpiredClaimShowsNoneOfTheApprovedClaimsState() throws Exception {
        // The approved claim is older and the expired one newer, so the expired claim sits at
        // position 0 and the approved claim at position 1.
        backend.setClaimState(claim(), "APPROVED");
        backend.setClaimState(claim(), "EXPIRED");
        FragmentActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_claim_history);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A single holder is created by hand and bound first to the approved claim, then to the
        // expired one. This mimics a row being reused while the list scrolls.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 1);
        adapter.bindViewHolder(row, 0);
        SeekBar bar = row.itemView.findViewById(R.id.seekbar_claim_status);
        assertEquals(0, bar.getProgress());
        // After rebinding, the progress drawable's background layer must carry no colour filter
        // from the approved binding.
        assertNull(((LayerDrawable) bar.getProgressDrawable()).findDrawableByLayerId(android.R.id.background).getColorFilter());
        TextView approved = row.itemView.findViewById(R.id.tv_claim_approved);
        // The approved label must return to the default text colour and lose its bold style.
        assertEquals(activity.getResources().getColor(R.color.text_default), approved.getCurrentTextColor());
        assertFalse(bold(approved));
    }

    @Test
    public void anErrorAnswerIsToldAndLeavesTheListEmpty() throws Exception {
        claim();
        // Overwriting the access token makes the backend refuse the history request.
        TestSupport.pref().putString(Constants.ACCESS_TOKEN, "expired");
        FragmentActivity activity = open();
        // The toast joins the HTTP status and the backend's error message with a space.
        assertEquals("401 Your session has expired. Please sign in again.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_claim_history)).getAdapter().getItemCount());
    }

    @Test
    public void aReusedRowShowsNoneOfTheLastClaimsDistributorOrProducts() throws Exception {
        claim();
        FragmentActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_claim_history);
        RecyclerView.Adapter adapter = list.getAdapter();
        // These fragments build two extra completed claims at a distributor that has only an id
        // and no name or contact. Only the second claim has a productMap: two items of one SKU,
        // with product ids on the first item only.
        String distributor = "\"distributor\":{\"_id\":\"dist-9\"}", state = "\"state\":\"COMPLETED\"";
        String reward = "\"reward\":{\"points\":1,\"rewardLevel\":\"BRONZE\"";
        String sku = "\"sku\":{\"code\":\"r410a\",\"name\":\"R410A\"}";
        Gson gson = new Gson();
        ((ClaimHistoryAdapter) adapter).addAll(Arrays.asList(gson.fromJson("{" + state + "," + distributor + "," + reward + "}}", SkuList.class),
                gson.fromJson("{" + state + "," + distributor + "," + reward + ",\"productMap\":[{\"quantity\":1," + sku
                        + ",\"productIds\":[7]},{\"quantity\":2," + sku + "}]}}", SkuList.class)));
        // The holder is first bound to the real claim at position 0 and expanded, so it carries a
        // distributor, a name and an open product section.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.tv_reward_details).performClick();
        // Rebinding to position 1, whose distributor has only an id, must clear the company and
        // name and collapse the product section.
        adapter.bindViewHolder(row, 1);
        // With no distributor name, only the label prefix remains.
        assertEquals("Collect from : ", text(row.itemView, R.id.tv_company_name));
        assertEquals("", text(row.itemView, R.id.tv_full_name));
        assertEquals(View.GONE, row.itemView.findViewById(R.id.cl_reward_names).getVisibility());

        // The switch is off for a completed claim: an item without product ids shows none of another's.
        adapter.bindViewHolder(row, 2);
        RecyclerView items = row.itemView.findViewById(R.id.rv_reward_names);
        RecyclerView.ViewHolder item = items.getAdapter().createViewHolder(items, 0);
        // The nested list's first item has product id 7. Binding its second item, which has no
        // ids, into the same holder must leave the field empty.
        items.getAdapter().bindViewHolder(item, 0);
        assertEquals("7", text(item.itemView, R.id.tv_prouduct_id));
        items.getAdapter().bindViewHolder(item, 1);
        assertEquals("", text(item.itemView, R.id.tv_prouduct_id));
    }
}
