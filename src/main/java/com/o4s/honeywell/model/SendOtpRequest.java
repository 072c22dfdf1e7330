/*
 * Builds the body that asks for a one-time password to be sent to a phone number, filled through
 * setters only and serialized by Gson under the @SerializedName keys. Any field whose setter is
 * not called stays null.
 */
package com.o4s.honeywell.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of "auth/otp" and "auth/otp/resend": the number that gets the OTP.
 */
public class SendOtpRequest {
    @SerializedName("_deviceId")
    @Expose
    private String deviceId;
    /**
     * Kept apart from phoneNumber and stored as given; neither value is checked or joined here.
     */
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
