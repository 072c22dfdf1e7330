/*
 * Gson serializes this body for the push-topic subscription call. It has only setters, because it
 * is filled in and then sent.
 */
package com.o4s.honeywell.model.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for "notifications/topics/subscription": subscribes or unsubscribes the device's
 * push token.
 */
public class SubscribeBody {
    /**
     * The JSON key has a leading underscore that the field name drops, so renaming the key breaks
     * the request.
     */
    @SerializedName("_deviceId")
    @Expose
    private String deviceId;
    @SerializedName("subscribe")
    @Expose
    private Boolean subscribe;
    @SerializedName("registrationToken")
    @Expose
    private String registrationToken;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSubscribe(Boolean subscribe) {
        this.subscribe = subscribe;
    }

    public void setRegistrationToken(String registrationToken) {
        this.registrationToken = registrationToken;
    }
}
