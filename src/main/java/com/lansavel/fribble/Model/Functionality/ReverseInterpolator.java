package com.lansavel.fribble.Model.Functionality;

import android.animation.TimeInterpolator;

/**
 * Runs an animation backwards: the start of the time maps to its end and the end to its start.
 */
public class ReverseInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        return 1f - input;
    }
}
