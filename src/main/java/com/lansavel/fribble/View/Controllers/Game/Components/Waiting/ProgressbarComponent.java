/*
 * Wraps two progress bars and a backing view that fill together during the waiting screen. reset
 * hides the backing and returns both bars to 0 of 100, the same state that is set on window
 * attach. startProgress fades the backing in and animates both bars from their current value to
 * 100. The context must be a MainActivity, whose animation manager runs the fade.
 */
package com.lansavel.fribble.View.Controllers.Game.Components.Waiting;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.R;
import com.lansavel.fribble.databinding.ComponentsProgressBarBinding;

public class ProgressbarComponent extends LinearLayout {

    MainActivity activity;
    ComponentsProgressBarBinding binding;

    public ProgressbarComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast throws ClassCastException if the view is inflated with any other kind of
        // context.
        activity = (MainActivity) context;
        binding = ComponentsProgressBarBinding.inflate(LayoutInflater.from(context),this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Repeats the reset so that a view reattached to a window starts empty.
        binding.progressBack.setVisibility(View.INVISIBLE);
        binding.progressFirst.setMax(100);
        binding.progressFirst.setProgress(0);
        binding.progressSecond.setMax(100);
        binding.progressSecond.setProgress(0);
    }

    public void reset() {
        binding.progressBack.setVisibility(View.INVISIBLE);
        binding.progressFirst.setMax(100);
        binding.progressFirst.setProgress(0);
        binding.progressSecond.setMax(100);
        binding.progressSecond.setProgress(0);
    }

    public void startProgress() {
        activity.manager.animation.enterView(
                binding.progressBack,
                R.animator.fade_in,
                0
        );

        animateProgress(binding.progressFirst);
        animateProgress(binding.progressSecond);
    }

    /**
     * Drives the bar's progress property. After 300 ms it accelerates from the current value to
     * 100 over 1500 ms, so a bar starting at 0 is full 1.8 s after the call.
     */
    private void animateProgress(ProgressBar bar) {
        ObjectAnimator animation = ObjectAnimator.ofInt(
                bar,
                "progress",
                bar.getProgress(),
                100
        );
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(1500);
        animation.setStartDelay(300);
        animation.start();
    }
}
