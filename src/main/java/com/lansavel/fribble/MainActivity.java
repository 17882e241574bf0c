/*
 * Sets up, in order, Firebase, a portrait layout, default shared preferences, crash handling, a UI
 * manager, a Session view model and ads, then exposes them through public fields for other code.
 * Focus changes do nothing until controller is assigned, since it is never set here. When the
 * window regains focus, the activity asks the controller to check the connection and, one second
 * later, reports a finished interstitial if the ads flag is still raised. It also offers locale
 * switching, an animation-free reload and keyboard show/hide helpers.
 */
package com.lansavel.fribble;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lansavel.fribble.Model.Ads.Ads;
import com.lansavel.fribble.Model.Functionality.ActivityManager;
import com.lansavel.fribble.Model.Functionality.Languages;
import com.lansavel.fribble.Model.Functionality.RestartingExceptionHandler;
import com.lansavel.fribble.Model.Session;
import com.lansavel.fribble.View.Controllers.Game.GameController;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("ALL")
public class MainActivity extends AppCompatActivity {
    public Session model;
    public Ads ads;
    /**
     * Stays null until assigned elsewhere, and onWindowFocusChanged returns early while it is
     * null.
     */
    public GameController controller;
    public ActivityManager manager;

    public SharedPreferences sharedPreferences;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init firebase
        FirebaseApp.initializeApp(this.getApplicationContext());

        // Set view
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Log lifecycle event
        Log.println(Log.ASSERT, "MainActivity",
                "onCreate");
        // Load shared prefernces
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Init crashlytic events
        this.initCrashlytics();

        // Init main UI properties
        this.manager = new ActivityManager(MainActivity.this);

        // Init view model
        this.model = new ViewModelProvider(this).get(Session.class);

        // Init ads service
        this.ads = new Ads(MainActivity.this);

    }

    @Override
    protected void onResume() {
        // Runs on every resume and before super.onResume, so view properties are reapplied
        // whenever the activity returns to the foreground, not only after onCreate.
        manager.setViewProperties();
        super.onResume();
    }

    // Override for ads functionality
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Check controller if set
        if (this.controller == null)
            return;

        // If ads was opened and currently focused
        if (hasFocus) {
            this.controller.checkConnection();

            Handler h = new Handler(Looper.getMainLooper());

            // The check waits one second on the main looper. If the ads flag is still set, it is
            // cleared before successful() is called, so a later focus gain does not report the
            // same interstitial twice.
            h.postDelayed(() -> {
                if(ads.isShowing) {
                    ads.isShowing = false;
                    ads.interstitial.successful();
                }
            }, 1000);
        }
    }

    /* Set locale to app */
    public void setLocale(Languages language) {
        // Only resources fetched after this call use the new locale; views already on screen keep
        // their text until the activity is recreated, for example through reload().
        Locale myLocale = new Locale(language.value);
        Locale.setDefault(myLocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, dm);
    }

    /* reloads current activity */
    public void reload() {
        // Reuses the launching intent so its extras carry over. setFlags replaces any existing
        // flags with no-animation, and the zero transitions around finish and start make the
        // restart appear instant.
        Intent intent = getIntent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.finish();
        overridePendingTransition(0, 0);
        this.startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Hides a keyboard
     *
     */
    public void hideKeyboard() {

        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // requireNonNull turns a missing focused view into a NullPointerException, which the
            // catch swallows, so the call does nothing when no view has focus.
            inputManager.hideSoftInputFromWindow(Objects.requireNonNull(this.getCurrentFocus()).getWindowToken(), 0);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Shows a keyboard
     *
     */
    public void showSoftKeyboard(EditText editText) {
        // Only a NullPointerException is caught; its stack trace is printed and the keyboard is
        // simply not shown.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /* Init crash collecting */
    private void initCrashlytics() {

        // Both caught exception types are ignored, so onCreate continues even if crash setup
        // fails.
        try {
            // Reset application on crash event
            Thread.setDefaultUncaughtExceptionHandler(
                    new RestartingExceptionHandler(MainActivity.this));

            // Enable crashlytic events
            ExecutorService crashlyticsExecutor = Executors.newSingleThreadExecutor();

            // Enabling collection runs on a one-shot background thread. Calling shutdown right
            // after still lets the queued task finish, then stops the thread.
            crashlyticsExecutor.execute(() -> FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true));
            crashlyticsExecutor.shutdown();

        } catch (IllegalStateException e) {
        } catch (NullPointerException e) {
        }
    }



}
