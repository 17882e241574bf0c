/*
 * Toolbar button that toggles the stored sound setting and applies the result to the game
 * interface and the icon.
 */
package com.lansavel.fribble.View.Components.Bar.Buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lansavel.fribble.Model.Features.SettingType;
import com.lansavel.fribble.R;
import com.lansavel.fribble.databinding.ComponentsButtonSoundBinding;

public class SoundButton extends ToolBarButton {
    ComponentsButtonSoundBinding binding;

    public SoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ComponentsButtonSoundBinding.inflate(LayoutInflater.from(context), this, true);
        button = Buttons.sound;
    }

    @Override
    public void setView() {
        super.setView();
        // The icon shows the stored setting, not the game's current audio state.
        binding.icon.setImageDrawable(ContextCompat.getDrawable(activity, SettingType.sound.get(activity) ? R.drawable.ic_volume_on : R.drawable.ic_volume_off));
    }

    @Override
    public void buttonTapped(View view) {
        super.buttonTapped(view);
        SettingType.sound.toggle(activity);
        // The setting is read back after toggling, so the branch acts on the new value: on means
        // toggleSound(true, true) and the volume-on icon.
        boolean isInSoundMode = SettingType.sound.get(activity);
        try {
            if (!isInSoundMode) {
                controller.gameInterface.toggleSound(false, true);
                binding.icon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_volume_off));
            } else {
                controller.gameInterface.toggleSound(true, true);
                binding.icon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_volume_on));
            }
        } catch (Exception ignored) {}
    }
}
