// Stand-in for the AdMost ad SDK (not served; an ad service is not rebuilt): the app id and
// privacy flags handed to AdMost.init.
package admost.sdk.base;

import android.app.Activity;

public class AdMostConfiguration {

    final Activity activity;
    final String appId;
    final boolean subjectToGDPR;
    final boolean userConsent;
    final boolean subjectToCCPA;
    final boolean userChild;

    private AdMostConfiguration(Builder builder) {
        activity = builder.activity;
        appId = builder.appId;
        subjectToGDPR = builder.subjectToGDPR;
        userConsent = builder.userConsent;
        subjectToCCPA = builder.subjectToCCPA;
        userChild = builder.userChild;
    }

    public static class Builder {
        private final Activity activity;
        private final String appId;
        private boolean subjectToGDPR;
        private boolean userConsent;
        private boolean subjectToCCPA;
        private boolean userChild;

        public Builder(Activity activity, String appId) {
            this.activity = activity;
            this.appId = appId;
        }

        public Builder setSubjectToGDPR(boolean value) {
            subjectToGDPR = value;
            return this;
        }

        public Builder setUserConsent(boolean value) {
            userConsent = value;
            return this;
        }

        public Builder setSubjectToCCPA(boolean value) {
            subjectToCCPA = value;
            return this;
        }

        public Builder setUserChild(boolean value) {
            userChild = value;
            return this;
        }

        public AdMostConfiguration build() {
            return new AdMostConfiguration(this);
        }
    }
}
