/*
 * Holds the body of a milestone reward claim, filled by the caller through the setters and turned
 * into JSON by Gson under the keys named in the @SerializedName annotations. The class has setters
 * only, so within Java it can only be written and is read solely during serialization. Any field
 * whose setter is not called stays null and, under Gson's default settings, is left out of the
 * JSON.
 */
package com.o4s.honeywell.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for "reward/claim/milestone": a trade partner hands out the reward of rewardCode
 * with the scanned product.
 */
public class RewardsClaimMilestoneRequest {
    @SerializedName("location")
    @Expose
    private Location location;
    /**
     * The underscore-prefixed keys carry client metadata, the same set of keys that ScanInRequest
     * and ScanHistoryRequest send.
     */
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
     * Stored as given, with no check for null or empty, so the caller must pass the code it means
     * to claim.
     */
    @SerializedName("rewardCode")
    @Expose
    private String rewardCode;
    @SerializedName("product")
    @Expose
    private String product;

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

    public void setRewardCode(String rewardCode) {
        this.rewardCode = rewardCode;
    }

    public void setProduct(String product) {
        this.product = product;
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
