// Stand-in for the AdMost ad SDK (not served; an ad service is not rebuilt): callbacks for the
// end of SDK initialisation.
package admost.sdk.listener;

public interface AdMostInitListener {

    void onInitCompleted();

    void onInitFailed(int errorCode);
}
