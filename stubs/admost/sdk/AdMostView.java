// Stand-in for the AdMost ad SDK (not served; an ad service is not rebuilt): a banner "loads" as
// a blank solid-colour view of the requested height, handed over on the main looper.
package admost.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import admost.sdk.listener.AdMostViewListener;

public class AdMostView {

    static final String NETWORK = "stand-in";

    private final Activity activity;
    private final String zoneId;
    private final int heightDp;
    private final AdMostViewListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private View adView;
    private boolean destroyed;

    /** The last parameter is not used by the app (it passes null). */
    public AdMostView(Activity activity, String zoneId, int heightDp, AdMostViewListener listener,
            Object extra) {
        this.activity = activity;
        this.zoneId = zoneId;
        this.heightDp = heightDp;
        this.listener = listener;
    }

    /** Each load hands over a fresh view, replacing the one shown before. */
    public void load(String tag) {
        if (destroyed) {
            return;
        }
        int heightPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp,
                activity.getResources().getDisplayMetrics()));
        View view = new View(activity);
        view.setBackgroundColor(Color.rgb(210, 210, 210));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        main.post(() -> {
            if (destroyed) {
                return;
            }
            detach(adView);
            adView = view;
            if (listener != null) {
                listener.onReady(NETWORK, 0, view);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
        detach(adView);
        adView = null;
    }

    private static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
