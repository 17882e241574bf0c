/*
 * Tutorial bottom bar that inflates its layout, sets its bottom margin from the activity's padding
 * flag on each attach, and loops a bobbing hand animation. The loop starts on the first layout
 * pass after attach, when the hand has a laid-out Y. onDetachedFromWindow cancels the loop and
 * clears handLoop, so a later attach and layout start a fresh one. setController stores the
 * tutorial fragment and forwards it to the shuffle button inside this bar.
 */
package com.lansavel.fribble.View.Controllers.Tutorial.Components;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Functionality.Helper;
import com.lansavel.fribble.View.Controllers.Tutorial.TutorialController;
import com.lansavel.fribble.databinding.ComponentsBottombarTutorialBinding;

public class BottomBarTutorial extends ConstraintLayout {
 
    public BottomBarTutorial(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (MainActivity) context;
        binding = ComponentsBottombarTutorialBinding.inflate(LayoutInflater.from(context), this, true);
    }
    public TutorialController controller;
    public ComponentsBottombarTutorialBinding binding;
    final MainActivity activity;
    // The running up and down legs of the hand's loop, null until it starts and after detach.
    private ValueAnimator[] handLoop;
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after children are positioned, so the hand's Y read by animateHand is its laid-out
        // position. Only the first layout pass while attached starts the loop.
        if (handLoop == null) animateHand();
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handLoop == null) return;
        // Listeners go first, since cancel() fires onAnimationEnd, which starts the other leg.
        for (ValueAnimator animator : handLoop) {
            animator.removeAllListeners();
            animator.cancel();
        }
        handLoop = null;
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bind();
    }
    
    /**
     * The margin is 24 dp converted to pixels when the manager reports bottom padding, and 0
     * otherwise; it is written into the existing layout params of the inner root.
     */
    private void bind() {
        ((ViewGroup.MarginLayoutParams) binding.main.getLayoutParams()).bottomMargin = Helper.convertDpToPixels(activity.manager.hasBottomPadding ? 24f : 0f, activity);
    }
    
    /**
     * Builds two 300 ms animators from the hand's current Y: one moves it from y to y + 24 px with
     * overshoot, and the other returns it with deceleration. Each leg's onAnimationEnd starts the
     * other, so the hand cycles every 600 ms until the listeners are removed. For example, a hand
     * laid out at Y 500 travels to 524 and back.
     */
    private void animateHand() {
        // Y is read only once, so the loop keeps this base even if a later layout moves the hand.
        float y = binding.hand.getY();
        Log.println(Log.ASSERT, "y", y + "");
        ValueAnimator valueAnimatorUp = ValueAnimator.ofFloat(y, y + 24);
        valueAnimatorUp.setDuration(300);
        valueAnimatorUp.setInterpolator(new OvershootInterpolator());
        valueAnimatorUp.addUpdateListener(valueAnimator -> {
            float value = (Float) valueAnimator.getAnimatedValue();
            binding.hand.setY(value);
        });
        
        ValueAnimator valueAnimatorDown = ValueAnimator.ofFloat(y + 24, y);
        valueAnimatorDown.setDuration(300);
        valueAnimatorDown.setInterpolator(new DecelerateInterpolator());
        valueAnimatorDown.addUpdateListener(valueAnimator -> {
            float value = (Float) valueAnimator.getAnimatedValue();
            binding.hand.setY(value);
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
        
        // Stored before starting, so later onLayout calls see a non-null loop and don't start a
        // second one, and so detach can reach both legs.
        handLoop = new ValueAnimator[]{valueAnimatorUp, valueAnimatorDown};
        valueAnimatorUp.start();
    }
    
    /**
     * The same controller goes to the shuffle button, whose tap handler reaches the fragment's
     * binding through it, so this must be called before the button can be tapped.
     */
    public void setController(TutorialController controller) {
        this.controller = controller;
        binding.buttonShuffle.controller = controller;
    }
}
