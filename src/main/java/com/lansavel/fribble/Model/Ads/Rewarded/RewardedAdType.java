/*
 * Names the rewarded ad moments, of which there is one. Supports lookup by name, conversion to the
 * interstitial type of the same name, and show-time bookkeeping in shared preferences keyed by
 * type name. Showing is delegated to the activity's rewarded wrapper.
 */
package com.lansavel.fribble.Model.Ads.Rewarded;

import com.google.common.collect.ImmutableList;
import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Ads.Interstitial.InterstitialAdType;
import com.lansavel.fribble.Model.Data.TimeManager;
import com.lansavel.fribble.Model.Data.Utils;

public enum  RewardedAdType {

    gameFastForward;

    private static final Long timeLimit = 30000L;

    public static RewardedAdType get(String fromString) {
        for (RewardedAdType type: RewardedAdType.values()) {
            if (type.name().equals(fromString)) {
                return type;
            }
        }
        // Unknown or null names fall back to gameFastForward.
        return gameFastForward;
    }

    public InterstitialAdType convert() {
        for (InterstitialAdType type: InterstitialAdType.values()) {
            if (type.name().equals(this.name())) {
                return type;
            }
        }
        // Reached only if no interstitial value shares this name; gameFastForward exists in both
        // enums.
        return InterstitialAdType.gameFastForward;
    }

    public boolean hasToShow() {
        return ImmutableList.of(gameFastForward).contains(this);
    }

    private Long lastShowTime(MainActivity activity) {
        // Each type has its own key: the rewarded prefix followed by the type name, unlike the
        // single interstitial key.
        return activity.sharedPreferences.getLong(Utils.sharedPreferencesRewardedKey + this.name(), 0L);
    }

    public void setShowTime(MainActivity activity) {
        activity.sharedPreferences.edit().putLong(Utils.sharedPreferencesRewardedKey + this.name(), TimeManager.time(activity)).apply();
    }

    private boolean hasTimeLimit() {
        return false;
    }

    /**
     * Returns true for every type, because hasTimeLimit is false and the || stops before reading
     * the stored time.
     */
    public boolean isOverTimeLimit(MainActivity activity) { return !hasTimeLimit() || TimeManager.time(activity) > lastShowTime(activity) + timeLimit; }

    public boolean needsController() {
        switch (this) {
            case gameFastForward:
                return true;
        }
        return false;
    }

    public void show(MainActivity activity) {
        activity.ads.rewarded.show(this);
    }

}
