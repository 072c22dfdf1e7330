/*
 * Handles the editor action of a text field into which a scanner types its code like a keyboard.
 * When the field reports completion, the text is saved in AppPreferences under
 * Constants.scannedUID and the field is emptied. A Constants.externalBarcode broadcast then tells
 * listeners to read the saved value, the same hand-off ExternalBarcodeScanReceiver uses.
 */
package com.o4s.honeywell.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.o4s.commons.AppPreferences;
import com.o4s.honeywell.common.Constants;

public class BarcodeHIDModeInputListener implements  TextView.OnEditorActionListener {
    public static final String TAG = "BarcodeHIDModeInputListener";
    private Context context;
    private String scannedUID;
    private AppPreferences pref;

    public BarcodeHIDModeInputListener(Context context) {
        this.context = context;
        pref = new AppPreferences(context);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Fires on the IME Search or Done action, where event may be null, or on a hardware Enter
        // key-down; Shift+Enter is not treated as a completed scan.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                && (event == null || !event.isShiftPressed())) {
            scannedUID = v.getText().toString();
            Log.v(TAG, "Received uid : "+scannedUID);
            pref.putString(Constants.scannedUID, scannedUID);
            // Clearing the field makes the next scan start from empty text instead of appending to
            // this one.
            v.setText("");
            context.sendBroadcast(new Intent(Constants.externalBarcode));
            return true;
        }
        // Returning false leaves every other action and key event to the TextView's default
        // handling.
        return false;
    }
}
