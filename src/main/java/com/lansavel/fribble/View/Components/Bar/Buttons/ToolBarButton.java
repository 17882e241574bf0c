/*
 * Base class for toolbar buttons. It wires clicks to buttonTapped while attached and slides the
 * button in and out with sheet animations. On each tap it logs the subclass's Buttons value and
 * plays a haptic off the main thread.
 */
package com.lansavel.fribble.View.Components.Bar.Buttons;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Features.Haptics;
import com.lansavel.fribble.R;
import com.lansavel.fribble.View.Controllers.Game.GameController;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ToolBarButton extends ConstraintLayout {
    public GameController controller;
    public MainActivity activity;
    protected Buttons button;

    public ToolBarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Requires a MainActivity context; any other context throws ClassCastException.
        activity = (MainActivity) context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setOnClickListener(this::buttonTapped);
    }

    @Override
    protected void onDetachedFromWindow() {
        setOnClickListener(null);
        super.onDetachedFromWindow();
    }

    public void enter(int delay) {
        setView();
        activity.manager.animation.enterView(this, R.animator.sheet_enter_bottom, delay);
    }

    public void exit(int delay) {
        activity.manager.animation.exitView(this, R.animator.sheet_exit_bottom, delay);
        // Clearing the listener makes an exiting button ignore taps until enter calls setView
        // again.
        setOnClickListener(null);
    }

    /**
     * Subclasses override this to refresh their state and must call super to keep the click
     * listener.
     */
    public void setView() {
        setOnClickListener(this::buttonTapped);
    }

    public void buttonTapped(View view) {
        buttonTapped(view, true);
    }

    public void buttonTapped(View view, boolean animate) {
        // Subclasses must set button in their constructor; a null value would throw on the
        // executor thread rather than here.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            Haptics.medium.tap(activity);
            Bundle bundle = new Bundle();
            bundle.putString("item_id", button.name());
            activity.manager.analytics.logEvent("buttonTapped", bundle);
        });
        // Its thread ends once the task has run.
        executor.shutdown();
        if (animate) activity.manager.animation.animateButtonPress(view);
    }
}
