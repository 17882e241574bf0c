/*
 * Binds one favorite game row: a bottom margin for the final row, a marker when the game is the
 * active one, the thumbnail and horizontal title, and a tap that goes to the controller. It also
 * sets up a swipe-to-delete layout. The delete button responds only while the swipe layout is
 * open, and pressing it toggles the game's favorite state. Holders are reused, so setData resets
 * the swipe state and listeners on every bind.
 */
package com.lansavel.fribble.View.Controllers.Game.Components.Favorites.cells;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Features.Haptics;
import com.lansavel.fribble.Model.Functionality.Helper;
import com.lansavel.fribble.Model.Game.Games;
import com.lansavel.fribble.View.Controllers.Game.GameController;
import com.lansavel.fribble.databinding.CellFavoritesBinding;

import java.util.Objects;

public class VHFavorites extends RecyclerView.ViewHolder {

    CellFavoritesBinding binding;
    /**
     * The listener attached by the latest bind, kept so that the next bind can detach it.
     */
    SwipeLayout.SwipeListener swipeListener;

    public VHFavorites(@NonNull CellFavoritesBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * isLast gives 80dp of bottom margin and every other row gets 0, so a reused holder never
     * keeps a stale margin.
     */
    public void setData(
            MainActivity activity,
            GameController controller,
            Games game,
            boolean isLast
    ) {
        ((ViewGroup.MarginLayoutParams) binding.main.getLayoutParams()).bottomMargin =
                Helper.convertDpToPixels(isLast ? 80f : 0f, activity);

        // Uses Objects.equals, so a null active game hides the marker on every row. INVISIBLE
        // keeps the icon's space so that labels stay aligned.
        binding.iconActive.setVisibility(
                Objects.equals(
                        activity.model.activeGame.getValue(),
                        game
                ) ? View.VISIBLE : View.INVISIBLE
        );

        // A recycled holder may have been left open by an earlier swipe. Closing it here shows the
        // new game unswiped.
        binding.swipeToDelete.close();

        binding.icon.setImageResource(game.thumb());
        binding.icon.setClipToOutline(true);

        binding.label.setText(game.titleHorizontal());

        setSwipeListener(activity, game);
        binding.main.setOnClickListener(null);
        binding.main.setOnClickListener(view -> controller.tappedFavorite(game));
    }

    /**
     * LayDown mode keeps the delete button underneath the sliding row.
     */
    private void setSwipeListener(MainActivity activity, Games game) {
        binding.swipeToDelete.setShowMode(SwipeLayout.ShowMode.LayDown);
        // Drop the listener from a previous bind before attaching the new one
        binding.swipeToDelete.removeSwipeListener(swipeListener);
        swipeListener = new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // The click is wired only when the layout is fully open, so tapping a partly
                // revealed button does nothing.
                binding.swipeToDeleteButton.setOnClickListener(view -> {
                    Haptics.medium.tap(activity);
                    activity.manager.animation.animateButtonPress(view);
                    // Toggles the favorite state through the game itself. This holder does not
                    // notify the adapter.
                    game.toggleFavorite(activity);
                });
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
               // Clearing the handler as soon as closing starts ignores presses during the close
               // animation.
               binding.swipeToDeleteButton.setOnClickListener(null);
            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        };
        binding.swipeToDelete.addSwipeListener(swipeListener);
    }
}
