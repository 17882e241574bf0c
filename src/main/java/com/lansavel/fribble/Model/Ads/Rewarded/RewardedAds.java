/*
 * Wraps one AdMost ad that is used as a rewarded ad. show(type) shows it when loaded, and
 * otherwise hands the request to the interstitial wrapper with the converted type. didComplete is
 * cleared when the ad is shown and set by onComplete. Once the shared ads.isShowing flag is set,
 * onDismiss uses didComplete to choose between successful and failed. Every callback is logged to
 * Firebase Analytics, and showing an ad starts loading the next one.
 */
package com.lansavel.fribble.Model.Ads.Rewarded;

import admost.sdk.AdMostInterstitial;
import admost.sdk.listener.AdMostAdListener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Ads.AdIds;
import com.lansavel.fribble.Model.Ads.Ads;

public class RewardedAds {

    final MainActivity activity;
    private AdMostInterstitial rewarded;
    /**
     * Holds the last type passed to show; it is null until then.
     */
    RewardedAdType adType;
    double cpm;
    /**
     * True only if onComplete arrived after the latest onShown.
     */
    private boolean didComplete = false;

    public RewardedAds(MainActivity activity) {
        this.activity = activity;
    }

    public void init() {
        rewarded = new AdMostInterstitial(activity, AdIds.rewarded, new AdMostAdListener() {
            @Override
            public void onStatusChanged(int status) { }

            @Override
            public void onReady(String network, int cpm) {
                // Uses the same scaling as the interstitial, so 250000 becomes 2.5.
                RewardedAds.this.cpm = ((float)cpm)/100000;
                Bundle params = new Bundle();
                if (adType != null) { params.putString(FirebaseAnalytics.Param.ITEM_ID, adType.name()); }
                params.putString(FirebaseAnalytics.Param.ITEM_BRAND, network);
                params.putDouble(FirebaseAnalytics.Param.VALUE, RewardedAds.this.cpm);
                params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                activity.manager.analytics.logEvent("admostRewardedAdDidReceive", params);
            }

            @Override
            public void onFail(int status) {
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, String.valueOf(status));
                if (adType != null) { params.putString(FirebaseAnalytics.Param.ITEM_ID, adType.name()); }
                activity.manager.analytics.logEvent("admostRewardedAdDidFailToReceive", params);
            }

            @Override
            public void onShown(String network) {
                // Cleared on each show, so a completion from an earlier ad cannot reward this one.
                didComplete = false;
                // onDismiss acts once this flag is set, and the flag is set 1.5 s after the ad
                // appears.
                new Handler(Looper.getMainLooper()).postDelayed(() -> activity.ads.isShowing = true, 1500);
                load();
                Bundle params = new Bundle();
                if (adType != null) { params.putString(FirebaseAnalytics.Param.ITEM_ID, adType.name()); }
                params.putString(FirebaseAnalytics.Param.ITEM_BRAND, network);
                params.putDouble(FirebaseAnalytics.Param.VALUE, cpm);
                params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                activity.manager.analytics.logEvent("admostRewardedAdDidShow", params);
                activity.manager.analytics.logEvent("admostAdDidShow", params);
                // Stores the show time under the key for this type.
                adType.setShowTime(activity);
            }

            @Override
            public void onClicked(String network) {
                Bundle params = new Bundle();
                if (adType != null) { params.putString(FirebaseAnalytics.Param.ITEM_ID, adType.name()); }
                params.putString(FirebaseAnalytics.Param.ITEM_BRAND, network);
                params.putDouble(FirebaseAnalytics.Param.VALUE, cpm);
                params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                activity.manager.analytics.logEvent("admostRewardedAdDidClick", params);
            }

            @Override
            public void onDismiss(String network) {
                if (activity.ads.isShowing) {
                    activity.ads.isShowing = false;
                    // A completed ad runs the reward. Closing early goes to failed, which has no
                    // action.
                    if (didComplete) {
                        successful();
                    } else {
                        failed();
                    }
                } else {
                    // Closed within 1.5 s, before the flag is set: decides once it is.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (activity.ads.isShowing) {
                            activity.ads.isShowing = false;
                            if (didComplete) successful(); else failed();
                        }
                    }, 1500);
                }
                Bundle params = new Bundle();
                if (adType != null) { params.putString(FirebaseAnalytics.Param.ITEM_ID, adType.name()); }
                activity.manager.analytics.logEvent("admostRewardedAdDidDismiss", params);
                load();
            }

            @Override
            public void onComplete(String network) {
                didComplete = true;
                Bundle params = new Bundle();
                if (adType != null) { params.putString(FirebaseAnalytics.Param.ITEM_ID, adType.name()); }
                params.putString(FirebaseAnalytics.Param.ITEM_BRAND, network);
                params.putDouble(FirebaseAnalytics.Param.VALUE, cpm);
                params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                activity.manager.analytics.logEvent("admostRewardedAdDidComplete", params);
            }
        });

        load();
    }

    public void load() {
        // Requests an ad only when nothing is loaded or loading. Before init the null ad throws,
        // and the exception is swallowed.
        try { if (!rewarded.isLoaded() & !rewarded.isLoading()) { rewarded.refreshAd(false); } } catch (Exception ignored) {}
        // Checks again 1000 ms later on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> { try { if (!rewarded.isLoaded() & !rewarded.isLoading()) { rewarded.refreshAd(false); } } catch (Exception ignored) {}}, 1000);
    }

    public boolean canShow() {
        // Because & binds tighter than &&, the first two checks group together. The && then keeps
        // isLoaded from being called when the ad is null.
        if (Ads.isShowingAds & rewarded != null && rewarded.isLoaded()) {
            return true;
        } else {
            // Without a loaded rewarded ad, the interstitial's readiness and cooldown decide
            // instead.
            return activity.ads.interstitial.canShow();
        }
    }

    public void show(RewardedAdType adType) {
        this.adType = adType;
        // RewardedAdType.isOverTimeLimit is always true, so this return is never taken.
        if (!adType.isOverTimeLimit(activity)) { return; }
        // gameFastForward, the only type, has to show, so this branch is taken even when
        // Ads.isShowingAds is false.
        if (this.adType.hasToShow() | Ads.isShowingAds) {
            activity.runOnUiThread(() -> {
                if (rewarded != null) {
                    if (rewarded.isLoaded()) {
                        rewarded.show();
                    } else {
                        load();
                        // Falls back to an interstitial for the same action. convert maps
                        // gameFastForward to gameFastForward, whose interstitial path has no
                        // cooldown and fast-forwards only when that ad is dismissed.
                        activity.ads.interstitial.show(this.adType.convert());
                    }
                } else {
                    // With no ad object yet, one is created and loading begins, with no action for
                    // this request.
                    init();
                    load();
                }
            });
        } else {
            successful();
        }
    }

    /**
     * Runs the reward for the stored type; controller exceptions are swallowed.
     */
    private void successful() {

        if (adType == null) { return; }

        switch (adType) {
            case gameFastForward: try { activity.controller.gameInterface.fastForward(); }  catch (Exception ignored) {}
                break;
        }

    }

    private void failed() {
    }

}
