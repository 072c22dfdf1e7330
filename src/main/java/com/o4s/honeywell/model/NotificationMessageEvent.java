package com.o4s.honeywell.model;

/**
 * Sticky EventBus event carrying a tapped push notification's id and deep link to MainActivity.
 */
public class NotificationMessageEvent {
    /**
     * Both fields are final, so a sticky event redelivered later carries the same values.
     */
    private final String notificationId;
    private final String deepLink;

    public NotificationMessageEvent(String notificationId, String deepLink) {
        this.notificationId = notificationId;
        this.deepLink = deepLink;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getDeepLink() {
        return deepLink;
    }
}
