/*
 * Maps the region object; getName is null when the name key is missing.
 */
package com.o4s.honeywell.model.profile.getprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The region chosen at registration.
 */
public class Region {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
