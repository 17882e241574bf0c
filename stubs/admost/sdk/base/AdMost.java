// Stand-in for the AdMost ad SDK (not served; an ad service is not rebuilt): initialisation
// needs no server, so it always completes, reported on the main looper.
package admost.sdk.base;

import android.os.Handler;
import android.os.Looper;

import admost.sdk.listener.AdMostInitListener;

public class AdMost {

    private static final AdMost INSTANCE = new AdMost();

    // Only the app id is kept: the configuration holds an Activity.
    private String appId;

    private AdMost() {
    }

    public static AdMost getInstance() {
        return INSTANCE;
    }

    public void init(AdMostConfiguration configuration, AdMostInitListener listener) {
        appId = configuration == null ? null : configuration.appId;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitCompleted);
        }
    }
}
