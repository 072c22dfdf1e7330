/*
 * Carries the paging and client fields of a rewards-list request. The four client metadata fields
 * have getter and setter pairs. Location, pageSize and pageNumber have setters only, so within
 * Java they can only be written, and Gson reads them solely when it serializes the object. Any
 * field whose setter is not called stays null.
 */
package com.o4s.honeywell.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging and client metadata of the rewards lists. The getters feed the query parameters; the
 * location is only logged.
 */
public class ScanHistoryRequest {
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
     * Boxed Integer, so a page size that is never set stays null instead of defaulting to 0, and
     * under Gson's defaults its key is dropped.
     */
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;
    /**
     * Boxed like pageSize; the caller sets it for each page it requests, since nothing here
     * advances it.
     */
    @SerializedName("pageNumber")
    @Expose
    private Integer pageNumber;

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Each getter returns exactly what its setter stored, or null if the setter was never called.
     */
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

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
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
