/*
 * A Gson request model of thirteen fields, each written only through a setter and never read back
 * here. region reuses RegionResponse, so it serializes as an object with name and code. The nested
 * Location carries only countryName, unlike the coordinate-based Location classes of the other
 * request models. Fields left null are dropped by Gson's default settings.
 */
package com.o4s.honeywell.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for "user/register": the profile entered on the sign-up screen.
 */
public class RegisterUserRequest {
    @SerializedName("location")
    @Expose
    private Location location;
    /**
     * A boxed Boolean, so null leaves the key out, which is distinct from sending false.
     */
    @SerializedName("promotionalConsent")
    @Expose
    private Boolean promotionalConsent;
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
     * Sent as given; this class puts no limits on the value.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("companyName")
    @Expose
    private String companyName;
    @SerializedName("designation")
    @Expose
    private String designation;
    /**
     * Stored as given; no format check happens in this class.
     */
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * A null region is left out. A RegionResponse whose name and code are empty strings is still
     * sent with both keys present.
     */
    @SerializedName("region")
    @Expose
    private RegionResponse region;

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setPromotionalConsent(Boolean promotionalConsent) {
        this.promotionalConsent = promotionalConsent;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRegion(RegionResponse region) {
        this.region = region;
    }

    /**
     * Only the country name is sent at registration.
     */
    public static class Location {
        /**
         * This Location has a different JSON shape from CreateUserRequest.Location: one
         * countryName key instead of latitude and longitude.
         */
        @SerializedName("countryName")
        @Expose
        private String countryName;

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }
    }
}
