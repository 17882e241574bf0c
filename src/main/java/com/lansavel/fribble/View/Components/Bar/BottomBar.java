/*
 * A bottom toolbar view that inflates its button layout, hands the game controller to its buttons,
 * and slides them in or out together. Once attached to a window, it sets its bottom margin from
 * the activity's padding flag and refreshes the sound icon.
 */
package com.lansavel.fribble.View.Components.Bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Functionality.Helper;
import com.lansavel.fribble.View.Components.Bar.Buttons.FavoriteButton;
import com.lansavel.fribble.View.Controllers.Game.GameController;
import com.lansavel.fribble.databinding.ComponentsBottombarBinding;

public class BottomBar extends ConstraintLayout {
    final MainActivity activity;
    public ComponentsBottombarBinding binding;
    public FavoriteButton favoriteButton;
    GameController controller;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast requires this view to be inflated with a MainActivity context; any other
        // context throws ClassCastException.
        activity = (MainActivity) context;
        binding = ComponentsBottombarBinding.inflate(LayoutInflater.from(activity), this, true);
        favoriteButton = binding.buttonFavorite;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bind();
    }

    /**
     * Only the favorites, shuffle, sound and previous buttons receive the controller here; this
     * must run before any of them is tapped.
     */
    public void setController(GameController controller) {
        this.controller = controller;
        binding.buttonFavorites.controller = controller;
        binding.buttonShuffle.controller = controller;
        binding.buttonSound.controller = controller;
        binding.buttonPrevious.controller = controller;
    }

    private void bind() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.main.getLayoutParams();
        // Sets a 24 dp margin when the activity reports bottom padding, otherwise 0, converted to
        // pixels for the screen density.
        layoutParams.bottomMargin = Helper.convertDpToPixels(activity.manager.hasBottomPadding ? 24.0F : 0.0F, activity);
        binding.buttonSound.setView();
    }

    public void enter() {
        // Enter and exit animate the same four buttons; the shuffle button is not animated here.
        binding.buttonFavorites.enter(50);
        binding.buttonFavorite.enter(50);
        binding.buttonPrevious.enter(50);
        binding.buttonSound.enter(50);
    }

    public void exit() {
        binding.buttonFavorites.exit(100);
        binding.buttonFavorite.exit(100);
        binding.buttonPrevious.exit(100);
        binding.buttonSound.exit(100);
    }
}
