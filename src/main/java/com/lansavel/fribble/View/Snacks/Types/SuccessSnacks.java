package com.lansavel.fribble.View.Snacks.Types;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Functionality.Helper;
import com.lansavel.fribble.R;

/**
 * The types of success snacks that are possible.
 */
public enum SuccessSnacks {
    //Values.
    gameAddedToFavorites;

    //SuccessSnacks.

    /**
     * Returns the resource id for the title.
     * @return Returns an integer which corresponds to the title.
     */
    public int title() {
        // The string name is "snack_" plus the constant, so gameAddedToFavorites maps to
        // R.string.snack_gameAddedToFavorites. Renaming one means renaming the other.
        return Helper.getResId("snack_" + name(), R.string.class);
    }

    /**
     * Returns the localized string for the title.
     * @param ACTIVITY The MainActivity.
     * @return Returns a localized string.
     */
    public String title(MainActivity ACTIVITY) {
        return ACTIVITY.getString(title());
    }
}
