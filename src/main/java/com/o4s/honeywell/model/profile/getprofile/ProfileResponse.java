/*
 * Maps only the data key of the profile reply; Gson ignores the other keys, and getData is null if
 * data is absent.
 */
package com.o4s.honeywell.model.profile.getprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of "user/get-profile".
 */
public class ProfileResponse {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
