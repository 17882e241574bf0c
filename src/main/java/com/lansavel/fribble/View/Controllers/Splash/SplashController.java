/*
 * Splash screen view that, once constructed, plays entrance animations on the app name,
 * description and company row, then waits for the activity's remote config before handing off.
 * startVideo schedules the animations 100 ms after construction and calls exit 750 ms after that.
 * exit polls once per second; when the config is complete, it fades this view out and swaps the
 * container fragment for the game or the tutorial, depending on whether the shuffle tutorial has
 * already been shown.
 */
package com.lansavel.fribble.View.Controllers.Splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Features.Tutorials;
import com.lansavel.fribble.R;
import com.lansavel.fribble.View.Controllers.Game.GameController;
import com.lansavel.fribble.View.Controllers.Tutorial.TutorialController;
import com.lansavel.fribble.databinding.ControllerSplashBinding;

public class SplashController extends ConstraintLayout {
    
    public SplashController(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        activity = (MainActivity) context;
        binding = ControllerSplashBinding.inflate(LayoutInflater.from(context), this, true);
        
        startVideo();
    }
    ControllerSplashBinding binding;
    
    final MainActivity activity;
    
    private void startVideo() {
        // Only a view that isn't already visible gets the sequence, and setting VISIBLE next makes
        // any repeat call return here.
        if (this.getVisibility() == VISIBLE) return;
        this.setVisibility(VISIBLE);
    
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
        
            activity.manager.animation.enterView(binding.labelApp, R.animator.fade_in_expand, 150);
            activity.manager.animation.enterView(binding.labelDescription, R.animator.fade_in_expand, 250);
            activity.manager.animation.enterView(binding.iconCompany, R.animator.subitem_enter_bottom, 300);
            activity.manager.animation.enterView(binding.labelCompany, R.animator.subitem_enter_bottom, 300);
        
            new Handler(Looper.getMainLooper()).postDelayed(this::exit, 750);
        }, 100);
    }
    
    private void enter() {
    
    }
    
    /**
     * The earliest hand-off is about 1850 ms after construction: the 100 ms initial delay, 750 ms
     * until this call, then at least one 1000 ms wait.
     */
    void exit() {
        if (this.getVisibility() == VISIBLE) {
            // Checks again every second until the remote config has finished loading
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (activity.model.isRemoteConfigComplete) {
                    activity.manager.animation.exitView(this, R.animator.fade_out, 0);
                    activity.manager.fragment.beginTransaction()
                            .replace(
                                    R.id.container,
                                    Tutorials.shuffle.didShow(activity) ? new GameController() : new TutorialController()
                            ).commitNow();
                } else {
                    exit();
                }
            }, 1000);
        }
    }
}
