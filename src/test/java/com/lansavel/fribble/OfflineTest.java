/*
 * Checks the game screen when ConnectivityManager reports no active network, made by clearing the
 * shadow's active NetworkInfo after launchGame(). One test follows the no-connection overlay from
 * a focus change, through a refused Back tap, to the Try button once the network is back. The
 * other checks that recents, favorites and shuffle change nothing while offline.
 */
package com.lansavel.fribble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lansavel.fribble.Model.Game.Games;
import com.lansavel.fribble.View.Controllers.Game.GameController;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;

public class OfflineTest extends AppTest {

    @Test
    public void lostNetworkShowsOverlayActionsSnackAndRetryRechecks() {
        GameController game = launchGame();
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Kept before it is cleared, so the Try step can put back the same connected state.
        NetworkInfo connected = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);

        // The focus change is what triggers the check here: the overlay is expected at once, with
        // no looper run in between.
        activity.onWindowFocusChanged(true);
        assertEquals(View.VISIBLE, game.binding.viewNoConnection.getVisibility());

        game.binding.bottomBar.binding.buttonPrevious.performClick();
        run(100);
        // blocksPuzzle was active before the tap, so the same value means Back was refused.
        assertEquals(Games.blocksPuzzle, activity.model.activeGame.getValue());
        assertEquals(activity.getString(R.string.snack_internet), snack());

        network.setActiveNetworkInfo(connected);
        game.binding.viewNoConnection.findViewById(R.id.button_try).performClick();
        assertEquals(View.GONE, game.binding.viewNoConnection.getVisibility());
    }

    @Test
    public void offlineSelectionsChangeNothingAndWaitingSheetStaysUp() {
        GameController game = launchGame();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        game.tappedRecent(Games.hue);
        game.tappedFavorite(Games.colorUp);
        assertEquals(Games.blocksPuzzle, activity.model.activeGame.getValue());

        game.binding.layoutWaiting.show();
        // exit() comes right after shuffle(), yet 3000 ms later the sheet is still expected
        // visible, with the internet snack shown.
        game.shuffle();
        game.binding.layoutWaiting.exit();
        run(3000);
        assertEquals(View.VISIBLE, game.binding.layoutWaiting.getVisibility());
        assertEquals(activity.getString(R.string.snack_internet), snack());
    }
}
