// Stand-in for Firebase Remote Config (not served, and there is no config server here): the
// in-app defaults XML becomes the values in force, kept in the app's own SharedPreferences.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    // Values in force, readable from any process of the app (e.g. a receiver after boot).
    static final String VALUES_FILE = "firebase_remote_config";
    static final String SETTINGS_FILE = "firebase_remote_config_settings";
    private static final String KEY_MIN_FETCH_INTERVAL = "minimumFetchIntervalInSeconds";

    private final Context context;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** A light handle each call; all state lives in storage. */
    public static FirebaseRemoteConfig getInstance() {
        return new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE).edit()
                .putLong(KEY_MIN_FETCH_INTERVAL, settings.getMinimumFetchIntervalInSeconds())
                .commit();
        return Tasks.forResult(null);
    }

    /** Reads a defaultsMap XML resource; its entries replace the values in force. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> defaults;
        try {
            defaults = readDefaults(resourceId);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        SharedPreferences.Editor editor = values().edit().clear();
        for (Map.Entry<String, String> entry : defaults.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
        return Tasks.forResult(null);
    }

    /** There is no server to ask, so nothing new is ever activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        String value = values().getString(key, null);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        String value = values().getString(key, null);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private SharedPreferences values() {
        return context.getSharedPreferences(VALUES_FILE, Context.MODE_PRIVATE);
    }

    // <defaultsMap><entry><key>K</key><value>V</value></entry>...</defaultsMap>
    private Map<String, String> readDefaults(int resourceId) throws Exception {
        Map<String, String> defaults = new LinkedHashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText().trim();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && !key.isEmpty()) {
                        defaults.put(key, value == null ? "" : value);
                    }
                    tag = null;
                }
                event = parser.next();
            }
        }
        return defaults;
    }
}
