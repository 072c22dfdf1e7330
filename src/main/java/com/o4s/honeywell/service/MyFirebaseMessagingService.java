package com.o4s.honeywell.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.o4s.honeywell.model.NotificationReceivedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Takes push messages while the app runs and tells MainActivity, which switches the bell icon.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Called for every message, whatever its payload, and the payload is never read.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Always posts true, so subscribers learn only that something arrived.
        EventBus.getDefault().post(new NotificationReceivedEvent(true));
    }
}
