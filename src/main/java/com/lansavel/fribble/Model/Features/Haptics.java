/*
 * Each constant is a vibration of fixed length in milliseconds. tap plays it only while the
 * vibration setting is on, which it is by default.
 */
package com.lansavel.fribble.Model.Features;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.lansavel.fribble.MainActivity;

import java.util.Objects;

public enum  Haptics {

    light((short) 30),
    medium((short) 35),
    heavy((short) 150);

    public short duration;

    Haptics(short duration) {
        this.duration = duration;
    }

    public void tap(MainActivity activity) {
        if (SettingType.vibration.get(activity)) {
            try {
                // From API 26, a one-shot effect with amplitude 3 is used, and older releases use
                // the plain duration call. A missing vibrator service is caught and skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ((Vibrator) Objects.requireNonNull(activity.getSystemService(Context.VIBRATOR_SERVICE))).vibrate(VibrationEffect.createOneShot(duration, 3));
                } else {
                    ((Vibrator) Objects.requireNonNull(activity.getSystemService(Context.VIBRATOR_SERVICE))).vibrate(duration);
                }
            } catch (NullPointerException ignored) {
            }
        }
    }
}
