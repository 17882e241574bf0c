/*
 * Toolbar button whose tap, after the shared haptic, analytics and press animation, calls the game
 * controller's tappedPrevious; the controller must already be assigned.
 */
package com.lansavel.fribble.View.Components.Bar.Buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lansavel.fribble.databinding.ComponentsButtonPreviousBinding;

public class PreviousButton extends ToolBarButton {
    ComponentsButtonPreviousBinding binding;

    public PreviousButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ComponentsButtonPreviousBinding.inflate(LayoutInflater.from(context), this, true);
        button = Buttons.previous;
    }

    @Override
    public void buttonTapped(View view) {
        super.buttonTapped(view);
        controller.tappedPrevious();
    }
}
