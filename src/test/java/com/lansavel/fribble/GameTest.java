/*
 * Robolectric tests of the game screen. Each test starts from launchGame, with the tutorial marked
 * as seen and blocksPuzzle or a stored game active, then drives the bottom bar, the page bridge
 * registered as "appInterface" (GameInterface.postMessage) or extra bar buttons. It checks the
 * loaded URL or last page command, the stored recents and sound setting, and the events written to
 * the analytics log tags.
 */
package com.lansavel.fribble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansavel.fribble.Model.Features.SettingType;
import com.lansavel.fribble.Model.Game.GameInterface;
import com.lansavel.fribble.Model.Game.Games;
import com.lansavel.fribble.View.Components.Bar.Buttons.ReloadButton;
import com.lansavel.fribble.View.Components.Bar.Buttons.SettingsButton;
import com.lansavel.fribble.View.Controllers.Game.GameController;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

public class GameTest extends AppTest {

    @Test
    public void gamePageLoadsWithBridgeAndWaitingSheetLandsOnIt() {
        GameController game = launchGame();

        // The page URL is the active game's own, and the bridge object is registered under the
        // name the page calls.
        assertEquals(Games.blocksPuzzle.url(activity), lastPage());
        assertTrue(shadowOf(game.binding.webView).getJavascriptInterface("appInterface") instanceof GameInterface);
        assertTrue(events().contains("logEvent gameStarted {item_id=blocksPuzzle}"));
        View waiting = game.binding.layoutWaiting;
        // The waiting sheet shows the game's vertical title; a full progress bar and the hidden
        // sheet show it has landed.
        assertEquals(activity.getString(R.string.blocksPuzzleVertical), ((TextView) waiting.findViewById(R.id.label)).getText().toString());
        assertEquals(100, ((ProgressBar) waiting.findViewById(R.id.progress_first)).getProgress());
        assertEquals(View.INVISIBLE, waiting.getVisibility());
        // The shuffle button's pulse has settled back to its normal scale.
        assertEquals(1f, game.binding.bottomBar.binding.buttonShuffle.binding.background.getScaleX(), 0.01f);
        assertEquals(View.VISIBLE, game.binding.bottomBar.binding.buttonFavorite.getVisibility());
    }

    @Test
    public void shuffleLoadsNextGameOfTheOrder() {
        GameController game = launchGame();
        game.binding.bottomBar.binding.buttonShuffle.performClick();
        // Twelve seconds cover loading the next game and the waiting sheet's shuffle, landing and
        // exit.
        run(12000);

        // After blocksPuzzle, the shuffle picks the next game of the order, index 1.
        Games next = Games.order(activity).get(1);
        assertEquals(next, activity.model.activeGame.getValue());
        assertEquals(next.url(activity), lastPage());
        // The new game is added to the end of recents.
        assertEquals("[blocksPuzzle," + next.name() + "]", activity.sharedPreferences.getString("recentGames", ""));
        // the shuffle request ended in controller.shuffle(): the sheet shuffled, landed and left
        assertEquals(activity.getString(next.titleVertical()), ((TextView) game.binding.layoutWaiting.findViewById(R.id.label)).getText().toString());
        assertEquals(View.INVISIBLE, game.binding.layoutWaiting.getVisibility());
        assertEquals(View.VISIBLE, game.binding.bottomBar.binding.buttonFavorite.getVisibility());
    }

    @Test
    public void previousLoadsTheGameBeforeItInRecents() {
        // With hue active and recents ending in colorUp then hue, previous should go back to
        // colorUp.
        activityPreferences().edit().putString("activeGame", "hue").putString("recentGames", "[blocksPuzzle,colorUp,hue]").commit();
        GameController game = launchGame();
        game.binding.bottomBar.binding.buttonPrevious.performClick();
        run(100);

        assertEquals(Games.colorUp, activity.model.activeGame.getValue());
        assertTrue(events().contains("logEvent gameStarted {item_id=colorUp}"));
        // the new page is loaded, then muted while the waiting sheet is up
        assertEquals("javascript:window.c3_callFunction(\"soundToggleOff\")", lastPage());
        // hue, the game left behind, is dropped from recents.
        assertEquals("[blocksPuzzle,colorUp]", activity.sharedPreferences.getString("recentGames", ""));
    }

