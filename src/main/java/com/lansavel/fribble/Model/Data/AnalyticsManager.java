/*
 * Sends each analytics event to both Firebase Analytics and the Facebook app-events logger. Both
 * are created once, from the activity, in the constructor.
 */
package com.lansavel.fribble.Model.Data;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lansavel.fribble.MainActivity;

public class AnalyticsManager {

    MainActivity activity;
    FirebaseAnalytics firebase;
    AppEventsLogger meta;

    public AnalyticsManager(MainActivity activity) {
        this.activity = activity;
        this.firebase = FirebaseAnalytics.getInstance(activity);
        this.meta = AppEventsLogger.newLogger(activity);
    }

    /**
     * Firebase receives the bundle's parameters, but the Facebook logger receives only the event
     * name.
     */
    public void logEvent(String event, Bundle bundle) {
        firebase.logEvent(event, bundle);
        meta.logEvent(event);
    }

    /**
     * Passes an empty bundle, so Firebase logs the event with no parameters.
     */
    public void logEvent(String event) {
        logEvent(event, new Bundle());
    }
}
