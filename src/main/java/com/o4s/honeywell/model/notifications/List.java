/*
 * Maps one entry of a notifications page. Gson fills it by reflection, so there are only getters,
 * and a missing object key leaves its field null.
 */
package com.o4s.honeywell.model.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification (the class name shadows java.util.List, so callers name it in full).
 */
public class List {
    @SerializedName("notificationId")
    @Expose
    private String notificationId;
    @SerializedName("notificationData")
    @Expose
    private NotificationData notificationData;
    /**
     * A primitive long, so a missing send time reads as 0 rather than null.
     */
    @SerializedName("lastSentAt")
    @Expose
    private long lastSentAt;

    public String getNotificationId() {
        return notificationId;
    }

    public NotificationData getNotificationData() {
        return notificationData;
    }

    public long getLastSentAt() {
        return lastSentAt;
    }
}
