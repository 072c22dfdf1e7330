/*
 * Robolectric test of a contractor's claimable reward. Tapping its row replaces the list with a
 * view showing the reward code both as text and as a QR image, and closing that view brings the
 * list back. The expected code is read from the API before the activity is built, so the screen is
 * checked against the backend's own value.
 */
package com.o4s.honeywell.fragment.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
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

@RunWith(RobolectricTestRunner.class)
public class RewardsListDescpFragmentTest {

    /**
     * Started before and stopped after every test, so each test reads the backend's data from
     * scratch.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aClaimableRewardShowsItsCodeAndQrAndCloseGoesBackToTheList() throws Exception {
        TestSupport.signIn(backend, "9000000501", "CONTRACTOR");
        // Three scans of one product reach its milestone, so a reward code is issued for it.
        TestSupport.scanIn("GT-R134A-200001", "GT-R134A-200002", "GT-R134A-200003");
        String rewardCode = TestSupport.rewardCode("genetron-r-134a");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tvTabRewards).performClick();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.rvRewardsList) != null);
        RecyclerView list = activity.findViewById(R.id.rvRewardsList);
        // Only one product has been scanned, so a single row is expected.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The claim area of the one row opens the reward view.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llClaimNow).performClick();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.tvRedeemCode) != null);
        assertNull(activity.findViewById(R.id.rvRewardsList)); // in the list's place, in the rewards screen's manager

        assertEquals(rewardCode, ((TextView) activity.findViewById(R.id.tvRedeemCode)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgQrCode)).getDrawable()).getBitmap();
        // One ARGB int per pixel; getPixels fills it row by row with a stride of the bitmap's
        // width.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white for QRCodeReader, which throws
        // if it finds no QR code and so fails the test. The decoded text must equal the reward
        // code.
        assertEquals(rewardCode, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        activity.findViewById(R.id.imgClose).performClick();
        // The reward view must be gone before the list is checked again.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.tvRedeemCode) == null);
        // isShown also requires every parent to be visible, so the list must really be back on
        // screen.
        assertTrue(activity.findViewById(R.id.rvRewardsList).isShown());
    }
}
