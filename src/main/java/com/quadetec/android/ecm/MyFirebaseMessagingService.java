/*
 * Logs each refreshed registration token and passes it to sendRegistrationToServer, which does
 * nothing with it. For each incoming message it logs the sender, then the data payload and a
 * completion line when that payload has entries, then the notification body when a notification
 * part is present.
 */
package com.quadetec.android.ecm;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);

        // The token is only logged here; nothing stores or sends it on.
        sendRegistrationToServer(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
            logTaskDone();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }
    private void sendRegistrationToServer(String token) {
        // Intentionally empty.
    }

    private void logTaskDone(){
        Log.d("MyFirebaseMsgService", "Short lived task is done.");
    }
}
