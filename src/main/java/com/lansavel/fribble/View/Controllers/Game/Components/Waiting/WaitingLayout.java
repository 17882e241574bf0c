/*
 * Runs the waiting sheet shown before a game opens. The icon and label slide in, then a shuffle
 * cycles through random games with slowing swaps before landing on the active game. The progress
 * bars fill, and finally the sheet fades out and hides. All timing is chained through main-looper
 * Handler posts, with each step scheduling the next. Every step checks the network first and stops
 * the chain when offline; exit shows an internet error snack in that case. enterWithGame skips the
 * shuffle, and controller must be assigned before exit runs.
 */
package com.lansavel.fribble.View.Controllers.Game.Components.Waiting;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Features.Haptics;
import com.lansavel.fribble.Model.Features.Networking;
import com.lansavel.fribble.Model.Game.Games;
import com.lansavel.fribble.R;
import com.lansavel.fribble.View.Controllers.Game.GameController;
import com.lansavel.fribble.View.Snacks.Types.ErrorSnacks;
import com.lansavel.fribble.databinding.ComponentsWaitingBinding;

import java.util.Objects;

public class WaitingLayout extends ConstraintLayout {

    final MainActivity activity;
    ComponentsWaitingBinding binding;
    public GameController controller;
    /**
     * The game shown by the previous shuffle step. It is passed back to Games.randomGame together
     * with the active game, and it persists between runs.
     */
    Games shuffledGame;

