/*
 * Turns a text message into one of eight commands and carries it out on the activity: showing an
 * interstitial or rewarded ad, logging a level result to analytics, going back, or a haptic tap.
 * run throttles each command separately. It stores the command's last run time in shared
 * preferences under a key built from its name, and returns early when fewer than 3000 ms have
 * passed.
 */
package com.lansavel.fribble.Model.Game;

import android.os.Bundle;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Ads.Interstitial.InterstitialAdType;
import com.lansavel.fribble.Model.Ads.Rewarded.RewardedAdType;
import com.lansavel.fribble.Model.Data.TimeManager;
import com.lansavel.fribble.Model.Features.Haptics;

public enum GameCommands {
    showInterstitialAd,
    showRewardedAd,
    levelCompleted,
    levelFailed,
    dismiss,
    vibrateShort,
    vibrateMedium,
    vibrateLong;

    /**
     * Matches constant names ignoring case. Any other text, null included, yields
     * showInterstitialAd, so run always gets a command.
     */
    public static GameCommands parse(String string){
        for (GameCommands command : GameCommands.values()) {
            if (command.name().equalsIgnoreCase(string)) {
                return command;
            }
        }
        return GameCommands.showInterstitialAd;
    }

    public void run(MainActivity activity){
        // The same command is ignored if it was run less than 3 seconds ago
        long previousTime = activity.sharedPreferences.getLong("telveGameCommand" + name(), 0);
        // Example: a last run stored at 10000 and a current time of 12500, which is below 13000,
        // drops the call; at 13000 it runs. Dropped calls do not update the stored time.
        if (TimeManager.time(activity) < previousTime + 3000) {
            return;
        }
        // The time is saved before the action, so a call whose action throws still starts the
        // 3-second window.
        activity.sharedPreferences.edit().putLong("telveGameCommand" + name(), TimeManager.time(activity)).apply();
        switch (this) {
            // This case and levelFailed do the same work: the level-failed interstitial plus a
            // "levelFailed" event.
            case showInterstitialAd:
                InterstitialAdType.gameLevelFailed.show(activity);
                Bundle gameLevelFailed = new Bundle();
                // Requires the model's active game to be set; a null value would make name()
                // throw.
                gameLevelFailed.putString("item_id", activity.model.activeGame.getValue().name());
                activity.manager.analytics.logEvent("levelFailed", gameLevelFailed);
                break;
            case showRewardedAd:
                RewardedAdType.gameFastForward.show(activity);
                break;
            case levelCompleted:
                InterstitialAdType.gameLevelSuccess.show(activity);
                Bundle gameLevelCompleted = new Bundle();
                gameLevelCompleted.putString("item_id", activity.model.activeGame.getValue().name());
                activity.manager.analytics.logEvent("levelCompleted", gameLevelCompleted);
                break;
            case levelFailed:
                InterstitialAdType.gameLevelFailed.show(activity);
                Bundle gameLevelFailedTwo = new Bundle();
                gameLevelFailedTwo.putString("item_id", activity.model.activeGame.getValue().name());
                activity.manager.analytics.logEvent("levelFailed", gameLevelFailedTwo);
                break;
            case dismiss:
                activity.onBackPressed();
                break;
            case vibrateShort:
                Haptics.light.tap(activity);
                break;
            case vibrateMedium:
                Haptics.medium.tap(activity);
                break;
            case vibrateLong:
                Haptics.heavy.tap(activity);
                break;
        }
    }
}
