/*
 * Receives scanner broadcasts, takes the code from the "data" extra, and passes it on the same way
 * as the keyboard-mode listener: it stores the code under Constants.scannedUID and then broadcasts
 * Constants.externalBarcode.
 */
package com.o4s.honeywell.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.o4s.commons.AppPreferences;
import com.o4s.honeywell.common.Constants;

public class ExternalBarcodeScanReceiver extends BroadcastReceiver {
    private String scannedUID;
    private AppPreferences pref;

    @Override
    public void onReceive(Context context, Intent intent) {
        pref = new AppPreferences(context);

        final String action = intent.getAction();

        // A null or empty action ends handling here, before any extras are read.
        if (TextUtils.isEmpty(action))
            return;

        // Both action names match case-insensitively; a broadcast without extras or without a
        // "data" value is ignored.
        if ((action.equalsIgnoreCase("param_scan_broadcast") || action.equalsIgnoreCase("com.honeywell.sample.action.BARCODE_DATA"))
                && intent.getExtras() != null && intent.getExtras().get("data") != null) {
            scannedUID = intent.getExtras().get("data").toString();
            // Every tab and line feed is removed wherever it appears, so "AB12\t\n" becomes
            // "AB12"; carriage returns are kept.
            scannedUID=scannedUID.replace("\t","");
            scannedUID=scannedUID.replace("\n","");
            pref.putString(Constants.scannedUID, scannedUID);
            context.sendBroadcast(new Intent(Constants.externalBarcode));
        }
    }
}
