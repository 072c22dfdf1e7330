package com.o4s.honeywell.model.notifications.marknotifications;

/**
 * Response of "notifications/user". It is only logged, so it maps no fields.
 */
public class MarkNotificationResponse {
}
