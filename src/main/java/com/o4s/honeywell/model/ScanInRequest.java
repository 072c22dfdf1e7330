/*
 * Builds the body of a scan-in verification request. The caller sets the scanned codes and the
 * client metadata through setters only, and Gson serializes the fields under the keys given in
 * @SerializedName. Fields that are not set stay null.
 */
package com.o4s.honeywell.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for "products/scanin": the scanned codes (uids) to verify, with the client
 * metadata.
 */
public class ScanInRequest {
    /**
     * The caller's list reference is stored as it is, not copied, so any change the caller makes
     * to that list before serialization shows up in the body; ScanInResponse returns its results
     * in this order.
     */
    @SerializedName("uids")
    @Expose
    private List<String> uids;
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
    @SerializedName("_clientTimestamp")
    @Expose
    private String clientTimestamp;

    /**
     * Accepts null or an empty list without any check.
     */
    public void setUids(List<String> uids) {
        this.uids = uids;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setClientTimestamp(String clientTimestamp) {
        this.clientTimestamp = clientTimestamp;
    }

    /**
     * Device position, sent only when both coordinates are non-zero.
     */
    public static class Location {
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
