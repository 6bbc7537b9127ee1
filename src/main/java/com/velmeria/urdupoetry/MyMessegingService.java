package com.velmeria.urdupoetry;

import android.app.Notification;
import android.os.Bundle;

import b.h.e.i;
import b.h.e.m;

import app.util.b_2;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyMessegingService extends FirebaseMessagingService
{
    @Override
    public void e(b_2 remoteMessage) {
        String title = remoteMessage.c().a;
        String body = remoteMessage.c().b;

        // This must match the channel created in MainActivity. From API 26, a notification posted
        // to a channel that does not exist is not shown.
        String CHANNEL_ID = "MyNotifications";
        i builder = new i(this, CHANNEL_ID);
        builder.e(title);
        builder.t.icon = R.drawable.ic_launcher_background;
        builder.c(true);
        builder.d(body);

        m notificationManagerCompat = new m(this);
        Notification buildNotification = builder.a();
        Bundle extras = buildNotification.extras;

        // Both branches use the fixed id 999, so each new message replaces the previous
        // notification instead of adding another.
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            m.a_2 mcc =
                    new m.a_2(notificationManagerCompat.a_5.getPackageName(),999, null, buildNotification);
            synchronized (m.f) {
                if (m.g == null) {
                    m.g = new m.c_2(notificationManagerCompat.a_5.getApplicationContext());
                }
                m.g.c_4.obtainMessage(0, mcc).sendToTarget();
            }
            notificationManagerCompat.b_4.cancel(null,999);

        } else {
            notificationManagerCompat.b_4.notify(null,999, buildNotification);
        }
    }
}
