/*
 * Drives the support screen, where a user picks a subject, writes notes, attaches photos and sends
 * them all by mail through a chooser. Each test starts signed in with the screen open, and tap()
 * runs the main looper after every click so that the next tap is taken. attach() writes a small
 * file to external storage and feeds it through the attach dialog and the picker result. The send
 * test reads the mail intent out of the chooser's EXTRA_INTENT. The other tests check the refusals
 * for a missing subject or missing notes, and that a picked photo with no file path, or a camera
 * photo with no usable storage, adds nothing.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.MainActivity;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SupportFragmentTest {

    private Backend backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        TestSupport.signIn(backend, "9800000026", "CONTRACTOR");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llSupport).performClick();
        // btnSend appearing shows that the support layout is attached.
        TestSupport.waitUntil(() -> main.findViewById(R.id.btnSend) != null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A tap; ButterKnife takes the next tap only after the main thread has run (a frame on a device). */
    private void tap(int id) {
        main.findViewById(id).performClick();
        // Running every task posted to the main looper lets the next tap through; without it, a
        // second performClick in the same test could be dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int photos() {
        return ((RecyclerView) main.findViewById(R.id.recyclerViewImage)).getAdapter().getItemCount();
    }

    private void chooseSubject(int position) throws Exception {
        tap(R.id.tvSelectSubject);
        RecyclerView subjects = main.findViewById(R.id.recyclerView);
        // The subject list binds asynchronously, so the wait makes sure the row at this position
        // has a holder before it is tapped.
        TestSupport.waitUntil(() -> subjects.findViewHolderForAdapterPosition(position) != null);
        subjects.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Attaches a photo picked from the gallery, through the permission check and the picker. */
    private void attach(String name) throws Exception {
        // The file holds three bytes; only its existence and path matter here, not its content as
        // an image.
        File photo = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        tap(R.id.iv_attachfile);
        // Item 0 of the attach dialog is the gallery, and item 1 is the camera, as the last test
        // uses.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Clearing the started activities keeps leftover picker intents from being returned by
        // getNextStartedActivity in the send step.
        shadowOf(main).clearNextStartedActivities();
    }

    @Test
    public void sendsSubjectNotesAndUpToThreePhotosByMail() throws Exception {
        // READ_EXTERNAL_STORAGE is granted too, because the gallery pick reads the file.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chooseSubject(1);
        assertEquals("Points and rewards", ((TextView) main.findViewById(R.id.tvSelectSubject)).getText().toString());
        ((EditText) main.findViewById(R.id.edit_desc)).setText("My points are missing.");
        attach("photo1.jpg");
        // One pick is one photo, though MainActivity hands the result to the fragment a second time.
        assertEquals(1, photos());
        // Photos 2 to 4: the third fills the list to three, and the fourth is refused with the
        // toast, so the count stays at 3.
        for (int i = 2; i <= 4; i++) attach("photo" + i + ".jpg");
        assertEquals("Maximum 3 images allowed", ShadowToast.getTextOfLatestToast());
        assertEquals(3, photos());

        tap(R.id.btnSend);
        // The started activity is a chooser, and the mail itself is the intent inside its
        // EXTRA_INTENT.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("Points and rewards", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("My points are missing.", mail.getStringExtra(Intent.EXTRA_TEXT));
        ArrayList<Uri> photos = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, photos.size());
        // Attachments go out as content URIs under the app's provider authority, not as the file
        // URIs that were picked.
        assertEquals("com.o4s.honeywell.provider", photos.get(0).getAuthority());
        // With no Gmail package installed, the mail intent names no package, so any mail app can
        // take it.
        assertNull(mail.getPackage());

        PackageInfo gmail = new PackageInfo();
        gmail.packageName = "com.google.android.gm";
        // Once a package named com.google.android.gm is installed, the next send must target it.
        shadowOf(main.getPackageManager()).installPackage(gmail);
        tap(R.id.btnSend);
        Intent viaGmail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.google.android.gm", viaGmail.getPackage());
    }

    @Test
    public void anEmptySubjectOrNotesIsRefused() throws Exception {
        ((EditText) main.findViewById(R.id.edit_desc)).setText("My points are missing.");
        // With notes filled but no subject chosen, the subject check is the one that fires.
        tap(R.id.btnSend);
        assertEquals("Please select at least one subject.", ShadowToast.getTextOfLatestToast());
        chooseSubject(0);
        ((EditText) main.findViewById(R.id.edit_desc)).setText("");
        tap(R.id.btnSend);
        assertEquals("Please enter notes first.", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aPhotoWithNoFileIsNotAttached() throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A cloud provider's photo has no file path.
        Uri cloud = Uri.parse("content://com.example.cloud/photos/1");
        // The cursor returns column 0 for any name and null for any string, so the path lookup for
        // this URI yields null.
        shadowOf(main.getContentResolver()).setCursor(cloud, new BaseCursor() {
            @Override public int getColumnIndexOrThrow(String column) { return 0; }
            @Override public boolean moveToFirst() { return true; }
            @Override public String getString(int column) { return null; }
        });
        tap(R.id.iv_attachfile);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(cloud));
        assertEquals(0, photos());
        assertEquals("Problem reading image! Please try again!", ShadowToast.getTextOfLatestToast());

        // A taken photo while the storage is unavailable.
        File storage = Environment.getExternalStorageDirectory();
        // Swaps the external storage directory for a plain file of the same name, so no photo file
        // can be created under it; the assertion confirms the swap.
        for (File file : storage.listFiles()) file.delete();
        assertTrue(storage.delete() && storage.createNewFile());
        tap(R.id.iv_attachfile);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // The camera result is dropped and nothing is attached.
        assertEquals(0, photos());
    }
}
