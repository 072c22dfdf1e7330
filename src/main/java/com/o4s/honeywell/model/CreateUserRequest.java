/*
 * A Gson request model whose fields all carry @SerializedName and @Expose. It has setters and no
 * getters, so it is built only to be serialized. Every field starts as null, so Gson's default
 * settings drop each key that was never set. Its nested Location is a separate type from the other
 * models' Location classes, though its JSON shape matches CommonRequest.Location.
 */
package com.o4s.honeywell.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for "user/create-user" (sign-in). otp is set only when the country's auth mode is
 * INTERNAL; otherwise firebaseTokenID carries the Firebase ID token. Gson leaves null fields out.
 */
public class CreateUserRequest {
    /**
     * This is CreateUserRequest.Location, not interchangeable in Java with the nested Location of
     * the other request classes.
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
    @SerializedName("_clientTimestamp")
    @Expose
    private String clientTimestamp;
    /**
     * Left null when otp is used, so the key is dropped from the JSON.
     */
    @SerializedName("firebaseTokenID")
    @Expose
    private String firebaseTokenID;
    /**
     * Sent as a separate key from countryCode, so the number and its dialling code are split in
     * the JSON.
     */
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    /**
     * A boxed Integer, so an unset OTP is null and omitted rather than serialized as 0.
     */
    @SerializedName("otp")
    @Expose
    private Integer otp;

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

    public void setFirebaseTokenID(String firebaseTokenID) {
        this.firebaseTokenID = firebaseTokenID;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setOtp(Integer otp) {
        this.otp = otp;
    }

    /**
     * Device position, sent only when both coordinates are non-zero.
     */
    public static class Location {
        /**
         * Boxed Double so that an unset coordinate is left out instead of sent as 0.0.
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
