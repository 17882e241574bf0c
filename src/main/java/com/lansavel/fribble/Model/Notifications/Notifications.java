/*
 * Lists the three reminder types and reads each one's body text and hour from Firebase Remote
 * Config. The keys are built from the upper-cased name, so a uses notificationBodyA and
 * notificationHourA.
 */
package com.lansavel.fribble.Model.Notifications;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lansavel.fribble.Model.Functionality.Helper;
import com.lansavel.fribble.R;

import java.util.ArrayList;
import java.util.Arrays;

public enum Notifications {
    a, b, c;

    public String keyBody = "notificationBody" + name().toUpperCase();
    public String keyHour = "notificationHour" + name().toUpperCase();

    /**
     * Returns null for an unknown or null string, which callers treat as no notification.
     */
    public static Notifications parse(String string) {
        for (Notifications item : Notifications.values()) if (item.name().equals(string)) return item;
        return null;
    }

    public int index() {
        ArrayList<Notifications> items = new ArrayList<>(Arrays.asList(Notifications.values()));
        // Gives the same value as ordinal(), for example 1 for b.
        return items.indexOf(this);
    }

    public int title() {
        return Helper.getResId("app_name", R.string.class);
    }

    public String body() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        return remoteConfig.getString(keyBody);
    }

    public int hour() {
        Log.println(Log.ASSERT, "notifications", name() + " " + (int) (FirebaseRemoteConfig.getInstance().getLong(keyHour)));
        // The remote long is narrowed to int and used by callers as HOUR_OF_DAY, so values 0 to 23
        // are expected.
        return (int) (FirebaseRemoteConfig.getInstance().getLong(keyHour));
    }
}
