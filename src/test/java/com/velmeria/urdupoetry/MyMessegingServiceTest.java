/*
 * Feeds two notification messages to MyMessegingService. It then checks that the service posts
 * them as a single notification, id 999, on the channel that MainActivity creates. The
 * notification has to carry the second message's title and body and have auto-cancel set.
 */
package com.velmeria.urdupoetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyMessegingServiceTest
{
    // A notification message as FCM delivers it to the app.
    static Intent message(String title, String body) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", title).putExtra("gcm.n.body", body);
    }

    @Test
    public void eachMessageReplacesNotification999OnTheChannel() {
        // MainActivity is started first so that the channel the notification goes on exists.
        MainActivity activity = StartApp.startMain();
        MyMessegingService service = Robolectric.setupService(MyMessegingService.class);
        // handleIntent is called directly on the service, so each message is fully handled before
        // the next line runs.
        service.handleIntent(message("First", "one"));
        service.handleIntent(message("Second", "two"));

        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // Two messages make one notification because the second post reuses id 999 and replaces
        // the first.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getNotification(999);
        assertEquals("MyNotifications", notification.getChannelId());
        assertEquals("Second", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("two", notification.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }
}
