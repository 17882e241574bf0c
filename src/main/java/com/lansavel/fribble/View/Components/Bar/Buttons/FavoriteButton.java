/*
 * Heart button that toggles whether the current game is a favorite. It tracks the active game and
 * the favorites list from the activity's model. The heart is filled or empty according to
 * whichever of those changed last, or according to a tap on the button.
 */
package com.lansavel.fribble.View.Components.Bar.Buttons;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.lansavel.fribble.Model.Game.Games;
import com.lansavel.fribble.R;
import com.lansavel.fribble.databinding.ComponentsButtonFavoriteBinding;

import java.util.ArrayList;

public class FavoriteButton extends ToolBarButton {
    ComponentsButtonFavoriteBinding binding;
    Games activeGame;

    public FavoriteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ComponentsButtonFavoriteBinding.inflate(LayoutInflater.from(context), this, true);
        button = Buttons.favorite;
        setObservers();
    }

    private void setObservers() {
        Observer<Games> game = activeGame -> {
            this.activeGame = activeGame;
            // The icon refresh for a new game waits 1.5 s on the main thread; a tap during that
            // wait already acts on the new game, because it is stored first.
            new Handler(Looper.getMainLooper()).postDelayed(this::setView, 1500);
        };
        // Checks the list against the game stored by the other observer, so until a game arrives
        // it compares against null.
        Observer<ArrayList> favorites = favoriteGames -> binding.icon.setImageResource(favoriteGames.contains(activeGame) ? R.drawable.ic_heart_fill : R.drawable.ic_heart);
        activity.model.activeGame.observe(activity, game);
        activity.model.favorites.observe(activity, favorites);
    }

    @Override
    public void buttonTapped(View view) {
        super.buttonTapped(view);
        // Expects the active game to have been delivered by the observer before the first tap.
        activeGame.toggleFavorite(activity);
        binding.icon.setImageResource(activeGame.isFavorite(activity) ? R.drawable.ic_heart_fill : R.drawable.ic_heart);
    }

    @Override
    public void setView() {
        super.setView();
        binding.icon.setImageResource(activeGame.isFavorite(activity) ? R.drawable.ic_heart_fill : R.drawable.ic_heart);
    }
}
