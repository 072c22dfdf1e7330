/*
 * Stand-in for Firebase Dynamic Links (Google's link service, which can't be had here): the link is
 * the data URI of the intent that opened the app, if it has one.
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return Tasks.forResult(null);
        }
        // Any data URI counts here; the service resolves only its own links.
        return Tasks.forResult(new PendingDynamicLinkData(intent.getData()));
    }
}
