/*
 * Each constant's name is its boolean key in shared preferences, with true as the default when the
 * key is unset or unreadable.
 */
package com.lansavel.fribble.Model.Features;

import android.content.Context;
import android.preference.PreferenceManager;

import com.lansavel.fribble.MainActivity;

public enum SettingType {
    sound,
    vibration,
    animations;

    public boolean get(MainActivity activity) {
        try {
            return activity.sharedPreferences.getBoolean(name(), true);
        } catch (Exception e) {
            try {
                // If reading the activity's preferences throws, this retries the default
                // preferences of the application context, then falls back to true.
                return get(activity.getApplicationContext());
            } catch (Exception _e) {
                return true;
            }
        }
    }

    public boolean get(Context context) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(name(), true);
        } catch (Exception e) {
            return true;
        }
    }

    public void set(MainActivity activity, boolean value) {
        activity.sharedPreferences.edit().putBoolean(name(), value).apply();
    }

    public void toggle(MainActivity activity) {
        // Reads with a default of true, so the first toggle of an unset setting stores false.
        activity.sharedPreferences.edit().putBoolean(name(), !activity.sharedPreferences.getBoolean(name(), true)).apply();
    }
}
