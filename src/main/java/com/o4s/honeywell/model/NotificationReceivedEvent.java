package com.o4s.honeywell.model;

/**
 * EventBus event telling MainActivity whether a new notification has arrived, to switch the bell
 * icon.
 */
public class NotificationReceivedEvent {
    /**
     * false means there is no new notification to show on the bell.
     */
    private final boolean receivedNotification;

    public NotificationReceivedEvent(boolean receivedNotification) {
        this.receivedNotification = receivedNotification;
    }

    public boolean hasReceivedNotification() {
        return receivedNotification;
    }
}
