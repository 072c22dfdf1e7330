package com.o4s.honeywell.model.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of "notifications/user/all-notifications": one page of notifications of the requested
 * type.
 */
public class NotificationResponse {
    /**
     * success is null when the key is absent, so test it with Boolean.TRUE.equals.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }
}
