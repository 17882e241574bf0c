// Stand-in for the AdMost ad SDK (not served; an ad service is not rebuilt): "loads" a blank ad
// and shows it as a full-screen dialog with a Close button, reporting the usual callbacks.
package admost.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import admost.sdk.listener.AdMostAdListener;

public class AdMostInterstitial {

    static final String NETWORK = "stand-in";

    private final Activity activity;
    private final String zoneId;
    private final AdMostAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private boolean loading;
    private boolean loaded;
    private Dialog dialog;

    public AdMostInterstitial(Activity activity, String zoneId, AdMostAdListener listener) {
        this.activity = activity;
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Starts loading a blank ad; it is ready on the next turn of the main looper. */
    public void refreshAd(boolean resetFrequencyCap) {
        if (loading || loaded) {
            return;
        }
        loading = true;
        main.post(() -> {
            loading = false;
            loaded = true;
            if (listener != null) {
                listener.onReady(NETWORK, 0);
            }
        });
    }

    /** Puts up the loaded ad; does nothing when none is loaded or one is on screen. */
    public void show() {
        if (!loaded || dialog != null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        loaded = false;

        FrameLayout content = new FrameLayout(activity);
        content.setBackgroundColor(Color.rgb(20, 20, 20));
        Button close = new Button(activity);
        close.setText("Close");
        content.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));

        Dialog shown = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        shown.setCancelable(false);
        shown.setContentView(content);
        close.setOnClickListener(v -> close(shown));
        dialog = shown;
        shown.show();
        if (listener != null) {
            listener.onShown(NETWORK);
        }
    }

    // The ad was watched to the end, then it goes away.
    private void close(Dialog shown) {
        if (dialog != shown) {
            return;
        }
        dialog = null;
        shown.dismiss();
        if (listener != null) {
            listener.onComplete(NETWORK);
            listener.onDismiss(NETWORK);
        }
    }
}
