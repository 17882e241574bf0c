/*
 * A bottom sheet that lists favorite games with a search box and a second list of recent games,
 * wired to the game controller. The constructor only inflates the layout. onAttachedToWindow
 * builds the text, editor-action and scroll listeners. enter() registers them, observes the
 * model's favorites and fills both lists after a short delay. exit() detaches the search, scroll
 * and button listeners and animates the sheet out. Each favorites delivery goes through
 * setFavorites, which compares it with the previous list to tell the adapter whether an item was
 * added or removed. That previous list is also the source that search filters.
 */
package com.lansavel.fribble.View.Controllers.Game.Components.Favorites;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Features.Haptics;
import com.lansavel.fribble.Model.Functionality.Helper;
import com.lansavel.fribble.Model.Game.Games;
import com.lansavel.fribble.R;
import com.lansavel.fribble.View.Controllers.Game.Components.Favorites.adapters.FavoritesRVA;
import com.lansavel.fribble.View.Controllers.Game.Components.Favorites.adapters.RecentsRVA;
import com.lansavel.fribble.View.Controllers.Game.GameController;
import com.lansavel.fribble.databinding.ComponentsFavoritesBinding;

import java.util.ArrayList;

public class FavoritesView extends ConstraintLayout {
    public MainActivity activity;
    public GameController controller;
    /**
     * The last list delivered by the favorites observer. It is the baseline setFavorites compares
     * against and the list that search filters.
     */
    private ArrayList<Games> favorites;
    private ArrayList<Games> recents;
    private final ComponentsFavoritesBinding binding;
    /**
     * Created by the first non-empty favorites list and then reused for the life of the view.
     */
    private FavoritesRVA adapterFavorites;
    private RecentsRVA adapterRecents;
    private TextWatcher textWatcher;
    private TextView.OnEditorActionListener actionListener;
    private RecyclerView.OnScrollListener scrollListener;


