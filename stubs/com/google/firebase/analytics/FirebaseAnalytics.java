// Stand-in for Firebase Analytics (its reporting server can't be reached here): each event and
// its parameters are written to the Android log so a run shows what the app reported.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    /** Logs e.g. "logEvent gameStarted {item_id=hue, value=1.5}" with the keys sorted. */
    public void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder("logEvent ").append(name).append(" {");
        if (params != null) {
            boolean first = true;
            for (String key : new TreeSet<>(params.keySet())) {
                if (!first) {
                    text.append(", ");
                }
                text.append(key).append('=').append(params.get(key));
                first = false;
            }
        }
        Log.i(TAG, text.append('}').toString());
    }

    /** Parameter names the app puts in its bundles. */
    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_BRAND = "item_brand";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String VALUE = "value";
        public static final String CURRENCY = "currency";

        private Param() {
        }
    }
}
