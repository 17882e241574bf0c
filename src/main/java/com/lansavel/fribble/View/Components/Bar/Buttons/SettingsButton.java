/*
 * Toolbar button that turns half a rotation on each tap and records whether it is open or closed
 * in isOpen.
 */
package com.lansavel.fribble.View.Components.Bar.Buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lansavel.fribble.R;
import com.lansavel.fribble.databinding.ComponentsButtonSettingsBinding;

public class SettingsButton extends ToolBarButton {
    public boolean isOpen = false;
    ComponentsButtonSettingsBinding binding;

    public SettingsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ComponentsButtonSettingsBinding.inflate(LayoutInflater.from(context), this, true);
        button = Buttons.settings;
    }

    @Override
    public void buttonTapped(View view) {
        super.buttonTapped(view);
        toggle();
    }

    public void toggle() {
        // XOR with true flips the flag. The button turns counter-clockwise when opening and
        // clockwise when closing, so after two taps it is back at its starting angle.
        isOpen ^= true;
        if (isOpen) activity.manager.animation.animateView(this, R.animator.rotate_ccw_half);
        else activity.manager.animation.animateView(this, R.animator.rotate_cw_half);
    }
}
