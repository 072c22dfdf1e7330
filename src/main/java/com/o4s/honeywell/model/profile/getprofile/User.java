/*
 * Sits between the profile reply's data object and the Profile; either getter returns null when
 * its key is missing from the JSON.
 */
package com.o4s.honeywell.model.profile.getprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's phone number and profile.
 */
public class User {
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("profile")
    @Expose
    private Profile profile;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Profile getProfile() {
        return profile;
    }
}
