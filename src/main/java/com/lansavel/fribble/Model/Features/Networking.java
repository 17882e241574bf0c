/*
 * Reports whether the active network, as ConnectivityManager sees it, is connected or still
 * connecting. No active network gives false.
 */
package com.lansavel.fribble.Model.Features;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lansavel.fribble.MainActivity;

public class Networking {

    public static boolean isNetworkConnected(MainActivity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is fetched twice, once for the null check and once for its state.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }
}
