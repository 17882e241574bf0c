// Stand-in for the AdMost ad SDK (not served; an ad service is not rebuilt): callbacks of a
// full-screen (interstitial or rewarded) ad.
package admost.sdk.listener;

public interface AdMostAdListener {

    void onStatusChanged(int status);

    /** ecpm is reported as an integer scaled by 100000. */
    void onReady(String network, int ecpm);

    void onFail(int errorCode);

    void onShown(String network);

    void onClicked(String network);

    void onDismiss(String network);

    void onComplete(String network);
}
