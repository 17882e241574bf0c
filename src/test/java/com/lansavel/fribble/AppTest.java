package com.lansavel.fribble;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.lansavel.fribble.Model.Features.Tutorials;
import com.lansavel.fribble.View.Controllers.Game.GameController;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way Android does (the manifest's launcher intent) and runs its main looper;
 * the base of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Context context;
    protected MainActivity activity;

    @Before
    public void host() {
        // Frames come at the display's pace (the tutorial's pulses never end)
        ShadowChoreographer.setPaused(true);
        // A new process: Firebase is set up again, as its init provider does on a device
        FirebaseApp.clearInstancesForTest();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void endProcess() {
        // MainActivity installs its crash handler process-wide; this process ends with the test
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    protected MainActivity launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            Class<? extends MainActivity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(MainActivity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return activity;
    }

    /** The stored state the activity reads, to start as a returning user. */
    protected SharedPreferences activityPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Launches with the tutorial seen and runs until the game screen has settled. */
    protected GameController launchGame() {
        activityPreferences().edit().putBoolean("didShowTutorial" + Tutorials.shuffle.name(), true).commit();
        launch();
        run(12000);
        return activity.controller;
    }

    /** Lets the main looper run for a while, a frame's worth at a time. */
    protected void run(long millis) {
        for (long step = 0; step < millis; step += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** What reached Firebase Analytics, as its stand-in writes it to the log. */
    protected List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        return events;
    }

    /** The text of the latest snack. */
    protected String snack() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.label)).getText().toString();
    }

    protected String lastPage() {
        return shadowOf(activity.controller.binding.webView).getLastLoadedUrl();
    }

    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