    public FavoritesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The context must be the MainActivity itself, because any other context fails this cast.
        activity = (MainActivity) context;
        binding = ComponentsFavoritesBinding.inflate( LayoutInflater.from( context ), this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listeners are only built here. bindView, called from enter(), is what registers them
        // on the views.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().toLowerCase());}
        };
        actionListener = (view, actionId, event) -> {
            // The action ID is IME_NULL when the call comes from an Enter key. Returning false
            // leaves that event unhandled. Any other IME action hides the keyboard, clears focus
            // and consumes the action.
            if (actionId == EditorInfo.IME_NULL) { return false;}
            hideKeyboard();
            binding.search.clearFocus();
            return true;
        };
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) dismiss the keyboard, so scrolling back up
                // leaves it open.
                if (dy > 0){
                    hideKeyboard();
                }
            }
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {super.onScrollStateChanged(recyclerView, newState);}
        };
    }

    private void bindView(){
        binding.layoutNoItems.button.setOnClickListener(this::buttonAddTapped);
        binding.buttonDismiss.setOnClickListener(this::buttonDismissTapped);
        // Tapping the sheet's main container dismisses it in the same way as the dismiss button.
        binding.main.setOnClickListener(this::buttonDismissTapped);

        binding.search.addTextChangedListener(textWatcher);
        binding.search.setOnEditorActionListener(actionListener);
        binding.search.setOnClickListener(view-> activity.showSoftKeyboard(binding.search));
        binding.recyclerFavorites.addOnScrollListener(scrollListener);
        // Runs on every enter(). setObserver clears earlier observers first, so opening the sheet
        // repeatedly does not stack them.
        setObserver();
    }

    public void enter(){
        bindView();
        activity.manager.animation.enterView(binding.main, R.animator.sheet_enter_bottom, 0);
        activity.manager.animation.enterView(binding.buttonDismiss, R.animator.sheet_enter_bottom, 300);
        // The adapters are attached 150 ms later on the main thread. adapterFavorites can still be
        // null at this point, and in that case setFavorites attaches it once it creates it. The
        // recents adapter is rebuilt from Games.recentGames on every enter.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            binding.recyclerFavorites.setAdapter(adapterFavorites);

            adapterRecents = new RecentsRVA(activity, controller, Games.recentGames(activity));
            binding.recyclerRecents.setAdapter(adapterRecents);
        }, 150);
    }

    public void exit(){
        binding.layoutNoItems.button.setOnClickListener(null);
        binding.buttonDismiss.setOnClickListener(null);

        binding.search.setOnEditorActionListener(null);
        binding.search.setOnClickListener(null);
        binding.search.removeTextChangedListener(textWatcher);
        binding.recyclerFavorites.removeOnScrollListener(scrollListener);

        activity.manager.animation.exitView(binding.main, R.animator.sheet_exit_bottom, 0);
        // The dismiss button is hidden 300 ms later on the main thread instead of being animated
        // with the sheet.
        new Handler(Looper.getMainLooper()).postDelayed( () -> binding.buttonDismiss.setVisibility(INVISIBLE), 300);
    }

    private void search(@NonNull String text){
        // Until the first favorite creates the adapter there is nothing to filter.
        if (adapterFavorites == null) return;
        // Queries of up to two characters show the full list. For example, "ab" resets the filter,
        // while "abc" is matched against names.
        if (text.length() <= 2){
            adapterFavorites.updateData(favorites);
        } else {
            ArrayList<Games> matchedGames = new ArrayList<>();
            // A query containing spaces is split into words, and a game is kept when any word
            // matches its name. For example, "big cat" tests each favorite against "big" and then
            // against "cat".
            if (text.contains(" ")){
                for (String chunk : text.split(" ")) {
                    for (short i=0;i<favorites.size(); i++){
                        Games game = favorites.get(i);
                        if (Helper.search(game.name(), chunk)){ matchedGames.add(game); }
                    }
                }
            } else {
                for (short i=0;i<favorites.size(); i++){
                    Games game = favorites.get(i);
                    if (Helper.search(game.name(), text)){ matchedGames.add(game); }
                }
            }
            // An empty result falls back to the full list instead of showing nothing.
            if (!matchedGames.isEmpty()){
                adapterFavorites.updateData(matchedGames);
            } else {
                adapterFavorites.updateData(favorites);
            }
        }
    }

    private void setObserver(){
        final Observer<ArrayList> favoritesObserver = this::setFavorites;
        // This removes every observer that activity.controller owns on favorites, not only this
        // one, so each call leaves exactly one. The lifecycle of that fragment decides when
        // delivery stops.
        activity.model.favorites.removeObservers(activity.controller);
        activity.model.favorites.observe(activity.controller, favoritesObserver);
    }

    private void buttonAddTapped(View view){
        activity.manager.animation.animateButtonPress(view);
        Haptics.medium.tap(activity);
        // Feedback plays even when no game is active, and only the toggle is skipped.
        Games activeGame = activity.model.activeGame.getValue(); if (activeGame == null) return;
        activeGame.toggleFavorite(activity);
        // Any exception while refreshing the bottom bar's favorite button, for example from a null
        // controller, is ignored.
        try {
            controller.binding.bottomBar.favoriteButton.setView();
        } catch (Exception ignored){}
    }

    private void buttonDismissTapped(View view){
        Haptics.medium.tap(activity);
        exit();
    }

    public void setFavorites(ArrayList<Games> newFavorites){
        // Null and empty both count as no favorites: the list fades out and the empty-state layout
        // fades in.
        if (newFavorites == null || newFavorites.isEmpty()){
            activity.manager.animation.exitView(binding.recyclerFavorites, R.animator.fade_out, 0);
            activity.manager.animation.enterView(binding.layoutNoItems.getRoot(), R.animator.fade_in, 0);
        } else {
            if (adapterFavorites == null){
                adapterFavorites = new FavoritesRVA(activity,controller, newFavorites);
            } else {
                // A longer list means a favorite was added. Otherwise one is treated as removed,
                // and its old position is searched for.
                if (newFavorites.size() > favorites.size()){
                    adapterFavorites.addData(newFavorites);
                } else {
                    // position of the first old favorite missing from the new list
                    short removedIndex = 0;
                    // For example, with old [A, B, C] and new [A, C], i=1 finds B missing, so
                    // removedIndex is 1. If no item is missing, it stays 0.
                    for (short i=0;i<favorites.size(); i++){
                        if (!newFavorites.contains(favorites.get(i))){
                            removedIndex = i;
                            break;
                        }
                    }
                    adapterFavorites.removeData(newFavorites, removedIndex);
                }
            }
            // These visibility checks stop the fade animations from replaying on every update.
            if (binding.layoutNoItems.getRoot().getVisibility() == VISIBLE)
                activity.manager.animation.exitView(binding.layoutNoItems.getRoot(), R.animator.fade_out, 0);
            if (binding.recyclerFavorites.getVisibility() == INVISIBLE)
                activity.manager.animation.enterView(binding.recyclerFavorites, R.animator.fade_in, 0);
            // Attaches the adapter here when the delayed attach in enter() ran before the adapter
            // existed.
            if (binding.recyclerFavorites.getAdapter() == null)
                binding.recyclerFavorites.setAdapter(adapterFavorites);
        }
        // Stored only after the adapter has been updated, so the comparison above used the
        // previous list.
        favorites = newFavorites;
    }

    public void hideKeyboard(){
        try {
            // A NullPointerException from a missing service is swallowed, so hiding the keyboard
            // is best-effort.
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
        } catch (NullPointerException ignored){}
    }
}
