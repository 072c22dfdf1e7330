/*
 * Drives the reward fulfilment screen, where a trade partner reads a contractor's reward QR and
 * then a product code, and the backend records the reward as given. Codes arrive by three paths:
 * the fragment's barcodeResult callback called as the camera decoder would, a hidden EditText fed
 * as a keyboard-mode scanner would, and a broadcast as a hardware scanner sends it. The title
 * shows which code is expected next; once both are held, ivGoWithCode submits them and the outcome
 * appears in an alert. The last test follows the camera permission through a denial and a later
 * grant.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoderFactory;
import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.MainActivity;
import com.o4s.honeywell.common.Constants;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardFulfilledFragmentTest {

    private Backend backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Sign-in is left to each test, because the first test must act as a contractor to earn a
        // reward before the partner signs in.
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A trade partner opens the screen through the drawer row's handler (the row itself is hidden). */
    private RewardFulfilledFragment open() throws Exception {
        // Because it signs in here, after any contractor setup, the activity built next starts as
        // this partner.
        TestSupport.signIn(backend, "9000000202", "TRADE_PARTNER");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.llRewardFulfillment).performClick();
        // etRewardCode appearing shows that the fragment's view is attached, so the fragment in
        // contain_main can be fetched and cast.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.etRewardCode) != null);
        return (RewardFulfilledFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contain_main);
    }

    private String text(int id) {
        // This throws a NullPointerException if the view is absent, so it is only called once the
        // screen is shown.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What a hardware scanner sends (its code ends with a line feed); the manifest's receiver passes it on. */
    private void scannerIntent(String code) throws Exception {
        // Before sending, the test requires a receiver registered for Constants.externalBarcode
        // with RECEIVER_NOT_EXPORTED among its flags.
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.intentFilter.hasAction(Constants.externalBarcode) && (r.flags & Context.RECEIVER_NOT_EXPORTED) != 0));
        // A line feed is appended as the scanner sends it. The wait then expects etRewardCode to
        // hold the code without that line feed, so it must be stripped on the way in.
        activity.sendBroadcast(new Intent("com.honeywell.sample.action.BARCODE_DATA").putExtra("data", code + "\n"));
        TestSupport.waitUntil(() -> text(R.id.etRewardCode).equals(code));
    }

    private String alertMessage() throws Exception {
        // Waits for any AlertDialog, then reads tvMessage from its custom layout; a dialog without
        // that view would throw a NullPointerException here.
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvMessage)).getText().toString();
    }

    @Test
    public void aPartnerScansTheRewardQrAndTheProductAndGivesTheReward() throws Exception {
        TestSupport.signIn(backend, "9000000201", "CONTRACTOR");
        // Three R410A scans by the contractor lead to a reward for that SKU, and its code is
        // fetched for the partner to read.
        TestSupport.scanIn("GT-R410A-100001", "GT-R410A-100002", "GT-R410A-100003");
        String rewardCode = TestSupport.rewardCode("genetron-az-20-r410-a");
        RewardFulfilledFragment fragment = open();
        assertEquals("SCAN CONTRACTOR'S REWARDS QR", text(R.id.tvScanTitle));

        // The contractor's reward QR through the camera, then the product code typed by a scanner in keyboard mode.
        fragment.barcodeResult(new BarcodeResult(new Result(rewardCode, null, null, BarcodeFormat.QR_CODE), null));
        assertEquals("SCAN PRODUCT QR", text(R.id.tvScanTitle));
        // After the reward QR, the title moves to the product step while etRewardCode still shows
        // the reward code.
        assertEquals(rewardCode, text(R.id.etRewardCode));
        EditText hidInput = activity.findViewById(R.id.et_scan_input);
        hidInput.setText("GT-R410A-100010");
        // IME_ACTION_DONE plays the Enter key that a keyboard-mode scanner sends after the code.
        hidInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestSupport.waitUntil(() -> text(R.id.etRewardCode).equals("GT-R410A-100010"));

        activity.findViewById(R.id.ivGoWithCode).performClick();
        assertEquals("Reward given successfully", alertMessage());
        // The app moves on to the rewards screen, where a partner sees the fulfilment history with this reward.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.rvRewardsList) != null
                && ((RecyclerView) activity.findViewById(R.id.rvRewardsList)).getAdapter().getItemCount() == 1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contain_main) instanceof RewardsFragment);
        // The history row shows the reward code as the claim id and the contractor's company as
        // the claimant.
        assertEquals(rewardCode, text(R.id.tvClaimId));
        assertEquals("Rao Cooling Services", text(R.id.tvClaimedBy));
    }

    @Test
    public void bothCodesAreNeededAndARefusedRewardCodeShowsTheReason() throws Exception {
        RewardFulfilledFragment fragment = open();
        // The first broadcast fills the reward code step.
        scannerIntent("RW-000000");
        // The reward QR read again, by the scanner or the next camera frame, is not taken for the product.
        scannerIntent("RW-000000");
        fragment.barcodeResult(new BarcodeResult(new Result("RW-000000", null, null, BarcodeFormat.QR_CODE), null));
        // The go button is visible while only the reward code is held, so the missing product code
        // is caught on tap, not by hiding the button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivGoWithCode).getVisibility());
        activity.findViewById(R.id.ivGoWithCode).performClick();
        TestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast is waited for before its text is read, since it may not be raised within the
        // click itself.
        assertEquals("Please scan Qr code", ShadowToast.getTextOfLatestToast());

        // A real product code now completes the pair, so the request reaches the backend, which
        // refuses this reward code.
        scannerIntent("GT-R410A-100010");
        activity.findViewById(R.id.ivGoWithCode).performClick();
        assertEquals("This reward code is not valid.", alertMessage());
        // After the refusal the title stays on the product step.
        assertEquals("SCAN PRODUCT QR", text(R.id.tvScanTitle));
    }

    @Test
    public void theScreenAsksForTheCameraAndAgainAfterADenial() throws Exception {
        open();
        // Opening the screen made a camera permission request, and answering it with a denial must
        // raise the denial toast.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Camera permission request was denied.", ShadowToast.getTextOfLatestToast());

        // Opened again later, it explains and asks once more; the grant starts the camera decoding.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        TestSupport.click(activity.findViewById(R.id.llRewardFulfillment));
        RewardFulfilledFragment fragment = (RewardFulfilledFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contain_main);
        // The decoder factory is held before the grant; afterwards a different object must be in
        // place, which shows the grant started decoding.
        DecoderFactory idle = fragment.qrdecoderview.getBarcodeView().getDecoderFactory();
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotSame(idle, fragment.qrdecoderview.getBarcodeView().getDecoderFactory());
    }
}
