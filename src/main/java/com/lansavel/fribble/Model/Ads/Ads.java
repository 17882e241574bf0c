/*
 * Owns the interstitial and rewarded ad helpers for the activity and starts the AdMost SDK with a
 * fixed privacy setup: not subject to GDPR or CCPA, consent given, not a child user. When the SDK
 * reports success, init() readies both helpers. After a first failure, one retry is posted to the
 * main thread two seconds later, and a failure of that retry is ignored. load() is separate and
 * requests ads from both helpers, recreating either one if it has been cleared.
 */
package com.lansavel.fribble.Model.Ads;

import admost.sdk.base.AdMost;
import admost.sdk.base.AdMostConfiguration;
import admost.sdk.listener.AdMostInitListener;

import android.os.Handler;
import android.os.Looper;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Ads.Interstitial.InterstitialAds;
import com.lansavel.fribble.Model.Ads.Rewarded.RewardedAds;

public class Ads {

    final MainActivity activity;
    public InterstitialAds interstitial;
    public RewardedAds rewarded;

    public boolean isShowing = false;
    /**
     * Static, so one switch is shared by every BannerView, which checks it before showing or
     * loading anything.
     */
    public static Boolean isShowingAds = true;

    public Ads(MainActivity activity) {
        this.activity = activity;

        interstitial = new InterstitialAds(activity);
        rewarded = new RewardedAds(activity);

        // The builder is kept rather than one built configuration, so the delayed retry calls
        // build() again with the same settings.
        AdMostConfiguration.Builder configuration = new AdMostConfiguration.Builder(activity, AdIds.app);
        configuration.setSubjectToGDPR(false);
        configuration.setUserConsent(true);
        configuration.setSubjectToCCPA(false);
        configuration.setUserChild(false);

        // Set listener for retry initialisation
        AdMostInitListener retry = new AdMostInitListener() {
            @Override
            public void onInitCompleted() {
                init();
            }

            @Override
            public void onInitFailed(int i) {

            }
        };

        // Set listener for initialisation
        AdMostInitListener listener = new AdMostInitListener() {
            @Override
            public void onInitCompleted() {

                init();
            }

            @Override
            public void onInitFailed(int i) {

                // Try again in 2 seconds
                new Handler(Looper.getMainLooper()).postDelayed(() -> AdMost.getInstance().init(configuration.build(),
                        retry), 2000);
            }
        };

        AdMost.getInstance().init(configuration.build(), listener);
    }

    private void init() {
        // Both fields are public and may have been set to null from outside, so each is rebuilt
        // before use instead of failing with a null reference.
        if (interstitial == null) {
            interstitial = new InterstitialAds(activity);
        }
        interstitial.init();

        if (rewarded == null) {
            rewarded = new RewardedAds(activity);
        }
        rewarded.init();
    }

    public void load() {

        if (interstitial == null) {
            interstitial = new InterstitialAds(activity);
        }
        interstitial.load();

        if (rewarded == null) {
            rewarded = new RewardedAds(activity);
        }
        rewarded.load();
    }
}
