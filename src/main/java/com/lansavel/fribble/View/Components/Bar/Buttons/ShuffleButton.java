/*
 * Shuffle button that also serves as a full-area waiting cover. When attached, it starts as a 40x
 * scaled, square, waiting-coloured background with the icon hidden. shrink collapses that into the
 * round button, and a tap expands it again before handing over to the shuffle flow. canBePressed
 * blocks taps while either animation runs.
 */
package com.lansavel.fribble.View.Components.Bar.Buttons;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.lansavel.fribble.R;
import com.lansavel.fribble.databinding.ComponentsButtonShuffleBinding;

public class ShuffleButton extends ToolBarButton {
    public ComponentsButtonShuffleBinding binding;
    boolean canBePressed = true;

    public ShuffleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ComponentsButtonShuffleBinding.inflate(LayoutInflater.from(context), this, true);
        button = Buttons.shuffle;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setView reattaches the click listener, and prepare then blocks taps until shrink allows
        // them again.
        setView();
        prepare();
    }

    @Override
    public void buttonTapped(View view) {
        if (!canBePressed) return;
        canBePressed = false;
        // Runs the shared haptics and analytics without the press bounce, since this button plays
        // its own animation.
        super.buttonTapped(view, false);
        // Sound is switched off and the model shuffled before any animation starts.
        activity.controller.gameInterface.toggleSound(false, false);
        activity.model.shuffle(activity);
        GradientDrawable buttonDrawable = (GradientDrawable) binding.background.getBackground();
        buttonDrawable.setColor(ContextCompat.getColor(activity, R.color.iconPrimary));
        activity.manager.animation.animateView(binding.background, R.animator.scale_up);
        activity.manager.animation.animateView(binding.buttonShuffle, R.animator.shuffle_pressed);
        activity.manager.animation.animateView(binding.buttonShuffle, R.animator.fade_out, 200);
        // Timeline from the tap: at 0 ms the background scales up and the icon plays its press
        // animation. At 200 ms the corner radius falls to 0 and the colour blends to the waiting
        // colour over 600 ms. At 820 ms, just after both finish, the waiting layout shows, taps
        // are allowed again and the controller is told.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ValueAnimator animator = ValueAnimator.ofFloat(getResources().getDimension(R.dimen.extra_large_horizontal_margin), 0);
            animator.setDuration(600).addUpdateListener(animation -> buttonDrawable.setCornerRadius((Float) animation.getAnimatedValue()));
            ValueAnimator colorAnimation = ValueAnimator.ofFloat(0f, 1f);
            colorAnimation.setDuration(600);
            colorAnimation.setInterpolator(new AccelerateInterpolator());
            colorAnimation.addUpdateListener(valueAnimator -> {
                float fraction = (float) valueAnimator.getAnimatedValue();
                // AccelerateInterpolator keeps the colour near iconPrimary at first and changes it
                // fastest at the end; a time fraction of 0.5 gives about 0.25 of the blend.
                buttonDrawable.setColor(ColorUtils.blendARGB(ContextCompat.getColor(activity, R.color.iconPrimary), ContextCompat.getColor(activity, R.color.backgroundWaiting), fraction));
            });
            colorAnimation.start();
            animator.start();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                controller.binding.layoutWaiting.show();
                canBePressed = true;
                activity.controller.tappedShuffle();
            }, 620);
        }, 200);
    }

    /**
     * Reverses the expansion. The colour blends from the waiting colour back to iconPrimary over
     * 800 ms, and the background scales down at once. From 200 ms the icon fades in and the
     * corners round over 400 ms. The bottom bar enters, and taps are allowed again at 600 ms.
     */
    public void shrink() {
        GradientDrawable buttonDrawable = (GradientDrawable) binding.background.getBackground();
        ValueAnimator colorAnimation = ValueAnimator.ofFloat(0f, 1f);
        colorAnimation.setDuration(800);
        colorAnimation.addUpdateListener(animator -> {
            float fraction = (float) animator.getAnimatedValue();
            buttonDrawable.setColor(ColorUtils.blendARGB(ContextCompat.getColor(activity, R.color.backgroundWaiting), ContextCompat.getColor(activity, R.color.iconPrimary), fraction));
        });
        colorAnimation.start();
        ValueAnimator cornerAnimation = ValueAnimator.ofFloat(0, getResources().getDimension(R.dimen.extra_large_horizontal_margin));
        cornerAnimation.setDuration(400).addUpdateListener(animation -> buttonDrawable.setCornerRadius((Float) animation.getAnimatedValue()));
        activity.manager.animation.animateView(binding.background, R.animator.scale_down);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            activity.manager.animation.animateView(binding.buttonShuffle, R.animator.fade_in);
            cornerAnimation.start();
        }, 200);
        controller.binding.bottomBar.enter();
        activity.manager.animation.enterView(binding.buttonShuffle, R.animator.shuffle_unpressed, 600);
        new Handler(Looper.getMainLooper()).postDelayed(() -> canBePressed = true, 600);
    }

    public void prepare() {
        canBePressed = false;
        GradientDrawable buttonDrawable = (GradientDrawable) binding.background.getBackground();
        buttonDrawable.setColor(ContextCompat.getColor(activity, R.color.backgroundWaiting));
        buttonDrawable.setCornerRadius(0);
        // Scaling the small background by 40 lets it spread far beyond the button's own bounds.
        binding.background.setScaleX(40);
        binding.background.setScaleY(40);
        binding.buttonShuffle.setAlpha(0f);
    }
}
