/*
 * Links a game's web view with the app in both directions. postMessage, exposed to the page's
 * JavaScript, parses text into a GameCommands and runs it. fastForward and toggleSound go the
 * other way by loading a "javascript:" URL into the controller's web view. Both outgoing calls
 * first resolve the active game, restoring it from preferences into the model when unset, since
 * construct games are called through c3_callFunction while the others expose global functions.
 */
package com.lansavel.fribble.Model.Game;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.View.Controllers.Game.GameController;

public class GameInterface {
    final MainActivity activity;
    final GameController controller;

    public GameInterface(MainActivity activity, GameController controller) {
        this.activity = activity;
        this.controller = controller;
    }

    @JavascriptInterface
    public void postMessage(String message){
        GameCommands.parse(message).run(activity);
    }

    public void fastForward(){
        Games game = activity.model.activeGame.getValue();
        if (game == null) {
            game = Games.activeGame(activity);
            activity.model.activeGame.setValue(game);
        }
        runCommand(GameFrameworks.construct.games().contains(game) ? "javascript:window.c3_callFunction(\"gameFastForward\")" : "javascript:gameFastForward()");
        activity.manager.analytics.logEvent("fastForward");
    }

    public void toggleSound(boolean value, boolean manual){
        Games game = activity.model.activeGame.getValue();
        if (game == null) {
            game = Games.activeGame(activity);
            activity.model.activeGame.setValue(game);
        }
        // Example: value false on liquidSort calls c3_callFunction("soundToggleOff"), while on
        // towerBlocks it calls toggleSoundOff(). The page call happens either way; manual only
        // decides whether a soundToggle event is logged.
        runCommand(GameFrameworks.construct.games().contains(game) ? "javascript:window.c3_callFunction(\"soundToggle" + (!value ? "Off" : "On") + "\")" : "javascript:toggleSound" + (!value ? "Off" : "On") + "()");
        if (manual){
            Bundle soundBundle = new Bundle();
            soundBundle.putString("sound", value ? "on" : "off");
            activity.manager.analytics.logEvent("soundToggle", soundBundle);
        }
    }

    private void runCommand(String command){
        controller.binding.webView.loadUrl(command);
    }
}
