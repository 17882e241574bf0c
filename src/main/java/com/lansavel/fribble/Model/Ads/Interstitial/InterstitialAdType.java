/*
 * Lists the moments at which an interstitial ad may be shown, and decides for each one whether the
 * cooldown since the last interstitial has passed. The last show time is kept in shared
 * preferences under one key for all types, so showing any type restarts the cooldown for every
 * timed type. Showing is handed to the activity's interstitial wrapper.
 */
package com.lansavel.fribble.Model.Ads.Interstitial;

import com.google.common.collect.ImmutableList;
import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Ads.Rewarded.RewardedAdType;
import com.lansavel.fribble.Model.Data.RemoteData;
import com.lansavel.fribble.Model.Data.TimeManager;
import com.lansavel.fribble.Model.Data.Utils;

public enum  InterstitialAdType {

    gameFastForward,
    gameLevelFailed,
    gameLevelSuccess,

    shuffle,
    gameFavoriteSelected,
    gameRecentSelected,
    gamePreviousSelected;

    /**
     * The remote-config interval is multiplied by 1000, so 45 becomes 45000, before it is compared
     * with TimeManager.time differences.
     */
    private static Long timeLimit(MainActivity activity) { return activity.manager.remoteConfig.config.getLong(RemoteData.interstitialInterval.name()) * 1000; }

    public static InterstitialAdType get(String fromString) {
        for (InterstitialAdType type: InterstitialAdType.values()) {
            if (type.name().equals(fromString)) {
                return type;
            }
        }
        // Unknown or null names fall back to gameFastForward.
        return gameFastForward;
    }

    public RewardedAdType convert() {
        for (RewardedAdType type: RewardedAdType.values()) {
            if (type.name().equals(this.name())) {
                return type;
            }
        }
        // RewardedAdType has only gameFastForward, so every other value lands here.
        return RewardedAdType.gameFastForward;
    }

    @Override
    public String toString() {
        return this.name();
    }

    private boolean hasTimeLimit() {
        // Only gameFastForward is exempt from the cooldown.
        return !ImmutableList.of(gameFastForward).contains(this);
    }

    private Long lastShowTime(MainActivity activity) {
        return activity.sharedPreferences.getLong(Utils.sharedPreferencesInterstitialKey, 0L);
    }

    public void setShowTime(MainActivity activity) {
        activity.sharedPreferences.edit().putLong(Utils.sharedPreferencesInterstitialKey, TimeManager.time(activity)).apply();
    }

    /**
     * With the last show at 100000, a limit of 45000 and now at 150000, 150000 > 145000, so it
     * returns true. A key that was never set reads as 0.
     */
    public boolean isOverTimeLimit(MainActivity activity) { return !hasTimeLimit() || TimeManager.time(activity) > lastShowTime(activity) + timeLimit(activity); }

    public void show(MainActivity activity) {
        activity.ads.interstitial.show(this);
    }

    public boolean hasToShow() {
        return true;
    }

}
