/*
 * Keeps the active game and the favorites as LiveData for observers. start marks remote config as
 * complete and restores the stored game. It sets the show time of the level-success interstitial
 * when that game is first in the stored order. changeGame logs the switch and the previous game's
 * play time, then publishes the new game and marks it active.
 */
package com.lansavel.fribble.Model;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Ads.Interstitial.InterstitialAdType;
import com.lansavel.fribble.Model.Data.TimeManager;
import com.lansavel.fribble.Model.Game.Games;

import java.util.ArrayList;

/**
 * Class for holding data that persists between configuration changes, such as the active game and the favorites.
 */
public class Session extends ViewModel {

    public final MutableLiveData<Games> activeGame = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<Games>> favorites = new MutableLiveData<>();
    public boolean isRemoteConfigComplete = false;

    /**
     * Restore the stored active game and the favorites
     */
    public void start(MainActivity activity) {
        isRemoteConfigComplete = true;

        Games game = Games.activeGame(activity);

        activeGame.setValue(game);
        // MutableLiveData.setValue must run on the main thread, so start and changeGame must be
        // called from it.
        game.setActive(activity);

        if (game == Games.order(activity).get(0)) {
            InterstitialAdType.gameLevelSuccess.setShowTime(activity);
        }

        favorites.setValue(Games.getFavorites(activity));
    }

    /**
     * Change games to random next game
     */
    public void shuffle(MainActivity activity) {
        Games nextGame = Games.shuffle(activity);
        changeGame(activity, nextGame);
    }

    public void changeGame(MainActivity activity, Games nextGame) {
        Games previousActiveGame = activeGame.getValue();

        Bundle previousActiveGamePlay = new Bundle();
        // On the first change there is no previous game, so the previous key is left out and no
        // gameEnded event is sent.
        if (previousActiveGame != null) {
            previousActiveGamePlay.putString("previous", previousActiveGame.name());
        }
        previousActiveGamePlay.putString("item_id", nextGame.name());
        activity.manager.analytics.logEvent("gameChanged", previousActiveGamePlay);

        if (previousActiveGame != null) {
            Bundle timePlayed = new Bundle();
            timePlayed.putLong("value", TimeManager.playTime(activity));
            timePlayed.putString("item_id", previousActiveGame.name());
            activity.manager.analytics.logEvent("gameEnded", timePlayed);
        }

        activeGame.setValue(nextGame);
        nextGame.setActive(activity, true);
    }

    public void favoriteChanged(MainActivity activity) {
        favorites.setValue(Games.getFavorites(activity));
    }
}
