/*
 * Gson maps the "regions" answer onto this class: a success flag and the list of RegionResponse
 * entries a user can pick from. Either is null when its key is missing from the JSON.
 */
package com.o4s.honeywell.model.regions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.o4s.honeywell.model.RegionResponse;

import java.util.List;

/**
 * Response of "regions": the regions a user can register in.
 */
public class RegionsResponse {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private List<RegionResponse> data;

    public Boolean getSuccess() {
        return success;
    }

    public List<RegionResponse> getData() {
        return data;
    }
}
