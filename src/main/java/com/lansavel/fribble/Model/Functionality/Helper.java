package com.lansavel.fribble.Model.Functionality;

import android.app.PendingIntent;
import android.content.Context;

import java.lang.reflect.Field;

public class Helper {

    /**
     * The id of the field called name in an R class, such as R.string.class; -1 when there is no
     * such field.
     */
    public static int getResId(String name, Class<?> rClass) {
        try {
            Field field = rClass.getDeclaredField(name);
            return field.getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return -1;
        }
    }

    /**
     * From SDK 31 every PendingIntent must say whether it is mutable; these are immutable.
     */
    public static int getPendingIntentFlags() {
        return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    }

    public static int convertDpToPixels(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * True when the name holds the query, ignoring case; e.g. "blocksPuzzle" holds "puzzle".
     */
    public static boolean search(String name, String query) {
        return name.toLowerCase().contains(query.toLowerCase());
    }
}
