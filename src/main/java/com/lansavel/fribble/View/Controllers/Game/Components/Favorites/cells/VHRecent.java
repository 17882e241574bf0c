/*
 * Binds one recent-game card: thumbnail, vertical title, an 8dp start margin on the first card
 * only, and a tap that hands the game to the controller's tappedRecent.
 */
package com.lansavel.fribble.View.Controllers.Game.Components.Favorites.cells;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Functionality.Helper;
import com.lansavel.fribble.Model.Game.Games;
import com.lansavel.fribble.View.Controllers.Game.GameController;
import com.lansavel.fribble.databinding.CellRecentBinding;

public class VHRecent extends RecyclerView.ViewHolder {

    CellRecentBinding binding;

    public VHRecent(@NonNull CellRecentBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setData(
            MainActivity activity,
            GameController controller,
            Games game,
            boolean isFirst
    ) {
        ((ViewGroup.MarginLayoutParams) binding.main.getLayoutParams()).setMarginStart(
                Helper.convertDpToPixels(isFirst ? 8f : 0f, activity)
        );
        binding.icon.setImageResource(game.thumb());
        binding.icon.setClipToOutline(true);
        binding.label.setText(game.titleVertical());
        // Clearing and then setting the handler replaces the one from the previous bind, so a
        // reused card always opens the game it now shows.
        binding.main.setOnClickListener(null);
        binding.main.setOnClickListener(view -> controller.tappedRecent(game));
    }
}
