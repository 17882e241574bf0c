/*
 * A fragment that hosts the game WebView together with the bottom bar, favorites sheet, waiting
 * layout and no-connection overlay, and it hands itself to each of them as their controller. On
 * attach it registers itself as activity.controller. Once its view exists, it configures the
 * WebView, creates the JavaScript bridge and observes the model's active game. Each new game value
 * then logs analytics, records the start time and loads that game's URL. The tap handlers for
 * recent, favorite and previous games check the network, switch the model's game, close the
 * favorites sheet, show the waiting layout and request an interstitial one second later.
 */
package com.lansavel.fribble.View.Controllers.Game;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Ads.Interstitial.InterstitialAdType;
import com.lansavel.fribble.Model.Data.TimeManager;
import com.lansavel.fribble.Model.Features.Haptics;
import com.lansavel.fribble.Model.Features.Networking;
import com.lansavel.fribble.Model.Game.GameInterface;
import com.lansavel.fribble.Model.Game.Games;
import com.lansavel.fribble.View.Snacks.Types.ErrorSnacks;
import com.lansavel.fribble.databinding.ControllerGameBinding;

public class GameController extends Fragment {
    MainActivity activity;
    public ControllerGameBinding binding;
    public Observer<Games> observer;
    public GameInterface gameInterface;
    private final Boolean blocksWebViewTouches = false;
    boolean isBound = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
        // FavoritesView uses this reference as the lifecycle owner of its favorites observer. The
        // tap handlers below also reach the bridge through it.
        activity.controller = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here, because the fragment manager adds the
        // returned root.
        binding = ControllerGameBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logged at ASSERT priority before the flag is set, so a recreated view logs true.
        Log.println(Log.ASSERT, "GameController", "onViewCreated "+isBound);
        isBound = true;
        bindView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.println(Log.ASSERT, "GameController", "onResume "+isBound);
        // Checked again on every resume, so the overlay follows connectivity changes made while
        // the app was paused.
        checkConnection();
    }

    private void bindView() {
        // Created before the observer is registered, because setUrl attaches it to the WebView on
        // each load.
        gameInterface = new GameInterface(activity, this);
        WebSettings settings = binding.webView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        // The listener returns blocksWebViewTouches, which is final and false, so no touch is
        // consumed and every touch reaches the WebView.
        binding.webView.setOnTouchListener((v,event)-> blocksWebViewTouches);
        binding.favorites.controller = this;
        binding.bottomBar.setController(this);

        binding.layoutWaiting.controller = this;
        // Observing with the view as owner delivers the current game as soon as it is active,
        // which triggers the first page load, and drops the observer with the view.
        setObservers();
        binding.layoutWaiting.enterFirst();
    }

    private void setObservers(){
        // The method reference resolves to setUrl(Games), the overload that matches
        // Observer<Games>.
        observer = this::setUrl;
        activity.model.activeGame.observe(getViewLifecycleOwner(), observer);
    }

    private void setUrl(){
        setUrl(activity.model.activeGame.getValue());
    }

    private void setUrl(@NonNull Games activeGame){
        Bundle bundle = new Bundle();
        // The analytics event carries the game name under item_id.
        bundle.putString("item_id", activeGame.name());
        activity.manager.analytics.logEvent("gameStarted", bundle);
        TimeManager.setGameStartTime(activity);
        binding.webView.loadUrl(activeGame.url(activity));
        // Exposes gameInterface to page scripts under the name appInterface.
        binding.webView.addJavascriptInterface(gameInterface, "appInterface");
    }

    public void changeGame(Games game) {
        activity.model.changeGame(activity, game);
        binding.layoutWaiting.enterWithGame();
    }

    public void reload() {
        // Seeds the LiveData from the stored active game when it has no value yet; its observer
        // then loads the page.
        if (activity.model.activeGame.getValue()==null) {
            activity.model.activeGame.setValue(Games.activeGame(activity));
        } else {
            // Otherwise it loads the stored game directly and leaves the LiveData value unchanged.
            setUrl(Games.activeGame(activity));
        }
    }

    public void tappedShuffle() {
        // Without a network, the error snack is shown and nothing else happens.
        if (!Networking.isNetworkConnected(activity)){
            activity.manager.snack.show(ErrorSnacks.internet);
            return;
        }
        // With a network, the bottom bar closes and the shuffle interstitial is requested.
        // shuffle() is a separate step that opens the waiting layout.
        binding.bottomBar.exit();
        activity.ads.interstitial.show(InterstitialAdType.shuffle);
    }

    public void tappedRecent(Games game) {
        Haptics.medium.tap(activity);
        if (!Networking.isNetworkConnected(activity)){
            activity.manager.snack.show(ErrorSnacks.internet);
            return;
        }
        activity.model.changeGame(activity, game);
        // Reaches the bridge through activity.controller, which onAttach set to this fragment.
        activity.controller.gameInterface.toggleSound(false, false);
        binding.favorites.exit();
        binding.layoutWaiting.enterEmpty();
        // The interstitial is requested one second later on the main thread, after the favorites
        // sheet and waiting layout have started to change.
        new Handler(Looper.getMainLooper()).postDelayed( () ->  activity.ads.interstitial.show(InterstitialAdType.gameRecentSelected), 1000);
    }

    public void tappedFavorite(Games game) {
        Haptics.medium.tap(activity);
        if (!Networking.isNetworkConnected(activity)){
            activity.manager.snack.show(ErrorSnacks.internet);
            return;
        }
        activity.model.changeGame(activity, game);
        activity.controller.gameInterface.toggleSound(false, false);
        binding.favorites.exit();
        binding.layoutWaiting.enterEmpty();
        new Handler(Looper.getMainLooper()).postDelayed( () ->  activity.ads.interstitial.show(InterstitialAdType.gameFavoriteSelected), 1000);
    }

    public void shuffle() {
        if (!Networking.isNetworkConnected(activity)){
            activity.manager.snack.show(ErrorSnacks.internet);
            return;
        }
        binding.layoutWaiting.enter();
    }

    public void recentSelected() {
        if (!Networking.isNetworkConnected(activity)){
            activity.manager.snack.show(ErrorSnacks.internet);
            return;
        }
        binding.layoutWaiting.enterWithGame();
    }

    public void favoriteSelected() {
        if (!Networking.isNetworkConnected(activity)){
            activity.manager.snack.show(ErrorSnacks.internet);
            return;
        }
        binding.layoutWaiting.enterWithGame();
    }

    public void checkConnection() {
        // The overlay is hidden when connected and shown otherwise. The retry button in
        // NoConnectionView calls back here.
        binding.viewNoConnection.setVisibility(Networking.isNetworkConnected(activity)? View.GONE:View.VISIBLE);
        // The controller is handed over on every check, so the overlay's retry tap always has a
        // target.
        binding.viewNoConnection.setController(this);
    }

    public void tappedPrevious() {
        Haptics.medium.tap(activity);
        if (!Networking.isNetworkConnected(activity)){
            activity.manager.snack.show(ErrorSnacks.internet);
            return;
        }
        Games currentGame = activity.model.activeGame.getValue();
        // Falls back to the stored active game when the LiveData has no value yet.
        if (currentGame == null){ currentGame = Games.activeGame(activity); }
        // The previous game is worked out from the current one and then made active in the model.
        Games previousGame = currentGame.previous(activity);
        activity.model.changeGame(activity, previousGame);
        activity.controller.gameInterface.toggleSound(false, false);
        binding.favorites.exit();
        binding.layoutWaiting.enterEmpty();
        new Handler(Looper.getMainLooper()).postDelayed( () ->  activity.ads.interstitial.show(InterstitialAdType.gamePreviousSelected), 1000);
    }

    public void previousSelected() {
        if (!Networking.isNetworkConnected(activity)){
            activity.manager.snack.show(ErrorSnacks.internet);
            return;
        }
        binding.layoutWaiting.enterWithGame();
    }
}
