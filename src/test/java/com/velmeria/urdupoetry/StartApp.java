/*
 * Starts MainActivity under Robolectric as the app process would: other tests do it through
 * startMain, and startAndSavePicture does it on its own. startMain clears any FirebaseApp left by
 * an earlier test and runs FirebaseInitProvider to set one up again. It then builds the activity
 * through its start lifecycle and lets one second of looper time pass. startAndSavePicture draws
 * the started window to a PNG and prints the Firebase and ad log lines.
 */
package com.velmeria.urdupoetry;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, not part of the test run: Robolectric, the app's host, starts MainActivity as a device
 * would and a picture of its window goes to target/start.png. Run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
    /** Installs what Android installs at process start from the manifest, then starts MainActivity. */
    public static MainActivity startMain() {
        // Clearing first lets each test begin with no FirebaseApp, so the provider can initialize
        // it again in the same process.
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.velmeria.urdupoetry.firebaseinitprovider");
        // setup() runs create, start, post-create, resume and visible, so the window is laid out
        // when this returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ad network can't be reached: its answers come within a second of looper time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void startAndSavePicture() throws Exception {
        MainActivity activity = startMain();
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; the NATIVE graphics mode makes the draw
        // produce real pixels.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // What the servers that can't be reached here answered.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.startsWith("Firebase") || item.tag.startsWith("FBAudienceNetwork")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
        System.out.println("Started " + activity.getTitle() + " with "
                + activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getSimpleName()
                + "; picture of the window in target/start.png");
    }
}
