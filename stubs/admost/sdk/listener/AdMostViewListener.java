// Stand-in for the AdMost ad SDK (not served; an ad service is not rebuilt): callbacks of a
// banner ad view.
package admost.sdk.listener;

import android.view.View;

public interface AdMostViewListener {

    void onReady(String network, int ecpm, View adView);

    void onFail(int errorCode);

    void onClick(String network);
}
