/*
 * Checks what the messaging service logs under MyFirebaseMsgService, in order, for a new token,
 * for a message with data and a notification body, and for a bare message.
 */
package com.quadetec.android.ecm;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void logsTheTokenAndEachPartOfAMessage() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("token-1");
        Bundle message = new Bundle();
        message.putString("from", "sender-9");
        message.putString("shift", "night");
        message.putString("notification.body", "Meeting at 10");
        // Of the three bundle entries, only shift reaches the data payload line. The expected log
        // reads from as the sender and notification.body as the notification body.
        service.onMessageReceived(new RemoteMessage(message));
        Bundle bare = new Bundle();
        bare.putString("from", "sender-10");
        // The bare message carries only a sender, so it logs just its From line. The payload, task
        // and notification lines all come from the first message.
        service.onMessageReceived(new RemoteMessage(bare));

        List<String> logs = ShadowLog.getLogsForTag("MyFirebaseMsgService").stream().map(l -> l.msg).collect(Collectors.toList());
        assertEquals(List.of("Refreshed token: token-1", "From: sender-9", "Message data payload: {shift=night}",
                "Short lived task is done.", "Message Notification Body: Meeting at 10", "From: sender-10"), logs);
    }
}
