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

import b.b.k.c_2;
import b.b.k.j;
import b.b.k.m;
import b.b.k.t;
import b.b.k.w;
import b.b.m.a.d_2;
import b.l.d.z;

import c.b.a.b.j.c0;
import c.b.a.b.j.h;
import c.b.a.b.j.x;
import app.util.f;
import app.util.r;

import com.facebook.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import poetry.ui.ExitDialog;
import poetry.ui.HomeFragment;

public class MainActivity extends j implements NavigationView.OnNavigationItemSelectedListener
{

    public InterstitialAd interstitialAd;
    public DrawerLayout drawerLayout;
    public c_2 drawerToggle;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // NotificationChannel exists only from API 26 (O). Older versions post without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The ID also serves as the visible channel name. MyMessegingService posts to this
            // same ID, so the two must stay equal.
            String CHANNEL_ID = "MyNotifications";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                    NotificationManager.IMPORTANCE_DEFAULT);
            // This runs on every onCreate. Creating a channel that already exists does not reset
            // the importance the user chose for it.
            getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        }

        // Subscribe to the "general" topic
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(c.b.b.c_2.b());
        }
        h<f> topicsTask = messaging.c_4;
        r subscribeAction = new r("general");
        c0 topicsTaskImpl = (c0) topicsTask;
        Executor executor = c.b.a.b.j.j.a;
        c0 subscribeTask = new c0<>();
        topicsTaskImpl.b.b(new x<>(executor, subscribeAction, subscribeTask));
        topicsTaskImpl.n();
        c.b.a.b.j.c_2 completeListener = new c.b.a.b.j.c_2<Void>() {
            @Override
            public void a(h<Void> task) {
                task.j();
            }
        };
        subscribeTask.b(c.b.a.b.j.j.a, completeListener);

        drawerLayout = findViewById(R.id.drawer_layout);

        toolbar = findViewById(R.id.toolbar);

        // Use the toolbar as the action bar
        m delegate = (m) r();
        if (delegate.d instanceof Activity) {
            delegate.F();
            b.b.k.a_2 actionBar = delegate.i_2;
            // A theme that already gives the window an action bar cannot also use the toolbar. The
            // theme must set windowActionBar to false.
            if (actionBar instanceof w) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.j_2 = null;
            if (actionBar != null) {
                actionBar.h();
            }
            Window window;
            Window.Callback callback;
            if (toolbar != null) {
                Object host;
                // The title comes from the Activity when the host is one; otherwise it comes from
                // delegate.k_2.
                t toolbarActionBar = new t(toolbar, (host = delegate.d) instanceof Activity ? ((Activity) host).getTitle() : delegate.k_2, delegate.g_2);
                delegate.i_2 = toolbarActionBar;
                window = delegate.f_3;
                callback = toolbarActionBar.c;
            } else {
                delegate.i_2 = null;
                window = delegate.f_3;
                callback = delegate.g_2;
            }
            window.setCallback(callback);
            delegate.g();
        }

        drawerToggle = new c_2(this, drawerLayout,toolbar,R.string.app_name,R.string.app_name);
        // The listener list may not exist before the first registration, so it is created here.
        if (drawerLayout.u == null) {
            drawerLayout.u = new ArrayList<>();
        }
        drawerLayout.u.add(drawerToggle);

        // Sync the toggle indicator with the drawer state
        c_2 toggle = drawerToggle;
        // The indicator is set to 1.0 when the start drawer is open and 0.0 when it is closed.
        toggle.e(toggle.b.n(GravityCompat.START) ? 1.0F : 0.0F);
        if (toggle.e) {
            d_2 arrowDrawable = toggle.c;
            int descriptionRes = toggle.b.n(GravityCompat.START) ? toggle.g : toggle.f;
            // The warning is logged at most once, because toggle.i stays true after it.
            if (!toggle.i && !toggle.a.d()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.i = true;
            }
            toggle.a.b(arrowDrawable, descriptionRes);
        }

        interstitialAd = new InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID");

        // load ad
        interstitialAd.loadAd();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // HomeFragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding another would stack duplicates.
        if (savedInstanceState == null) {
            z transaction = new b.l.d.a_2(n());
            transaction.e(R.id.fragment_container,new HomeFragment());
            transaction.c();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Only when the drawer is closed does the exit dialog
        // appear.
        if (drawerLayout.n(GravityCompat.START)) {
            drawerLayout.b(GravityCompat.START);
        } else {
            ExitDialog ed = new ExitDialog(this);
            ed.show();
        }
    }

}
