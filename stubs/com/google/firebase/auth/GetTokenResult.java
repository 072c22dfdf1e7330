/*
 * Stand-in for Firebase Auth (Google's phone sign-in service, which can't be had here).
 */
package com.google.firebase.auth;

public class GetTokenResult {

    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
