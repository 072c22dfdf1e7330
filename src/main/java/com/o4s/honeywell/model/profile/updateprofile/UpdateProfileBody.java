/*
 * Builds the body of a profile update, filled through setters only and serialized by Gson under
 * the @SerializedName keys. Unlike ScanInRequest it carries no _deviceId key. Each field whose
 * setter is not called stays null, which, under Gson's defaults, leaves its key out of the body
 * rather than sending it as null. The caller is therefore responsible for setting every field the
 * update needs.
 */
package com.o4s.honeywell.model.profile.updateprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for "user/update-profile/v2". profileImage is the signed upload URL of a new photo,
 * or "" when the photo is unchanged.
 */
public class UpdateProfileBody {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("companyName")
    @Expose
    private String companyName;
    @SerializedName("designation")
    @Expose
    private String designation;
    /**
     * Uses the updateprofile Location, which adds countryName to the coordinates.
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
    @SerializedName("_clientTimestamp")
    @Expose
    private String clientTimestamp;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Set to "" to keep the current photo; leaving it null instead removes the key, which is a
     * different body.
     */
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    /**
     * Boxed Boolean, so an unset consent is null and is left out of the body rather than being
     * sent as false.
     */
    @SerializedName("promotionalConsent")
    @Expose
    private Boolean promotionalConsent;

    public void setType(String type) {
        this.type = type;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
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

    public void setClientTimestamp(String clientTimestamp) {
        this.clientTimestamp = clientTimestamp;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setPromotionalConsent(Boolean promotionalConsent) {
        this.promotionalConsent = promotionalConsent;
    }
}
