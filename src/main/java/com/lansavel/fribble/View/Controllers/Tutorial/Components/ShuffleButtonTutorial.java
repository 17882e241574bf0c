/*
 * Tutorial shuffle button that pulses while attached and, on its one accepted tap, plays the
 * transition from the tutorial to the game. Attaching registers the click handler and starts a
 * looping scale animation, and detaching cancels it. A tap gives haptic feedback, fades out the
 * tutorial hand and label, and calls Tutorials.shuffle.show. It then turns this button's
 * background from a rounded, tinted shape into a square one filled with the waiting colour while
 * the other bottom bar buttons leave, and replaces the container fragment with the game 820 ms
 * later. The bottom bar must set the controller field before a tap, since the handler reads the
 * fragment's binding.
 */
package com.lansavel.fribble.View.Controllers.Tutorial.Components;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.core.graphics.ColorUtils;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Features.Haptics;
import com.lansavel.fribble.Model.Features.Tutorials;
import com.lansavel.fribble.R;
import com.lansavel.fribble.View.Controllers.Game.GameController;
import com.lansavel.fribble.View.Controllers.Tutorial.TutorialController;
import com.lansavel.fribble.databinding.ComponentsButtonShuffleTutorialBinding;

public class ShuffleButtonTutorial extends ConstraintLayout {
    
    public ShuffleButtonTutorial(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (MainActivity) context;
        binding = ComponentsButtonShuffleTutorialBinding.inflate(LayoutInflater.from(context), this, true);
    }
    public ComponentsButtonShuffleTutorialBinding binding;
    public TutorialController controller;
    
    final MainActivity activity;
    /**
     * One-way gate: the first tap clears it and nothing sets it back, so any later tap on this
     * instance does nothing.
     */
    boolean canBePressed = true;
    // The running up and down legs of the pulse loop.
    private ValueAnimator[] heartbeat;
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach registers the listener and starts the pulse loop; detach stops it.
        setOnClickListener(this::buttonTapped);
        animateHeartbeat();
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners go first, since cancel() fires onAnimationEnd, which starts the other leg.
        for (ValueAnimator animator : heartbeat) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }
    
    public void buttonTapped(View view) {
        if (!canBePressed) return;
        canBePressed = false;
        
        Haptics.medium.tap(activity);
        
        activity.manager.animation.exitView(controller.binding.bottomBar.binding.hand, R.animator.fade_out, 0);
        activity.manager.animation.exitView(controller.binding.bottomBar.binding.label, R.animator.fade_out, 0);
    
        // Tutorials.shuffle is the same entry whose didShow the splash screen checks to choose
        // between the tutorial and the game.
        Tutorials.shuffle.show(activity);
        
        // mutate() gives this view its own drawable state, so the corner and tint changes below
        // are not shared with other users of the same background resource.
        GradientDrawable background = (GradientDrawable) binding.background.getBackground().mutate();
    
        activity.manager.animation.animateView(binding.background, R.animator.scale_up);
        activity.manager.animation.animateView(binding.buttonShuffle, R.animator.shuffle_pressed);
        activity.manager.animation.animateView(binding.buttonShuffle, R.animator.fade_out, 200);
    
        activity.manager.animation.exitView(controller.binding.bottomBar.binding.buttonFavorites, R.animator.sheet_exit_bottom, 200);
        activity.manager.animation.exitView(controller.binding.bottomBar.binding.buttonFavorite, R.animator.sheet_exit_bottom, 200);
        activity.manager.animation.exitView(controller.binding.bottomBar.binding.buttonPrevious, R.animator.sheet_exit_bottom, 200);
        activity.manager.animation.exitView(controller.binding.bottomBar.binding.buttonSound, R.animator.sheet_exit_bottom, 200);
    
        // The corner radius shrinks from the extra large horizontal margin dimension to 0 between
        // 200 and 800 ms after the tap, squaring the background.
        ValueAnimator animator = ValueAnimator.ofFloat(getResources().getDimension(R.dimen.extra_large_horizontal_margin), 0);
        animator.setDuration(600);
        animator.setStartDelay(200);
        animator.addUpdateListener(valueAnimator -> background.setCornerRadius((float) valueAnimator.getAnimatedValue()));
    
        // Drives a 0 to 1 blend from iconPrimary to backgroundWaiting, applied as a SRC_ATOP
        // filter so that only the drawable's painted area is tinted. At ratio 0.5 the colour is an
        // even mix, and the accelerate curve keeps the early frames close to iconPrimary.
        ValueAnimator colorAnimation = ValueAnimator.ofFloat(0,1);
        colorAnimation.setDuration(600);
        colorAnimation.setStartDelay(200);
        colorAnimation.setInterpolator(new AccelerateInterpolator());
        colorAnimation.addUpdateListener(valueAnimator -> {
            float ratio = (float) valueAnimator.getAnimatedValue();
            
            int blendedColor = ColorUtils.blendARGB(
                    ContextCompat.getColor(activity, R.color.iconPrimary),
                    ContextCompat.getColor(activity, R.color.backgroundWaiting),
                    ratio
            );
            
            background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(blendedColor, BlendModeCompat.SRC_ATOP));
        });
        
        colorAnimation.start();
        animator.start();
        // 820 ms lets the 200 ms delay plus the 600 ms colour and corner animations finish, with
        // 20 ms to spare, before the game replaces this screen.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            activity.manager.fragment.beginTransaction()
                    .replace(R.id.container, new GameController())
                        .commitNow();
        }, 820);
    }
    
    private void animateHeartbeat() {
        // Scales this whole view from 1 to 1.2 with overshoot and back with deceleration, 300 ms
        // per leg. Each leg's end starts the other, giving a 600 ms pulse that runs until detach
        // removes the listeners.
        ValueAnimator valueAnimatorUp = ValueAnimator.ofFloat(1, 1.2f);
        valueAnimatorUp.setDuration(300);
        valueAnimatorUp.setInterpolator(new OvershootInterpolator());
        valueAnimatorUp.addUpdateListener(valueAnimator -> {
            float value = (Float) valueAnimator.getAnimatedValue();
            setScaleX(value);
            setScaleY(value);
        });
        
        ValueAnimator valueAnimatorDown = ValueAnimator.ofFloat(1.2f, 1);
        valueAnimatorDown.setDuration(300);
        valueAnimatorDown.setInterpolator(new DecelerateInterpolator());
        valueAnimatorDown.addUpdateListener(valueAnimator -> {
            float value = (Float) valueAnimator.getAnimatedValue();
            setScaleX(value);
            setScaleY(value);
        });
        
        valueAnimatorUp.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {
            }
            
            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                valueAnimatorDown.start();
            }
            
            @Override
            public void onAnimationCancel(@NonNull Animator animator) {
            }
            
            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {
            }
        });
        valueAnimatorDown.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {
            }
            
            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                valueAnimatorUp.start();
            }
            
            @Override
            public void onAnimationCancel(@NonNull Animator animator) {
            }
            
            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {
            }
        });
        // Kept so onDetachedFromWindow can reach both legs to stop them.
        heartbeat = new ValueAnimator[]{valueAnimatorUp, valueAnimatorDown};
        valueAnimatorUp.start();
    }
}
