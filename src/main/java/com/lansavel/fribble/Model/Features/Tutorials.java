/*
 * Tracks which one-off tutorials have been shown, as shared-preference flags. didShow is false
 * until show stores true.
 */
package com.lansavel.fribble.Model.Features;

import com.lansavel.fribble.MainActivity;

public enum Tutorials {

    shuffle;

    public boolean didShow(MainActivity activity) {
        return activity.sharedPreferences.getBoolean(key(), false);
    }

    public void show(MainActivity activity) {
        activity.sharedPreferences.edit().putBoolean(key(), true).apply();
    }

    private String key() {
        // For shuffle, the key is "didShowTutorialshuffle".
        return "didShowTutorial" + name();
    }
}
