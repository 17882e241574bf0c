/*
 * Fetches Firebase Remote Config as soon as it is constructed and copies each notification's body
 * and hour strings into the activity's shared preferences. It then starts the activity's model
 * whether or not the fetch succeeded. Notification scheduling is started after a successful fetch,
 * and again five seconds after construction whatever the outcome.
 */
package com.lansavel.fribble.Model.Data;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Notifications.Notifications;
import com.lansavel.fribble.R;

public class RemoteConfig {
    MainActivity activity;
    public FirebaseRemoteConfig config;

    public RemoteConfig(MainActivity activity) {
        this.activity = activity;

        handleRemoteConfig();
    }

    private void handleRemoteConfig() {
        config = FirebaseRemoteConfig.getInstance();

        // Cached values are reused for 21600 seconds, six hours, before a fetch goes to the
        // network again.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(21600)
                .build();
        config.setConfigSettingsAsync(configSettings);

        // Until fetched values are activated, getString answers from these XML defaults, and it
        // also does so when the fetch fails.
        config.setDefaultsAsync(R.xml.remote_config_defaults);

        config.fetchAndActivate().addOnCompleteListener(activity, task -> {
            if (task.isSuccessful()) {
                // Each Notifications constant supplies its own body and hour keys, and the same
                // key names are reused in shared preferences.
                for (Notifications notification : Notifications.values()) {
                    String body = config.getString(notification.keyBody);
                    activity.sharedPreferences.edit().putString(notification.keyBody, body).apply();

                    String hour = config.getString(notification.keyHour);
                    activity.sharedPreferences.edit().putString(notification.keyHour, hour).apply();
                }
                activity.manager.notifications.start();
            }

            // Runs on success and on failure alike, so the model starts once the fetch completes
            // either way.
            activity.runOnUiThread(() -> activity.model.start(activity));
        });

        // Start notifications after a few seconds regardless of the fetch result
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Any exception from start is swallowed. After a successful fetch, start is called
            // here a second time.
            try {
                activity.manager.notifications.start();
            } catch (Exception ignored) {}
        }, 1000 * 5); // Wait for 5 seconds
    }
}
