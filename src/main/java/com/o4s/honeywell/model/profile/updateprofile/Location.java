/*
 * Holds the location part of a profile update, filled through setters only and serialized by Gson.
 * Unlike the request Location classes in the model package it also carries a country name, and any
 * field that is not set stays null.
 */
package com.o4s.honeywell.model.profile.updateprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Device position and country of a profile update.
 */
public class Location {
    /**
     * Boxed Double, so an unset coordinate is null rather than 0.0.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("countryName")
    @Expose
    private String countryName;

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
