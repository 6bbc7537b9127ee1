/*
 * Turns each received Firebase message into a local notification. The title and body are taken
 * from the message and posted on the channel MainActivity creates.
 */
package com.velmeria.urdupoetry;

import android.app.Notification;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyMessegingService extends FirebaseMessagingService
{
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Title and body come from the message's notification payload, not from its data map.
        String title = remoteMessage.getNotification().getTitle();
        String body = remoteMessage.getNotification().getBody();

        // Must equal the channel id MainActivity registers on API 26 and above.
        String CHANNEL_ID = "MyNotifications";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setContentTitle(title);
        builder.setSmallIcon(R.drawable.ic_launcher_background);
        builder.setAutoCancel(true);
        builder.setContentText(body);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        Notification buildNotification = builder.build();

        // Every message uses the fixed id 999, so each new message replaces the previous
        // notification instead of adding another.
        notificationManagerCompat.notify(999, buildNotification);
    }
}
