/*
 * Toolbar button whose tap, after the shared haptic, analytics and press animation, calls the game
 * controller's reload through the refresh layout.
 */
package com.lansavel.fribble.View.Components.Bar.Buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lansavel.fribble.databinding.ComponentsButtonRefreshBinding;

public class ReloadButton extends ToolBarButton {
    ComponentsButtonRefreshBinding binding;

    public ReloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ComponentsButtonRefreshBinding.inflate(LayoutInflater.from(context), this, true);
        button = Buttons.reload;
    }

    @Override
    public void buttonTapped(View view) {
        super.buttonTapped(view);
        controller.reload();
    }
}