    public WaitingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (MainActivity) context;
        binding = ComponentsWaitingBinding.inflate(LayoutInflater.from(context),this, true);
    }

    /**
     * Shows only the indeterminate waiting indicator and slides the whole layout up from the
     * bottom.
     */
    public void enterEmpty() {
        binding.progressWaiting.setVisibility(View.VISIBLE);
        binding.progress.reset();

        binding.banner.setVisibility(View.INVISIBLE);
        binding.boxIcon.setVisibility(View.INVISIBLE);
        binding.icon.setVisibility(View.INVISIBLE);
        binding.label.setVisibility(View.INVISIBLE);
        binding.progress.setVisibility(View.INVISIBLE);

        activity.manager.animation.enterView(this, R.animator.sheet_enter_bottom, 0);
    }

    /**
     * Leaves the same content hidden as enterEmpty, but the layout appears at once with no
     * animation.
     */
    public void show() {
        binding.progress.reset();
        binding.banner.setVisibility(View.INVISIBLE);
        binding.boxIcon.setVisibility(View.INVISIBLE);
        binding.icon.setVisibility(View.INVISIBLE);
        binding.label.setVisibility(View.INVISIBLE);
        binding.progress.setVisibility(View.INVISIBLE);
        binding.progressWaiting.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
    }

    /**
     * Hides the content, then staggers its entry at 300, 400 and 550 ms. The shuffle begins at 250
     * ms with 40 ms steps.
     */
    public void enter() {
        binding.progress.reset();
        binding.boxIcon.setVisibility(View.INVISIBLE);
        binding.icon.setVisibility(View.INVISIBLE);
        binding.label.setVisibility(View.INVISIBLE);
        binding.progress.setVisibility(View.INVISIBLE);
        binding.progressWaiting.setVisibility(View.INVISIBLE);

        activity.manager.animation.enterView(binding.boxIcon, R.animator.sheet_enter_bottom, 300);
        activity.manager.animation.enterView(binding.icon, R.animator.sheet_enter_bottom, 300);
        activity.manager.animation.enterView(binding.label, R.animator.sheet_enter_bottom, 400);
        activity.manager.animation.enterView(binding.progress, R.animator.sheet_enter_bottom, 550);
        binding.banner.enter();

        new Handler(Looper.getMainLooper()).postDelayed(
                () -> animateIcon(0, 40),
                250
        );
    }

    /**
     * Unlike enter, it does not hide the content first, and it uses a shorter stagger of 0, 100
     * and 250 ms. The shuffle still starts at 250 ms.
     */
    public void enterFirst() {
        binding.progress.reset();
        binding.progressWaiting.setVisibility(View.INVISIBLE);

        activity.manager.animation.enterView(binding.boxIcon, R.animator.sheet_enter_bottom, 0);
        activity.manager.animation.enterView(binding.icon, R.animator.sheet_enter_bottom, 0);
        activity.manager.animation.enterView(binding.label, R.animator.sheet_enter_bottom, 100);
        activity.manager.animation.enterView(binding.progress, R.animator.sheet_enter_bottom, 250);
        binding.banner.enter();

        new Handler(Looper.getMainLooper()).postDelayed(
                () -> animateIcon(0, 40),
                250
        );
    }

    public void enterWithGame() {
        binding.progress.reset();
        binding.boxIcon.setVisibility(View.INVISIBLE);
        binding.icon.setVisibility(View.INVISIBLE);
        binding.label.setVisibility(View.INVISIBLE);
        binding.progress.setVisibility(View.INVISIBLE);
        binding.progressWaiting.setVisibility(View.INVISIBLE);

        // requireNonNull throws if there is no active game, so one must be set before this is
        // called.
        binding.icon.setImageResource(Objects.requireNonNull(activity.model.activeGame.getValue()).image());
        binding.icon.setClipToOutline(true);
        binding.label.setText(Objects.requireNonNull(activity.model.activeGame.getValue()).titleVertical());

        activity.manager.animation.enterView(binding.boxIcon, R.animator.sheet_enter_bottom, 300);
        activity.manager.animation.enterView(binding.icon, R.animator.sheet_enter_bottom, 300);
        activity.manager.animation.enterView(binding.label, R.animator.sheet_enter_bottom, 400);
        activity.manager.animation.enterView(binding.progress, R.animator.sheet_enter_bottom, 550);
        binding.banner.enter();

        // Progress starts at 550 ms, the same moment the progress bars begin their entry.
        new Handler(Looper.getMainLooper()).postDelayed(
                this::startProgress,
                550
        );
    }

    // Cycles through random games with growing delays, then settles on the active game
    private void animateIcon( int times, long duration) {
        // The offline check runs on every step, so losing the connection mid-shuffle stops on
        // whatever game is showing, without progress or exit.
        if (!Networking.isNetworkConnected(activity)) {
            return;
        }
        Games activeGame = activity.model.activeGame.getValue();
        // Only NullPointerExceptions thrown synchronously in this block are swallowed, ending the
        // chain. The delayed image swap inside setTitleAndLabel runs outside this try.
        try {
            // Trace from (0, 40): for times 0 to 11 the step durations are 40, 40, 80, 120 and so
            // on up to 440, which is 2680 ms in all. The call with times 12 then shows the active
            // game over 480 ms, so progress starts 3160 ms after the first step.
            if (times < 12) {
                shuffledGame = Games.randomGame(
                        activity,
                        activeGame,
                        shuffledGame
                );
                setTitleAndLabel(shuffledGame, duration);
                // The next step waits for this step's duration, and each duration is 40 ms longer
                // than the last, which slows the shuffle.
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> animateIcon(times + 1, 40 * (times + 1)),
                        duration
                );
            } else {
                setTitleAndLabel(activeGame, duration);
                new Handler(Looper.getMainLooper()).postDelayed(
                        this::startProgress,
                        duration
                );
            }
        } catch (NullPointerException ignored) {}
    }

    /**
     * Splits duration into thirds. The out animations run for the first third, then the image and
     * text swap and the in animations run for the second third, and a haptic tap fires after that.
     * For 480 ms, the swap happens at 160 ms and the tap at 320 ms.
     */
    private void setTitleAndLabel(Games game, long duration) {
        AnimatorSet iconOut = (AnimatorSet) AnimatorInflater.loadAnimator(
                activity,
                R.animator.game_out
        );
        iconOut.setTarget(binding.icon);
        iconOut.getChildAnimations().forEach((anim) -> {
            anim.setDuration(duration / 3);
        });
        iconOut.start();

        AnimatorSet labelOut = (AnimatorSet) AnimatorInflater.loadAnimator(
                activity,
                R.animator.label_out
        );
        labelOut.setTarget(binding.label);
        labelOut.getChildAnimations().forEach((anim) -> {
            anim.setDuration(duration / 3);
        });
        labelOut.start();

        binding.boxIcon.setClipToOutline(true);
        binding.icon.setClipToOutline(true);

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Uses the same image() and titleVertical() fields that enterWithGame shows.
            binding.icon.setImageResource(game.image());
            binding.label.setText(game.titleVertical());

            binding.boxIcon.setClipToOutline(true);
            binding.icon.setClipToOutline(true);

            AnimatorSet iconIn = (AnimatorSet) AnimatorInflater.loadAnimator(
                    activity,
                    R.animator.game_in
            );
            iconIn.setTarget(binding.icon);
            iconIn.getChildAnimations().forEach((anim) -> {
                anim.setDuration(duration / 3);
            });
            iconIn.start();

            AnimatorSet labelIn = (AnimatorSet) AnimatorInflater.loadAnimator(
                    activity,
                    R.animator.label_in
            );
            labelIn.setTarget(binding.label);
            labelIn.getChildAnimations().forEach((anim) -> {
                anim.setDuration(duration / 3);
            });
            labelIn.start();

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Haptics.medium.tap(activity);
            }, duration / 3);
        }, duration / 3);
    }

    /**
     * Fills the bars and schedules exit 2000 ms later, just after the 300 ms delay plus the 1500
     * ms fill has finished.
     */
    private void startProgress() {
        if (!Networking.isNetworkConnected(activity)) {
            return;
        }
        binding.progress.startProgress();
        new Handler(Looper.getMainLooper()).postDelayed(
                this::exit,
                2000
        );
    }

    /**
     * When offline, shows the snack and leaves the sheet on screen. Otherwise it fades the content
     * out together and, after 500 ms, hides the layout and shrinks the shuffle button on the
     * controller's bottom bar.
     */
    public void exit() {
        if (!Networking.isNetworkConnected(activity)) {
            activity.manager.snack.show(ErrorSnacks.internet);
            return;
        }
        activity.manager.animation.exitView(binding.boxIcon, R.animator.fade_out, 0);
        activity.manager.animation.exitView(binding.icon, R.animator.fade_out, 0);
        activity.manager.animation.exitView(binding.label, R.animator.fade_out, 0);
        activity.manager.animation.exitView(binding.progress, R.animator.fade_out, 0);

        new Handler(Looper.getMainLooper()).postDelayed(
                () -> {
                    setVisibility(View.INVISIBLE);
                    controller.binding.bottomBar.binding.buttonShuffle.shrink();
                },
                500
        );
    }
}
