/*
 * Exercises the scan tab in its two input paths: a hardware reader reached through
 * MainActivity.getBarcodeObject(), and camera decoding. In multi-batch mode, scans collect into a
 * counted list, duplicates are dropped, and the count button starts ScanResultActivity with the
 * list. In single-batch mode, one code starts the results at once. The tests also cover the reader
 * being claimed again after pause and resume, a stale fragment no longer receiving scans, and
 * camera permission being asked for again. A Parcel-copying activity keeps the sent extras intact
 * after the fragment clears its list.
 */
package com.o4s.honeywell.fragment.bottomnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoderFactory;
import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.MainActivity;
import com.o4s.honeywell.activity.ScanResultActivity;
import com.o4s.honeywell.common.Constants;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {

    private Backend backend;
    /**
     * Set by openScanTab and read by each test for its views and started intents.
     */
    private MainActivity main;
    /**
     * Kept so a test can drive lifecycle steps such as pause and resume on the same activity.
     */
    private ActivityController<ParcellingMainActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * MainActivity whose starts copy the intent through a Parcel, as the system does on a device:
     * Robolectric keeps the extras by reference, and ScanFragment empties its list once started.
     */
    public static class ParcellingMainActivity extends MainActivity {
        @Override
        public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
            // Writing and reading back through a Parcel gives the started intent its own copy of
            // the extras, detached from the list the fragment clears.
            Parcel parcel = Parcel.obtain();
            intent.writeToParcel(parcel, 0);
            // The read must start where the write began. Without rewinding, createFromParcel would
            // read from the end of the data.
            parcel.setDataPosition(0);
            super.startActivityForResult(Intent.CREATOR.createFromParcel(parcel), requestCode, options);
            parcel.recycle();
        }
    }

    /** A signed-in contractor opens the scan tab. */
    private ScanFragment openScanTab(String phone) throws Exception {
        TestSupport.signIn(backend, phone, "CONTRACTOR");
        controller = Robolectric.buildActivity(ParcellingMainActivity.class).setup();
        main = controller.get();
        TestSupport.click(main.findViewById(R.id.tvTabScan));
        // The scan fragment is found by its tag in the child manager of the container fragment,
        // where the tab switch placed it.
        return (ScanFragment) main.getSupportFragmentManager().findFragmentById(R.id.contain_main)
                .getChildFragmentManager().findFragmentByTag(Constants.FRAG_TAG_SCAN);
    }

    @Test
    public void aMultiBatchFromTheScannerGoesToTheResultsOnTheCountButton() throws Exception {
        openScanTab("9000000041");
        // The reader broadcast receiver must be registered for the barcode action, with the
        // RECEIVER_NOT_EXPORTED flag set.
        assertTrue(shadowOf(main.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.intentFilter.hasAction(Constants.externalBarcode) && (r.flags & Context.RECEIVER_NOT_EXPORTED) != 0));
        TextView count = main.findViewById(R.id.txt_count);
        TestSupport.click(count);
        // Tapping the count before any scan shows a toast and starts nothing.
        assertEquals("Please scan a product first!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        TestSupport.click(main.findViewById(R.id.img_multi_batch));
        MainActivity.getBarcodeObject().scan("GT-R410A-100003");
        MainActivity.getBarcodeObject().scan("GT-R134A-200003");
        // Three scans hold two distinct codes; the repeat of the first is dropped, so the count
        // reads "2".
        MainActivity.getBarcodeObject().scan("GT-R410A-100003");
        assertEquals("2", count.getText().toString());
        // In multi-batch mode a scan only adds to the list, so nothing starts until the count is
        // tapped.
        assertNull(shadowOf(main).getNextStartedActivity());

        TestSupport.click(count);
        Intent results = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), results.getComponent().getClassName());
        // The list keeps scan order and holds each code once.
        assertEquals(Arrays.asList("GT-R410A-100003", "GT-R134A-200003"), results.getStringArrayListExtra(Constants.ARRAY_LIST_SCAN_RESULT));
        assertTrue(results.getBooleanExtra(Constants.IS_MULTI_BATCH_SELECTED, false));

        // Back from the results, the reader released on pause is claimed again.
        controller.pause().resume();
        // The list was emptied when the results started, so one scan after resume brings the count
        // back to "1".
        MainActivity.getBarcodeObject().scan("GT-R134A-200003");
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void aSingleBatchCodeFromTheCameraGoesToTheResultsAtOnce() throws Exception {
        // Permission is granted before the tab opens, so camera mode starts without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanFragment scan = openScanTab("9000000042");
        TestSupport.click(main.findViewById(R.id.llCamera));
        TestSupport.click(main.findViewById(R.id.img_single_batch));

        // The fragment's decode callback is called directly with a QR result, just as a camera
        // decode would deliver it.
        scan.barcodeResult(new BarcodeResult(new Result("GT-R134A-200004", null, null, BarcodeFormat.QR_CODE), null));
        Intent results = shadowOf(main).getNextStartedActivity();
        assertEquals(Arrays.asList("GT-R134A-200004"), results.getStringArrayListExtra(Constants.ARRAY_LIST_SCAN_RESULT));
        // The default passed is true, so reading false proves the extra was sent and set to false.
        assertFalse(results.getBooleanExtra(Constants.IS_MULTI_BATCH_SELECTED, true));
    }

    @Test
    public void aScanAfterLeavingAndReopeningTheTabReachesOnlyTheNewScreen() throws Exception {
        openScanTab("9000000043");
        TestSupport.click(main.findViewById(R.id.tvTabHome));
        // Leaving and reopening the tab creates a new ScanFragment while the old one is left
        // behind.
        TestSupport.click(main.findViewById(R.id.tvTabScan));
        // The screen that was left no longer listens to the reader.
        MainActivity.getBarcodeObject().scan("GT-R410A-100003");
        Intent results = shadowOf(main).getNextStartedActivity();
        // Exactly one code arrives in the started intent, so the old fragment neither started a
        // screen of its own nor added to this list.
        assertEquals(Arrays.asList("GT-R410A-100003"), results.getStringArrayListExtra(Constants.ARRAY_LIST_SCAN_RESULT));
    }

    @Test
    public void cameraModeAsksForTheCameraAgainAfterADenialAndDecodesOnceGranted() throws Exception {
        ScanFragment scan = openScanTab("9000000044");
        // A pending rationale stands for a camera permission the user has denied before.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // The decoder factory is noted before camera mode, so a change later shows that decoding
        // was set up.
        DecoderFactory idle = scan.qrCodeReaderView.getBarcodeView().getDecoderFactory();
        TestSupport.click(main.findViewById(R.id.llCamera));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not answer permission requests, so the grant is passed back to the
        // activity with the request code it asked with.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // A different decoder factory means the grant made the scanner set up decoding.
        assertNotSame(idle, scan.qrCodeReaderView.getBarcodeView().getDecoderFactory());
    }
}
