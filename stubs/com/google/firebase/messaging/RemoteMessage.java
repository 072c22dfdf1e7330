/*
 * Stand-in for Firebase Cloud Messaging's message: it holds the extras of the intent that
 * delivered it.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Holds no getters, unlike FCM's RemoteMessage.
 */
public class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
