/*
 * Robolectric tests of start-up, the tutorial, crash restart and language change. A first launch
 * with nothing stored shows the splash, then the tutorial with blocksPuzzle restored; a stored
 * game leads straight to the game screen. Other tests drive the tutorial's shuffle, call the
 * installed crash handler by hand and switch the language, then check the intents the activity
 * started.
 */
package com.lansavel.fribble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import com.lansavel.fribble.Model.Data.User;
import com.lansavel.fribble.Model.Features.Tutorials;
import com.lansavel.fribble.Model.Functionality.Languages;
import com.lansavel.fribble.Model.Functionality.RestartingExceptionHandler;
import com.lansavel.fribble.Model.Game.Games;
import com.lansavel.fribble.View.Controllers.Game.GameController;
import com.lansavel.fribble.View.Controllers.Tutorial.Components.BottomBarTutorial;
import com.lansavel.fribble.View.Controllers.Tutorial.TutorialController;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class LaunchTest extends AppTest {

    @Test
    public void firstLaunchRestoresFirstGameAndLeavesSplashForTutorial() {
        launch();
        // The splash is the second child of the container's parent, drawn above the container.
        View splash = ((ViewGroup) activity.findViewById(R.id.container).getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, splash.getVisibility());
        // Three seconds let the splash run and hide.
        run(3000);

        assertEquals(View.VISIBLE, splash.findViewById(R.id.label_app).getVisibility());
        assertEquals(View.INVISIBLE, splash.getVisibility());
        assertTrue(screen() instanceof TutorialController);
        // The remote config values are in place once the splash has gone.
        assertEquals(60, activity.manager.remoteConfig.config.getLong("interstitialInterval"));
        assertEquals(Games.blocksPuzzle, activity.model.activeGame.getValue());
        // The restored first game also starts the recents list.
        assertEquals("[blocksPuzzle]", activity.sharedPreferences.getString("recentGames", ""));
    }

    @Test
    public void laterLaunchRestoresStoredGameAndGoesToGame() {
        // A stored game is restored instead of the first one.
        activityPreferences().edit().putString("activeGame", "hue").commit();
        launchGame();

        assertTrue(screen() instanceof GameController);
        assertEquals(Games.hue, activity.model.activeGame.getValue());
    }

    @Test
    public void tappingTheTutorialShuffleShowsTheGame() {
        launch();
        run(3000);
        BottomBarTutorial bar = ((TutorialController) screen()).binding.bottomBar;
        View hand = bar.binding.hand;
        // further layout passes mid-bob start no second loop: the hand keeps to its 24 px bob
        // and the overshoot
        for (int pass = 0; pass < 5; pass++) {
            bar.requestLayout();
            run(112);
        }
        float lowest = hand.getY();
        float highest = hand.getY();
        for (int frame = 0; frame < 60; frame++) {
            run(16);
            lowest = Math.min(lowest, hand.getY());
            highest = Math.max(highest, hand.getY());
        }
        assertTrue(lowest >= hand.getTop() && highest <= hand.getTop() + 28);

        // Tapping the tutorial's shuffle marks the tutorial as shown and moves to the game screen.
        bar.binding.buttonShuffle.performClick();
        run(1000);

        assertTrue(Tutorials.shuffle.didShow(activity));
        assertTrue(screen() instanceof GameController);
        // the bob and the pulse end with the tutorial's views
        float handY = hand.getY();
        float scale = bar.binding.buttonShuffle.getScaleX();
        // Over 700 ms neither the hand nor the button scale may change.
        run(700);
        assertEquals(handY, hand.getY(), 0);
        assertEquals(scale, bar.binding.buttonShuffle.getScaleX(), 0);
    }

    @Test
    public void crashRestartsMainActivityInFreshTask() {
        launch();
        // The launch sets the process-wide default handler; AppTest's @After clears it again.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof RestartingExceptionHandler);

        // Called directly, so no exception is really thrown.
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));

        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Masked, so flags added by the platform do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The shadow records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void languageIsAppliedAndActivityRestartsWithIt() {
        launch();
        // Nothing is stored, so the language is tr, the default.
        assertEquals(Languages.tr, User.language(activity));
        User.setLanguage(activity, Languages.en);
        activity.setLocale(User.language(activity));
        // The new locale applies at once, and reload finishes the activity and starts it again.
        activity.reload();

        assertEquals("en", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart is started without a transition animation.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
    }
}
