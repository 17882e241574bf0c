/*
 * Plays view animations loaded from animator XML resources and shows or hides views around them,
 * mostly on the main looper after a given delay in milliseconds. A single preference flag, read by
 * isAnimating under SettingType.animations' name, decides whether enter and exit animations play;
 * when it is off, views only change visibility after the delay. The constructor runs checkMemory
 * on a background thread, and that check sets the flag from the device's total memory. One-shot
 * helpers such as shake and rotate play whatever the flag says, and the scrollTo methods animate
 * scrolling over 300 ms.
 */
package com.lansavel.fribble.Model.Features;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Functionality.ReverseInterpolator;
import com.lansavel.fribble.R;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnimationManager {

    /**
     * Serves as the Context for inflating animators and reaching system services. It is also the
     * source of shared preferences and of manager.animation.
     */
    private final MainActivity activity;

    public AnimationManager(MainActivity activity) {
        this.activity = activity;
        // The memory check runs off the main thread; until it writes, isAnimating returns the
        // stored value or true. Its thread ends once the check has run.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this::checkMemory);
        executor.shutdown();
    }

    /**
     * Sets the view VISIBLE in the same posted step that starts the animation, so the animator
     * controls the first visible frame. With animations off, the view just appears after delay ms.
     * A NullPointerException, for instance from an unset manager or a null view, silently drops
     * the whole step.
     */
    public void enterView(View view, int animation, int delay) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                if (activity.manager.animation.isAnimating()) {
                    // The resource must inflate to an AnimatorSet. Any other root fails this cast
                    // with a ClassCastException, which is not caught.
                    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(activity, animation);
                    set.setTarget(view);
                    set.start();
                }
                view.setVisibility(View.VISIBLE);
            } catch (NullPointerException ignored) {
            }
        }, delay);
    }

    /**
     * force plays the animation even when the flag is off. The non-short-circuit | still reads the
     * flag, but the result matches ||.
     */
    public void enterView(View view, int animation, int delay, boolean force) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                if (force | activity.manager.animation.isAnimating()) {
                    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(activity, animation);
                    set.setTarget(view);
                    set.start();
                }
                view.setVisibility(View.VISIBLE);
            } catch (NullPointerException ignored) {
            }
        }, delay);
    }

    /**
     * Starts the exit animation after delay ms. When it ends, waits another 100 ms, hides the
     * view, then replays the same animator at zero duration through ReverseInterpolator while the
     * view is invisible. With animations off, it only hides the view after delay ms.
     */
    public void exitView(View view, int animation, int delay) {
        if (activity.manager.animation.isAnimating()) {

            AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(activity, animation);
            set.setTarget(view);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Clearing the listeners first keeps this end handler from firing again if
                    // this set is started later.
                    set.removeAllListeners();
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        view.setVisibility(View.INVISIBLE);
                        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(activity, animation);
                        set.setTarget(view);
                        // Zero duration applies the interpolated values at once, so no movement is
                        // seen.
                        set.setDuration(0);
                        set.setInterpolator(new ReverseInterpolator());
                        set.start();
                    }, 100);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            // The start is posted after delay ms rather than set through setStartDelay. A
            // NullPointerException or IllegalStateException at start is ignored, and the view
            // stays as it was.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                try {
                    set.start();
                } catch (NullPointerException | IllegalStateException ignored) {
                }
            }, delay);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                try {
                    view.setVisibility(View.INVISIBLE);
                } catch (NullPointerException | IllegalStateException ignored) {
                }
            }, delay);
        }
    }

    /**
     * Unlike the three-argument overload, the end handler hides the view at once. The
     * zero-duration replay then gets a start delay of delay ms instead of a fixed 100 ms wait.
     * force plays the animation even when the flag is off.
     */
    public void exitView(View view, int animation, int delay, boolean force) {
        if (force | activity.manager.animation.isAnimating()) {
            AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(activity, animation);
            set.setTarget(view);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    set.removeAllListeners();
                    view.setVisibility(View.INVISIBLE);
                    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(activity, animation);
                    set.setTarget(view);
                    set.setDuration(0);
                    set.setStartDelay(delay);
                    set.setInterpolator(new ReverseInterpolator());
                    set.start();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                try {
                    set.start();
                } catch (NullPointerException | IllegalStateException ignored) {
                }
            }, delay);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                try {
                    view.setVisibility(View.INVISIBLE);
                } catch (NullPointerException | IllegalStateException ignored) {
                }
            }, delay);
        }
    }

    /**
     * Does nothing unless the view is currently VISIBLE. The final visibility is INVISIBLE only
     * when visibility equals View.INVISIBLE; any other value, for example View.VISIBLE or
     * View.GONE, ends in GONE.
     */
    public void exitView(View view, int animation, int delay, int visibility) {
        if (view.getVisibility() == View.VISIBLE) {
            if (activity.manager.animation.isAnimating()) {

                AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(activity, animation);
                set.setTarget(view);
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        set.removeAllListeners();
                        view.setVisibility(View.INVISIBLE != visibility ? View.GONE : View.INVISIBLE);
                        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(activity, animation);
                        set.setTarget(view);
                        set.setDuration(0);
                        set.setStartDelay(delay);
                        set.setInterpolator(new ReverseInterpolator());
                        set.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    try {
                        set.start();
                    } catch (NullPointerException | IllegalStateException ignored) {
                    }
                }, delay);
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    try {
                        view.setVisibility(View.INVISIBLE != visibility ? View.GONE : View.INVISIBLE);
                    } catch (NullPointerException | IllegalStateException ignored) {
                    }
                }, delay);
            }
        }
    }

    public void animateView(View view, int animation) {
        animateView(view, animation, 0);
    }

    /**
     * A delay of 0 or less keeps whatever start delay the animator resource declares, while a
     * positive delay replaces it.
     */
    public void animateView(View view, int animation, int delay) {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(activity, animation);
        set.setTarget(view);
        if (delay > 0) {
            set.setStartDelay(delay);
        }
        set.start();
    }

    /**
     * This helper and the ones after it, through shake, always play whatever isAnimating returns,
     * and none of them change visibility.
     */
    public void animateError(View view) {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.error);
        set.setTarget(view);
        set.start();
    }

    public void animateErrorInflate(View view) {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.error_inflate);
        set.setTarget(view);
        set.start();
    }

    public void animateButtonPress(View view) {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.button);
        set.setTarget(view);
        set.start();
    }

    public void animateButtonBackground(View view) {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.scale_up_x);
        set.setTarget(view);
        set.start();
    }

    public void rotate(View view) {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.rotate_cw);
        set.setTarget(view);
        set.start();
    }

    public void rotateOn(View view) {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.rotate_ccw_half);
        set.setTarget(view);
        set.start();

    }

    public void rotateOff(View view) {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.rotate_cw_half);
        set.setTarget(view);
        set.start();
    }

    public void shake(View view) {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.shake);
        set.setTarget(view);
        set.start();
    }

    // Animations stay enabled only on devices with more than ~1.1 GB of total memory
    private void checkMemory() {
        try {
            // A null ActivityManager becomes a NullPointerException at requireNonNull and is
            // caught. The flag then stays unwritten, so isAnimating keeps defaulting to true.
            final ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            final ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();

            Objects.requireNonNull(activityManager).getMemoryInfo(mi);
            long totalMemory = mi.totalMem;

            // Writes the same key that SettingType.toggle flips, so each construction replaces any
            // earlier value with this memory test.
            SettingType.animations.set(activity, totalMemory > 1.1811160064E9);
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * Reads the flag checkMemory and the settings write; it defaults to true until written.
     */
    public boolean isAnimating() {
        return activity.sharedPreferences.getBoolean(SettingType.animations.name(), true);
    }

    public void scrollTo(ScrollView scrollView, int y) {
        // With a single target value, ObjectAnimator reads the current scrollY as the start and
        // animates to y.
        ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollY", y);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    /**
     * A RecyclerView ignores scrollY, so it scrolls by the distance from its current offset.
     */
    public void scrollTo(RecyclerView recyclerView, int y) {
        // For example, at offset 500 with y 200, it scrolls by -300.
        recyclerView.smoothScrollBy(0, y - recyclerView.computeVerticalScrollOffset(), new AccelerateDecelerateInterpolator(), 300);
    }
}
