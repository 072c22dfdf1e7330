/*
 * A plain Gson model. Its client metadata fields map to underscore-prefixed JSON names, plus a
 * nested Location with latitude and longitude. Location has only setters, while the four metadata
 * fields have getters and setters.
 */
package com.o4s.honeywell.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Client metadata of the home screen's group-by-SKU call. The getters feed the query parameters;
 * the location is only logged.
 */
public class CommonRequest {
    /**
     * When left null, Gson's default settings drop the key from the JSON.
     */
    @SerializedName("location")
    @Expose
    private Location location;
    @SerializedName("_clientVersion")
    @Expose
    private String clientVersion;
    @SerializedName("_platform")
    @Expose
    private String platform;
    @SerializedName("_deviceId")
    @Expose
    private String deviceId;
    /**
     * Kept as a String, so its format is whatever the caller sets.
     */
    @SerializedName("_clientTimestamp")
    @Expose
    private String clientTimestamp;

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getClientTimestamp() {
        return clientTimestamp;
    }

    public void setClientTimestamp(String clientTimestamp) {
        this.clientTimestamp = clientTimestamp;
    }

    /**
     * Device position, sent only when both coordinates are non-zero.
     */
    public static class Location {
        /**
         * Boxed Double, so an unset coordinate is null and omitted rather than sent as 0.0.
         */
        @SerializedName("latitude")
        @Expose
        private Double latitude;
        @SerializedName("longitude")
        @Expose
        private Double longitude;

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }
    }
}
