/*
 * Exercises the profile screen of MainActivity under Robolectric against a local Backend that is
 * started and signed in before each test and stopped after it. setUp opens the screen from the
 * drawer row and waits for the loaded first name, so every test starts from a filled form. The
 * tests edit fields or attach a camera photo, tap Update, and check what reached the backend by
 * reading the profile back through the app's own RequestAPI client. The failure paths check the
 * toast for an empty first name, and the message and closed progress dialog when the backend is
 * gone.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.MainActivity;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.model.profile.getprofile.Profile;
import com.o4s.honeywell.retrofit.ApiClient;
import com.o4s.honeywell.retrofit.RequestAPI;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private Backend backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // Signing in comes before buildActivity, so the activity built next starts with this
        // contractor's session already in place.
        TestSupport.signIn(backend, "9800000021", "CONTRACTOR");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llProfile).performClick();
        // The wait ends only once the profile call has put "Asha" into tvFirstName; text() yields
        // "" while the view is absent, so the lambda can poll before the screen is attached
        // without throwing.
        TestSupport.waitUntil(() -> text(R.id.tvFirstName).equals("Asha"));
        // Update ignores taps within a second of the last one (from 0): a device has been up longer.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * A missing view gives "" rather than a NullPointerException, which keeps polling waits safe
     * to start early.
     */
    private String text(int id) {
        TextView view = main.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** The profile as the backend now holds it. */
    private Profile savedProfile() {
        // An IOException is rethrown as an AssertionError, so a network failure fails the test
        // instead of being declared by every caller.
        try {
            RequestAPI api = ApiClient.getClient(main).create(RequestAPI.class);
            // Builds a client with the activity as its context, runs getProfile synchronously on
            // this thread and walks the body down to the profile; any missing layer throws a
            // NullPointerException and fails the test.
            return api.getProfile().execute().body().getData().getUser().getProfile();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void showsTheProfileAndSavesAnEditAsTheLogin() throws Exception {
        assertEquals("Rao Cooling Services", text(R.id.tvCompanyName));
        assertEquals("9800000021", text(R.id.tvPhoneNumber));
        ((EditText) main.findViewById(R.id.tvFirstName)).setText("Anita");
        ((EditText) main.findViewById(R.id.tvDesignation)).setText("Service Lead");
        main.findViewById(R.id.btnUpdate).performClick();
        // The wait polls the app's stored login response for the new first name. The designation
        // is then checked on the backend's copy, so both the local and the remote save are
        // covered.
        TestSupport.waitUntil(() -> TestSupport.pref().getString(Constants.USER_LOGIN_RESPONSE).contains("Anita"));
        assertEquals("Service Lead", savedProfile().getDesignation());
    }

    private void takePhoto() {
        // Granting both permissions first makes the tap on ivPlus go straight to the source
        // chooser instead of a permission request.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.ivPlus).performClick();
        // Item 1 of the chooser is taken as the camera; the next assertion fails if that order
        // changes.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The result puts an 8x8 bitmap under "data", which is where an ACTION_IMAGE_CAPTURE
        // result without an output URI carries its thumbnail.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aTakenPhotoIsUploadedAndSavedWithTheProfile() throws Exception {
        takePhoto();
        main.findViewById(R.id.btnUpdate).performClick();
        // The upload and the profile save run asynchronously, so the test polls the backend until
        // an image link is stored.
        TestSupport.waitUntil(() -> !TextUtils.isEmpty(savedProfile().getProfileImage()));
        String image = savedProfile().getProfileImage();
        // The link must sit under the backend's uploads path, and fetching it with a fresh
        // OkHttpClient must return a non-empty body, so the bytes were stored and not only the
        // link.
        assertTrue(image.startsWith(backend.baseUrl() + "uploads/"));
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(image).build()).execute().body().bytes().length > 0);
    }

    @Test
    public void anEmptyFirstNameIsRefused() throws Exception {
        ((EditText) main.findViewById(R.id.tvFirstName)).setText("");
        main.findViewById(R.id.btnUpdate).performClick();
        // There is no wait here: the refusal toast has to be raised within the click itself,
        // before any request is made.
        assertEquals(main.getString(R.string.txt_error_msg_first_name), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedUploadRequestClosesTheProgressAndSaysSo() throws Exception {
        takePhoto();
        // The backend is stopped after the photo is attached, so it is the Update request that
        // fails, not the photo step.
        backend.stop();
        main.findViewById(R.id.btnUpdate).performClick();
        // dialogMessage is read right after the click, with no wait.
        assertEquals(main.getString(R.string.response_fail), TestSupport.dialogMessage());
        // The progress dialog is closed.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()));
    }
}
