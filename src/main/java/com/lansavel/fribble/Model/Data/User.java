/*
 * Reads and writes per-user values in shared preferences, under keys from Utils: an id, a language
 * and a rated-app flag.
 */
package com.lansavel.fribble.Model.Data;

import android.content.Context;
import android.preference.PreferenceManager;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Functionality.Languages;

public class User {

    public static final int version = 80;

    /**
     * Returns an empty string when no id has been stored.
     */
    public static String id(MainActivity activity) {
        return activity.sharedPreferences.getString(Utils.sharedPreferencesIDKey, "");
    }

    public static void setID(MainActivity activity, String id) {
        activity.sharedPreferences.edit().putString(Utils.sharedPreferencesIDKey, id).apply();
    }

    public static Languages language(MainActivity activity) {
        // Falls back to Languages.tr's value when no language is stored, then maps the string
        // through Languages.parse.
        return Languages.parse(activity.sharedPreferences.getString(Utils.sharedPreferencesLanguageKey, Languages.tr.value));
    }

    public static Languages language(Context context) {
        // Reads the context's default shared preferences. It sees the same value as the
        // MainActivity overload only if activity.sharedPreferences is that same store.
        return Languages.parse(PreferenceManager.getDefaultSharedPreferences(context).getString(Utils.sharedPreferencesLanguageKey, Languages.tr.value));
    }

    public static void setLanguage(MainActivity activity, Languages language) {
        activity.sharedPreferences.edit().putString(Utils.sharedPreferencesLanguageKey, language.value).apply();
    }

    public static void setLanguage(Context context, Languages language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Utils.sharedPreferencesLanguageKey, language.value).apply();
    }

    public static boolean didRateApp(MainActivity activity) {
        return activity.sharedPreferences.getBoolean(Utils.sharedPreferencesAppRateKey, false);
    }

    /**
     * Only ever stores true; nothing here clears the flag.
     */
    public static void setDidRateApp(MainActivity activity) {
        activity.sharedPreferences.edit().putBoolean(Utils.sharedPreferencesAppRateKey, true).apply();
    }
}
