/*
 * Maps the data object of the profile reply; getUser is null when the user key is missing.
 */
package com.o4s.honeywell.model.profile.getprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the signed-in user.
 */
public class Data {
    @SerializedName("user")
    @Expose
    private User user;

    public User getUser() {
        return user;
    }
}
