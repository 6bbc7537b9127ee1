/*
 * Robolectric tests of MainActivity, each starting it through StartApp.startMain. They cover the
 * start screen with its notification channel, toolbar, ad and home category names, how back goes
 * from an open drawer to the exit dialog, and how drawer items swap the fragment. settle advances
 * the main looper in 16 ms steps and draws each frame so that drawer animations run to the end.
 * shown settles in this way before it reads the fragment container.
 */
package com.velmeria.urdupoetry;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import poetry.ui.DeepPoetryFragment;
import poetry.ui.ExitDialog;
import poetry.ui.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    // Draws the window frame by frame for a second, as a device would: the drawer slides as it is drawn.
    public static void settle(Activity activity) {
        View window = activity.getWindow().getDecorView();
        // The bitmap has the window's size so each frame draws the whole layout; it is only a
        // target, and its pixels are never read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms come to 960 ms of looper time.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(canvas);
        }
    }

    public static Fragment shown(MainActivity activity) {
        // Settling first lets a pending fragment change and drawer movement run before the
        // container is read.
        settle(activity);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void startShowsHomeUnderTheToolbarWithChannelToggleAndAd() {
        MainActivity activity = StartApp.startMain();

        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // The channel has to exist right after start, before any message arrives; if it were
        // missing, getNotificationChannel would give null and getName would throw.
        assertEquals("MyNotifications", notifications.getNotificationChannel("MyNotifications").getName());
        // The toolbar as the action bar shows the app's name.
        assertEquals("Urdu Poetry", activity.toolbar.getTitle().toString());
        assertTrue(activity.toolbar.getNavigationIcon() instanceof DrawerArrowDrawable);
        assertNotNull(activity.interstitialAd);

        HomeFragment home = (HomeFragment) shown(activity);
        String[] names = {"Sad Poetry", "Attitude Poetry", "Deep Poetry", "Ishq Poetry", "Dosti Poetry"};
        TextView[] views = {home.sadCategory, home.attitudeCategory, home.deepCategory, home.ishqCategory, home.dostiCategory};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], views[i].getText().toString());
        }
    }

    @Test
    public void backClosesTheDrawerFirstThenAsksBeforeExiting() {
        MainActivity activity = StartApp.startMain();
        activity.drawerLayout.openDrawer(GravityCompat.START);
        settle(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        // The first back with the drawer open only closes it, so no dialog may exist yet.
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());

        // With the drawer closed, back shows an ExitDialog; exit_no has to close it and leave the
        // activity running.
        activity.onBackPressed();
        Dialog stay = ShadowDialog.getLatestDialog();
        assertTrue(stay instanceof ExitDialog && stay.isShowing());
        stay.findViewById(R.id.exit_no).performClick();
        assertFalse(stay.isShowing());
        assertFalse(activity.isFinishing());

        // The dialog is fetched again as the latest one rather than reusing stay, and exit_yes has
        // to finish the activity.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.exit_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerItemShowsItsScreenAndClosesTheDrawer() {
        MainActivity activity = StartApp.startMain();
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // The navigation button is found as the toolbar's ImageButton child and clicked as a user
        // would tap it, so the toggle itself opens the drawer.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        settle(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Progress 1 means the toggle's arrow icon has followed the drawer all the way open.
        assertEquals(1f, ((DrawerArrowDrawable) activity.toolbar.getNavigationIcon()).getProgress(), 0f);

        // performIdentifierAction runs the item's handler as a tap would; the handler has to both
        // switch the fragment and close the drawer.
        navigation.getMenu().performIdentifierAction(R.id.nav_deep, 0);
        assertTrue(shown(activity) instanceof DeepPoetryFragment);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        navigation.getMenu().performIdentifierAction(R.id.nav_home, 0);
        assertTrue(shown(activity) instanceof HomeFragment);
    }
}
