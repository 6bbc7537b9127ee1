/*
 * Hosts the app's single screen: a toolbar, a start-side navigation drawer and a
 * fragment_container that shows one poetry screen at a time. onCreate first registers the
 * notification channel and the topic subscription. It then wires the toolbar, drawer toggle and
 * drawer menu, and places HomeFragment on a fresh start. Drawer selections swap the fragment in
 * that same container. The back key closes an open drawer before it offers the exit dialog.
 */
package com.velmeria.urdupoetry;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.facebook.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import poetry.ui.ExitDialog;
import poetry.ui.HomeFragment;
import poetry.ui.AttitudePoetryFragment;
import poetry.ui.DeepPoetryFragment;
import poetry.ui.DostiPoetryFragment;
import poetry.ui.IshqPoetryFragment;
import poetry.ui.SadPoetryFragment;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{

    /**
     * Created and loaded in onCreate and destroyed in onDestroy, so it lives exactly as long as
     * the activity.
     */
    public InterstitialAd interstitialAd;
    public DrawerLayout drawerLayout;
    /**
     * Registered as a drawer listener so the toolbar indicator follows the drawer while it slides.
     */
    public ActionBarDrawerToggle drawerToggle;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Notification channels exist only from API 26 (O). On those versions a notification
        // posted to a channel that was never created is not shown, so this id must match the one
        // MyMessegingService passes to its builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "MyNotifications";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                    NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        }

        // Subscribe to the "general" topic
        FirebaseMessaging messaging;
        // The class lock is held only while fetching the shared instance; the subscribe call below
        // runs outside it.
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance();
        }
        // The subscription completes asynchronously; the listener is run on the main thread once
        // the task finishes, whether it succeeded or failed.
        Task<Void> subscribeTask = messaging.subscribeToTopic("general");
        OnCompleteListener<Void> completeListener = new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                task.isSuccessful();
            }
        };
        subscribeTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, completeListener);

        drawerLayout = findViewById(R.id.drawer_layout);

        toolbar = findViewById(R.id.toolbar);

        // Use the toolbar as the action bar
        // A theme that already gives the window an action bar cannot also use the toolbar. The
        // theme must set windowActionBar to false.
        setSupportActionBar(toolbar);

        // The two string ids are the accessibility descriptions for opening and closing the
        // drawer; both use app_name here.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,toolbar,R.string.app_name,R.string.app_name);
        drawerLayout.addDrawerListener(drawerToggle);

        // Sync the toggle indicator with the drawer state
        // The indicator is set to 1.0 when the start drawer is open and 0.0 when it is closed.
        drawerToggle.syncState();

        interstitialAd = new InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID");

        // load ad
        interstitialAd.loadAd();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer item taps are routed to onNavigationItemSelected in this activity.
        navigationView.setNavigationItemSelectedListener(this);

        // On recreation, such as a rotation, savedInstanceState is non-null and the fragment
        // manager restores the fragment that was showing. Adding HomeFragment again would throw
        // away the user's current screen.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container,new HomeFragment());
            transaction.commit();
        }
    }

    /**
     * Releases the interstitial loaded in onCreate.
     */
    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called. With the drawer closed, back opens ExitDialog
        // instead of finishing the activity directly.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            ExitDialog ed = new ExitDialog(this);
            ed.show();
        }
    }

    /**
     * Shows the screen chosen in the drawer in fragment_container, as HomeFragment's category
     * listeners do, then closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment fragment;
        if (id == R.id.nav_sad) {
            fragment = new SadPoetryFragment();
        } else if (id == R.id.nav_attitude) {
            fragment = new AttitudePoetryFragment();
        } else if (id == R.id.nav_deep) {
            fragment = new DeepPoetryFragment();
        } else if (id == R.id.nav_ishq) {
            fragment = new IshqPoetryFragment();
        } else if (id == R.id.nav_dosti) {
            fragment = new DostiPoetryFragment();
        } else {
            fragment = new HomeFragment();
        }
        // replace removes whatever fragment is in the container. No back stack entry is added, so
        // back never returns to the previous screen; it goes to the exit dialog.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true makes NavigationView show the tapped item as selected.
        return true;
    }

}
