package com.lansavel.fribble.View.Snacks;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Game.Games;
import com.lansavel.fribble.R;
import com.lansavel.fribble.View.Snacks.Types.ErrorSnacks;
import com.lansavel.fribble.View.Snacks.Types.SuccessSnacks;
import com.lansavel.fribble.databinding.ComponentsSnackBinding;

/**
 * The manager which displays snacks.
 * A snack is a toast but with a stylized interface.
 */
public class SnackManager {
    //Properties.
    final MainActivity activity;

    //Init.

    /**
     * Creates a new instance with properties used to show snacks.
     * @param ACTIVITY MainActivity.
     */
    public SnackManager(MainActivity ACTIVITY) {
        // Kept for the manager's whole life. It is the context for inflating, resources and each
        // toast.
        activity = ACTIVITY;
    }

    //Show.

    /**
     * Shows an error snack with a given type.
     * @param TYPE The type of error.
     */
    public void show(ErrorSnacks TYPE) {
        // Any failure while building the snack (string, drawable, inflation) is swallowed, and the
        // snack is simply not shown.
        try {

            //Get binding.
            ComponentsSnackBinding binding = getBinding();
            // A null binding means inflation failed in getBinding, so there is nothing to show.
            if (binding == null) {
                return;
            }

            //Set properties.
            binding.label.setText(TYPE.title(activity));
            // Error snacks use the cancel icon tinted red. Success snacks use the check icon
            // tinted green.
            binding.icon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_cancel));
            binding.icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorRed)));

            //Show.
            show(binding);

        } catch (Exception e) {
            //Layout may be an issue here.
        }
    }

    /**
     * Shows an error snack with a given type and game to target.
     * @param TYPE The type of error.
     * @param GAME The game that was acted upon.
     */
    public void show(ErrorSnacks TYPE, Games GAME) {
        // Works like the plain error snack, but every "XXXX" in the title is replaced by the
        // game's title. A title without the marker is shown unchanged.
        try {

            //Get binding.
            ComponentsSnackBinding binding = getBinding();
            if (binding == null) {
                return;
            }

            //Get title.
            String title = TYPE.title(activity);

            //Replace marker.
            title = title.replace("XXXX", GAME.titleHorizontal(activity));

            //Set the label and icon values.
            binding.label.setText(title);
            binding.icon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_cancel));
            binding.icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorRed)));

            //Show binding.
            show(binding);

        } catch (Exception e) {
            //Layout may be an issue here.
        }
    }

    /**
     * Shows a success snack with a given type.
     * @param TYPE The type of success.
     */
    public void show(SuccessSnacks TYPE) {
        try {

            //Get the binding.
            ComponentsSnackBinding binding = getBinding();
            if (binding == null) {
                return;
            }

            //Set properties.
            binding.label.setText(TYPE.title(activity));
            // Green check icon, the counterpart of the red cancel icon used for errors.
            binding.icon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_check));
            binding.icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorGreen)));

            //Show.
            show(binding);

        } catch (Exception e) {
            //Layout may be an issue here.
        }
    }

    /**
     * Shows a success snack with a given type and game to target.
     * @param TYPE The success type.
     * @param GAME The game that was acted upon.
     */
    public void show(SuccessSnacks TYPE, Games GAME) {
        // Same marker replacement as the error variant: each "XXXX" becomes the game's title.
        try {

            //Get binding.
            ComponentsSnackBinding binding = getBinding();
            if (binding == null) {
                return;
            }

            //Get title.
            String title = TYPE.title(activity);

            //Replace marker.
            title = title.replace("XXXX", GAME.titleHorizontal(activity));

            //Set the label and icon values.
            binding.label.setText(title);
            binding.icon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_check));
            binding.icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorGreen)));

            //Show binding.
            show(binding);

        } catch (Exception e) {
            //Layout may be an issue here.
        }
    }

    //Show.

    /**
     * Displays the snack with little to no delay.
     * @param BINDING The inflated view bindings.
     */
    private void show(ComponentsSnackBinding BINDING) {
        // A delay of 0 still posts to the main looper, so the toast appears on a later loop pass,
        // even when called from another thread.
        show(BINDING, 0);
    }

    /**
     * Shows a snack with a given delay.
     * @param BINDING The inflated view bindings.
     * @param DELAY The delay in milliseconds.
     */
    private void show(ComponentsSnackBinding BINDING, int DELAY) {
        // The posted runnable has its own try, because exceptions thrown when it runs later never
        // reach this outer catch.
        try {

            //Check values.
            if (activity == null | BINDING == null) {
                return;
            }

            //Show the snack with a delay.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                try {

                    //Check that activity still exists.
                    if (activity == null | BINDING == null) {
                        return;
                    }

                    //Create toast.
                    Toast toast = new Toast(activity);

                    //Set properties.
                    toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0,40);
                    // The y offset of 40 is in pixels from the top edge. LENGTH_SHORT keeps the
                    // toast's display time short.
                    toast.setDuration(Toast.LENGTH_SHORT);
                    // Each show call uses a freshly inflated binding, so a view is never shared
                    // between two toasts.
                    toast.setView(BINDING.getRoot());

                    //Show.
                    toast.show();

                } catch (Exception e) {
                    //Layout may be an issue here.
                }
            }, DELAY);

        } catch (Exception e) {
            //Layout may be an issue here.
        }
    }

    //Binding.

    /**
     * Attempts to return the binding required to show a snack.
     * @return Returns the binding or null.
     */
    private ComponentsSnackBinding getBinding() {
        try {
            // Inflated without a parent, so the root's layout params are not applied. Any
            // exception becomes null, and callers check for that.
            return ComponentsSnackBinding.inflate(activity.getLayoutInflater(), null, false);
        } catch (Exception e) {
            return null;
        }
    }
}
