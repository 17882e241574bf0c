/*
 * Toolbar button that, after the shared tap handling, opens the favorites view held in the game
 * controller's binding; the controller must be assigned first.
 */
package com.lansavel.fribble.View.Components.Bar.Buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lansavel.fribble.databinding.ComponentsButtonFavoritesBinding;

public class FavoritesButton extends ToolBarButton {
    ComponentsButtonFavoritesBinding binding;

    public FavoritesButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ComponentsButtonFavoritesBinding.inflate(LayoutInflater.from(context), this, true);
        button = Buttons.favorites;
    }

    @Override
    public void buttonTapped(View view) {
        super.buttonTapped(view);
        controller.binding.favorites.enter();
    }
}
