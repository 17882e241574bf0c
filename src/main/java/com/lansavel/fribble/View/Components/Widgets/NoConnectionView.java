/*
 * A full overlay with one retry button that runs the game controller's connection check again. A
 * tap gives haptic feedback, animates the button press and calls checkConnection, and that call
 * decides whether this view stays visible.
 */
package com.lansavel.fribble.View.Components.Widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Features.Haptics;
import com.lansavel.fribble.Model.Functionality.ContextHelper;
import com.lansavel.fribble.View.Controllers.Game.GameController;
import com.lansavel.fribble.databinding.ComponentsNoConnectionBinding;

public class NoConnectionView extends ConstraintLayout {
    /**
     * Obtained through ContextHelper instead of by casting the context. It is used for haptics and
     * for the animation manager.
     */
    final MainActivity activity;
    ComponentsNoConnectionBinding binding;
    GameController controller;

    public NoConnectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = ContextHelper.getActivity(context);
        binding = ComponentsNoConnectionBinding.inflate( LayoutInflater.from( context ), this, true);
    }

    @Override
    protected void onAttachedToWindow() {super.onAttachedToWindow(); bindView();}

    private void bindView(){
        // The listener is bound when the view is attached, not in the constructor, and it depends
        // on controller being set before the first tap.
        binding.buttonTry.setOnClickListener(this::tapped);
    }

    public void setController(GameController controller) {
        this.controller = controller;
    }

    /**
     * Requires setController to have run first. GameController.checkConnection sets it every time
     * that method is called.
     */
    private void tapped(View view){
        Haptics.medium.tap(activity);
        activity.manager.animation.animateButtonPress(view);
        controller.checkConnection();
    }
}
