/*
 * Maps the profile part of the user returned by the profile call. Gson fills it by reflection, so
 * there are only getters. Any missing key leaves its field null, including region, so check
 * getRegion before reading its name.
 */
package com.o4s.honeywell.model.profile.getprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The registered profile; type is TRADE_PARTNER or CONTRACTOR and profileImage a URL.
 */
public class Profile {
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("companyName")
    @Expose
    private String companyName;
    /**
     * A plain string, not an enum, so compare it with the exact server value; a missing type is
     * null.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    /**
     * A nested object rather than a string, so the region name is reached through
     * getRegion().getName().
     */
    @SerializedName("region")
    @Expose
    private Region region;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getType() {
        return type;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmail() {
        return email;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public Region getRegion() {
        return region;
    }
}
