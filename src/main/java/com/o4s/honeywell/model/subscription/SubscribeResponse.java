package com.o4s.honeywell.model.subscription;

/**
 * Response of "notifications/topics/subscription". No caller reads it, so it maps no fields.
 */
public class SubscribeResponse {
}
