/*
 * Stand-in for the Honeywell AIDC scanner SDK (a device's SDK, served by no registry): connects at once
 * and hands out a BarcodeReader that reports the codes handed to it.
 */
package com.honeywell.aidc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AidcManager {

    private boolean closed;

    private AidcManager() {
    }

    /**
     * Calls back on the main thread, after the caller returns, as the service connection would.
     */
    public static void create(Context context, CreatedCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCreated(new AidcManager()));
    }

    public BarcodeReader createBarcodeReader() {
        if (closed) {
            throw new IllegalStateException("AidcManager is closed");
        }
        return new BarcodeReader();
    }

    public void close() {
        closed = true;
    }

    public interface CreatedCallback {
        void onCreated(AidcManager aidcManager);
    }
}
