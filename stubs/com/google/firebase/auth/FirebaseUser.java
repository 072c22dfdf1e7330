/*
 * Stand-in for Firebase Auth (Google's phone sign-in service, which can't be had here): the signed-in
 * phone number; its ID token names that number.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // A plain string, not the signed token the service issues.
        return Tasks.forResult(new GetTokenResult("phone-auth:" + phoneNumber + ":" + System.currentTimeMillis()));
    }
}
