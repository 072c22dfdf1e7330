package com.o4s.honeywell.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A region as {name, code}: an entry of the "regions" list and the region sent with a
 * registration.
 */
public class RegionResponse {
    /**
     * name is what the spinner shows. code is stored under REGION_CODE. Both return in the
     * registration's region.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
