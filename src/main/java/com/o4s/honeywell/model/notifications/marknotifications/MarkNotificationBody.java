/*
 * Builds the body that applies an action to one notification, filled through setters and
 * serialized by Gson. Both fields stay null until set, and neither value is checked here.
 */
package com.o4s.honeywell.model.notifications.marknotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for "notifications/user": an action (READ) on one notification.
 */
public class MarkNotificationBody {
    @SerializedName("notificationId")
    @Expose
    private String notificationId;
    @SerializedName("action")
    @Expose
    private String action;

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
