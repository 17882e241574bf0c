/*
 * Supplies recently played games to a RecyclerView in the reverse of the order passed in. Each row
 * is a CellRecentBinding cell wrapped in VHRecent and told whether it is the first row. Rows bound
 * before the first scroll-state change slide in from the right, with a delay that grows by
 * position. Later binds play the enter_zero animator. No method here replaces the list after
 * construction.
 */
package com.lansavel.fribble.View.Controllers.Game.Components.Favorites.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Game.Games;
import com.lansavel.fribble.R;
import com.lansavel.fribble.View.Controllers.Game.Components.Favorites.cells.VHRecent;
import com.lansavel.fribble.View.Controllers.Game.GameController;
import com.lansavel.fribble.databinding.CellRecentBinding;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;

public class RecentsRVA extends RecyclerView.Adapter<VHRecent> {

    MainActivity activity;
    GameController controller;
    ArrayList<Games> items;

    /**
     * Cleared by the scroll listener. Until then, binds get the staggered entry.
     */
    private boolean on_attach = true;
    /**
     * One past the highest position given the staggered entry. Binds at or below it reset the
     * marker.
     */
    private int topAnimatedPosition = -1;

    public RecentsRVA(MainActivity activity, GameController controller, ArrayList<Games> recents) {
        this.activity = activity;
        this.controller = controller;
        // Reverses the caller's list in place, so the caller's own list is reordered too. For
        // example, [A, B, C] becomes [C, B, A] and C is shown first.
        Collections.reverse(recents);
        items = recents;
    }

    @NotNull
    @Override
    public VHRecent onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new VHRecent(
                CellRecentBinding.inflate(
                        LayoutInflater.from(activity),
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NotNull VHRecent holder, int position) {
        // Only position 0 is flagged, and VHRecent turns that flag into an 8dp start margin.
        holder.setData(
                activity,
                controller,
                items.get(position),
                position == 0
        );
        setAnimation(holder.itemView, position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                on_attach = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Follows the same rules as the favorites adapter, but the rows slide from the right. On first
     * layout, positions 0, 1 and 2 wait 100, 200 and 300 ms. After scrolling starts, each bind is
     * forced to -1 and, with the marker at 0 or above, plays enter_zero.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (!on_attach) {
            position = -1;
        }
        boolean isNotAnimatedItem = position == -1;
        if (position + 1 > topAnimatedPosition) {
            topAnimatedPosition = position + 1;
            activity.manager.animation.enterView(
                    viewToAnimate,
                    R.animator.item_enter_right,
                    isNotAnimatedItem ? 150 : 100 + (position * 100)
            );
        } else {
            activity.manager.animation.enterView(
                    viewToAnimate,
                    R.animator.enter_zero,
                    0
            );
            topAnimatedPosition = position + 1;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
