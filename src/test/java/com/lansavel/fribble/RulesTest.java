/*
 * Checks the rules for picking, recording and throttling games, game commands, interstitials and
 * notifications against a launched activity, each test starting after launch() and run(1000). The
 * tests set state by writing SharedPreferences keys directly (recentGames and the stored command
 * and interstitial times). They then read it back through Games, GameCommands, InterstitialAdType
 * and Notifications.
 */
package com.lansavel.fribble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lansavel.fribble.Model.Ads.Interstitial.InterstitialAdType;
import com.lansavel.fribble.Model.Data.TimeManager;
import com.lansavel.fribble.Model.Game.GameCommands;
import com.lansavel.fribble.Model.Game.Games;
import com.lansavel.fribble.Model.Notifications.Notifications;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;
import java.util.List;

public class RulesTest extends AppTest {

    @Before
    public void start() {
        launch();
        run(1000);
    }

    @Test
    public void nextFollowsTheRemoteOrderAndWrapsAround() {
        List<Games> order = Games.order(activity);
        assertEquals(Games.values().length, order.size());
        assertEquals(order.get(1), order.get(0).next(activity));
        // Wrap-around: the last game of the order is followed by the first.
        assertEquals(order.get(0), order.get(order.size() - 1).next(activity));
    }

    @Test
    public void previousWalksRecentsAndDropsTheGameItLeaves() {
        activity.sharedPreferences.edit().putString("recentGames", "[colorUp,hue,ten]").commit();
        // From ten, Back gives the entry before it, hue, and the stored list loses ten:
        // [colorUp,hue,ten] becomes [colorUp,hue].
        assertEquals(Games.hue, Games.ten.previous(activity));
        assertEquals("[colorUp,hue]", activity.sharedPreferences.getString("recentGames", ""));
        // the first entry has nothing before it and gives itself
        assertEquals(Games.colorUp, Games.colorUp.previous(activity));

        // with one recent game, Back gives it again and brings in no game never played
        activity.sharedPreferences.edit().putString("recentGames", "[blocksPuzzle]").commit();
        assertEquals(Games.blocksPuzzle, Games.blocksPuzzle.previous(activity));
        Games.blocksPuzzle.setActive(activity);
        // Making the only recent game active again leaves one entry, not two.
        assertEquals(List.of(Games.blocksPuzzle), Games.recentGames(activity));
    }

    @Test
    public void shuffleGoesOnFromTheLastShuffledGame() {
        List<Games> order = Games.order(activity);
        // With nothing shuffled yet, the first shuffle gives order[1].
        assertEquals(order.get(1), Games.shuffle(activity));
        // The two-argument setActive with true is the form this test pairs with a shuffled game;
        // the next shuffle then goes on to order[2].
        order.get(1).setActive(activity, true);
        assertEquals(order.get(2), Games.shuffle(activity));
        // A plain setActive of order[5] does not move the shuffle position, so the next shuffle is
        // still order[2].
        order.get(5).setActive(activity);
        assertEquals(order.get(2), Games.shuffle(activity));
    }

    @Test
    public void randomGameNeverRepeatsTheLastShownGame() {
        for (int draw = 0; draw < 300; draw++) {
            // ten, the last argument, is the game that must never come back; 300 draws give a
            // repeat many chances to show.
            assertTrue(Games.randomGame(activity, Games.hue, Games.ten) != Games.ten);
        }
    }

    @Test
    public void parseIgnoresCaseAndFallsBackToLiquidSort() {
        assertEquals(Games.neon2048, Games.parse("NEON2048"));
        assertEquals(Games.liquidSort, Games.parse("chess"));
        // The name is not trimmed: " hue" falls back to liquidSort like any unknown name.
        assertEquals(Games.liquidSort, Games.parse(" hue"));
    }

    @Test
    public void recentsKeepTheLastTenWithoutRepeats() {
        List<Games> order = Games.order(activity);
        for (int game = 0; game < 12; game++) {
            order.get(game).setActive(activity);
        }
        // Twelve games went in, so order[0] and order[1] dropped out; activating order[5] again
        // moves it to the end rather than adding a copy, leaving order[2] first and order[5] last
        // of ten.
        order.get(5).setActive(activity);

        List<Games> recents = Games.recentGames(activity);
        assertEquals(10, recents.size());
        assertEquals(order.get(2), recents.get(0));
        assertEquals(order.get(5), recents.get(9));
        assertEquals(1, Collections.frequency(recents, order.get(5)));
    }

    @Test
    public void commandsParseIgnoringCaseAndAnythingElseShowsAnInterstitial() {
        assertEquals(GameCommands.vibrateShort, GameCommands.parse("VIBRATESHORT"));
        assertEquals(GameCommands.showInterstitialAd, GameCommands.parse("jump"));
        // null also falls back to showInterstitialAd instead of throwing.
        assertEquals(GameCommands.showInterstitialAd, GameCommands.parse(null));
    }

    @Test
    public void aRepeatedCommandRunsAgainOnlyAfterThreeSeconds() {
        GameCommands.levelCompleted.run(activity);
        GameCommands.levelCompleted.run(activity);
        assertEquals(1, Collections.frequency(events(), "logEvent levelCompleted {item_id=blocksPuzzle}"));

        // Backdating the command's stored time by 3001 ms, just over three seconds, lets the third
        // run log again.
        activity.sharedPreferences.edit().putLong("telveGameCommandlevelCompleted", TimeManager.time(activity) - 3001).commit();
        GameCommands.levelCompleted.run(activity);
        assertEquals(2, Collections.frequency(events(), "logEvent levelCompleted {item_id=blocksPuzzle}"));
    }

    @Test
    public void interstitialWaitsTheRemoteIntervalExceptForFastForward() {
        // Right after setShowTime, shuffle and gameLevelFailed are inside the interval, while
        // gameFastForward is over it anyway.
        InterstitialAdType.shuffle.setShowTime(activity);
        assertFalse(InterstitialAdType.shuffle.isOverTimeLimit(activity));
        assertFalse(InterstitialAdType.gameLevelFailed.isOverTimeLimit(activity));
        assertTrue(InterstitialAdType.gameFastForward.isOverTimeLimit(activity));

        // 59 s ago is still inside the interval and 61 s ago is past it, so the interval the test
        // expects lies between the two.
        activity.sharedPreferences.edit().putLong("fribbleInterstitialAd", TimeManager.time(activity) - 59000).commit();
        assertFalse(InterstitialAdType.shuffle.isOverTimeLimit(activity));
        activity.sharedPreferences.edit().putLong("fribbleInterstitialAd", TimeManager.time(activity) - 61000).commit();
        assertTrue(InterstitialAdType.shuffle.isOverTimeLimit(activity));
    }

    @Test
    public void notificationsParseOnlyTheirOwnNames() {
        assertEquals(Notifications.b, Notifications.parse("b"));
        // Lookup is case-sensitive, and null gives null rather than throwing.
        assertNull(Notifications.parse("B"));
        assertNull(Notifications.parse(null));
    }
}
