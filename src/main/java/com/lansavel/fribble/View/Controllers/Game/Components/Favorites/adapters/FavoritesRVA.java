/*
 * Supplies the favorites list to a RecyclerView. Each row is a CellFavoritesBinding cell wrapped
 * in VHFavorites and bound with its Games entry plus a flag for whether it is the final row. Rows
 * bound before the list's first scroll-state change slide in from the bottom, with a delay that
 * grows by position. Once scrolling has started, binds play the enter_zero animator instead. The
 * three data methods replace the backing list reference and then notify only the rows that
 * changed.
 */
package com.lansavel.fribble.View.Controllers.Game.Components.Favorites.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Game.Games;
import com.lansavel.fribble.R;
import com.lansavel.fribble.View.Controllers.Game.Components.Favorites.cells.VHFavorites;
import com.lansavel.fribble.View.Controllers.Game.GameController;
import com.lansavel.fribble.databinding.CellFavoritesBinding;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class FavoritesRVA extends RecyclerView.Adapter<VHFavorites> {

    MainActivity activity;
    GameController controller;
    /**
     * Stored by reference. addData and removeData receive a list that the caller has already
     * changed, and only send notifications.
     */
    ArrayList<Games> items;

    /**
     * Stays true until the first scroll-state change. setAnimation uses it to tell the initial
     * layout apart from scrolling.
     */
    private boolean on_attach = true;
    /**
     * One past the highest position that got the staggered entry. A bind at or below it plays
     * enter_zero and resets the marker to position + 1.
     */
    private int topAnimatedPosition = -1;

    public FavoritesRVA(MainActivity activity, GameController controller, ArrayList<Games> favorites) {
        this.activity = activity;
        this.controller = controller;
        items = favorites;
    }

    @NotNull
    @Override
    public VHFavorites onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new VHFavorites(
                CellFavoritesBinding.inflate(
                        LayoutInflater.from(activity),
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NotNull VHFavorites holder, int position) {
        holder.setData(
                activity,
                controller,
                items.get(position),
                position == items.size() - 1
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
     * Trace: the first layout binds 0, 1 and 2 with delays of 100, 200 and 300 ms, leaving the
     * marker at 3. After a scroll, position becomes -1, so the test 0 > 3 fails, enter_zero runs
     * and the marker drops to 0. Later -1 binds keep it there. The 150 ms branch is reached only
     * when scrolling starts before any bind.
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
                    R.animator.item_enter_bottom,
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

    /**
     * Treats updated as the old list with one item appended. For example, going from 3 to 4 items
     * signals an insertion at 3 and rebinds row 2.
     */
    public void addData(ArrayList<Games> updated) {
        ArrayList<Games> old = items;
        items  = updated;
        notifyItemInserted(old.size());
        // The former last row loses its bottom margin.
        if (old.size() > 0) notifyItemChanged(old.size() - 1);
    }

    /**
     * index is the removed position, and updated must already lack that item. For example, going
     * from 4 to 3 items by removing index 3 rebinds row 2.
     */
    public void removeData(ArrayList<Games> updated, int index) {
        items = updated;
        notifyItemRemoved(index);
        // When the last row goes, the row before it becomes last and gets the bottom margin.
        if (index > 0 && index == updated.size()) notifyItemChanged(index - 1);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(ArrayList<Games> updated) {
        items = updated;
        notifyDataSetChanged();
    }
}