    @Test
    public void soundButtonFlipsSettingIconAndPage() {
        GameController game = launchGame();
        View sound = game.binding.bottomBar.binding.buttonSound;
        ImageView icon = sound.findViewById(R.id.icon);

        // Sound is on by default; the tap turns it off, and the icon and page command change with
        // no looper run.
        sound.performClick();
        assertFalse(SettingType.sound.get(activity));
        assertEquals(R.drawable.ic_volume_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("javascript:window.c3_callFunction(\"soundToggleOff\")", lastPage());

        sound.performClick();
        assertTrue(SettingType.sound.get(activity));
        assertEquals(R.drawable.ic_volume_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("javascript:window.c3_callFunction(\"soundToggleOn\")", lastPage());
    }

    @Test
    public void pageCommandsRunOnceWithinThreeSeconds() {
        GameController game = launchGame();
        GameInterface page = (GameInterface) shadowOf(game.binding.webView).getJavascriptInterface("appInterface");

        // Two levelCompleted posts come in well under three seconds, so only one is logged.
        page.postMessage("levelCompleted");
        page.postMessage("levelCompleted");
        page.postMessage("levelFailed");
        page.postMessage("showInterstitialAd");
        assertEquals(1, Collections.frequency(events(), "logEvent levelCompleted {item_id=blocksPuzzle}"));
        assertEquals(2, Collections.frequency(events(), "logEvent levelFailed {item_id=blocksPuzzle}"));

        page.postMessage("vibrateLong");
        // vibrateLong drives the vibrator for 150 ms.
        assertEquals(150, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        page.postMessage("dismiss");
        // dismiss finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void completedRewardedAdFastForwardsThePage() {
        GameController game = launchGame();
        GameInterface page = (GameInterface) shadowOf(game.binding.webView).getJavascriptInterface("appInterface");
        page.postMessage("showRewardedAd");
        // Two seconds let the rewarded ad come up as a dialog.
        run(2000);

        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        close(ad);
        run(100);

        assertFalse(ad.isShowing());
        // Closing the finished ad sends the page its fast-forward command.
        assertEquals("javascript:window.c3_callFunction(\"gameFastForward\")", lastPage());
        assertTrue(events().contains("logEvent fastForward {}"));
    }

    @Test
    public void reloadButtonReloadsActivePageAndSettingsButtonRotates() {
        GameController game = launchGame();
        // Built in code and attached to the game root so they have a window to work in; the reload
        // button is given the controller whose page it reloads.
        ReloadButton reload = new ReloadButton(activity, null);
        SettingsButton settings = new SettingsButton(activity, null);
        reload.controller = game;
        game.binding.getRoot().addView(reload);
        game.binding.getRoot().addView(settings);
        // Sound is turned off first so the reloaded URL has to carry it.
        SettingType.sound.set(activity, false);

        reload.performClick();
        assertEquals(Games.blocksPuzzle.url(activity), lastPage());
        assertTrue(lastPage().contains("sound=off"));

        settings.performClick();
        run(1000);
        assertTrue(settings.isOpen);
        // After the opening animation the settings button is open and turned by -180°.
        assertEquals(-180f, settings.getRotation(), 0.01f);
    }

    @Test
    public void everyEventReachesFirebaseAndMeta() {
        GameController game = launchGame();
        game.binding.bottomBar.binding.buttonSound.performClick();
        run(100);

        assertTrue(events().contains("logEvent buttonTapped {item_id=sound}"));
        assertTrue(events().contains("logEvent soundToggle {sound=off}"));
        // Each event is also written under the AppEventsLogger tag, where only its name appears.
        for (String event : new String[]{"gameStarted", "buttonTapped", "soundToggle"}) {
            assertTrue(ShadowLog.getLogsForTag("AppEventsLogger").stream().anyMatch(item -> item.msg.equals("logEvent " + event)));
        }
    }

    /** Taps the ad's close control, as the user does once the ad has played. */
    static void close(Dialog ad) {
        // The close button is the first child of the first child of the dialog's content view, so
        // this depends on the ad's layout.
        ViewGroup content = (ViewGroup) ad.findViewById(android.R.id.content);
        ((Button) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).performClick();
    }
}
