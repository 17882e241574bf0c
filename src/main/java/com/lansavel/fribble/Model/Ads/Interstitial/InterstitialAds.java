/*
 * Wraps one AdMost interstitial. init builds it with a listener and starts loading. show(type)
 * records which action the ad guards, then either shows the ad or runs the action directly. The
 * listener's dismiss callback later runs that action through successful. The stored adType is
 * state shared by show, the callbacks and canShow. Every listener event is logged to Firebase
 * Analytics, with the type name when one is set. A shown ad at once triggers loading of the next
 * one, and the activity-wide ads.isShowing flag gates the action after dismissal.
 */
package com.lansavel.fribble.Model.Ads.Interstitial;

import admost.sdk.AdMostInterstitial;
import admost.sdk.listener.AdMostAdListener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Ads.AdIds;
import com.lansavel.fribble.Model.Ads.Ads;

public class InterstitialAds {

    final MainActivity activity;
    private  AdMostInterstitial interstitial;
    /**
     * Holds the last type passed to show. It is null until the first show call, which makes
     * canShow false and makes successful and failed do nothing.
     */
    InterstitialAdType adType;
    /**
     * Holds the revenue value from the latest onReady, reused by the shown and clicked events.
     */
    double cpm;

    public InterstitialAds(MainActivity activity) {
        this.activity = activity;
    }

    public void init() {
        interstitial = new AdMostInterstitial(activity, AdIds.interstitial, new AdMostAdListener() {
            @Override
            public void onStatusChanged(int status) {
            }

            @Override
            public void onReady(String network, int cpm) {
                // The parameter shadows the field, hence the qualified name. A reported 250000 is
                // stored as 2.5.
                InterstitialAds.this.cpm = ((float)cpm)/100000;
                Log.println(Log.ASSERT, "interstitial", "onReady");
                Bundle params = new Bundle();
                if (adType != null) { params.putString(FirebaseAnalytics.Param.ITEM_ID, adType.name()); }
                params.putString(FirebaseAnalytics.Param.ITEM_BRAND, network);
                params.putDouble(FirebaseAnalytics.Param.VALUE, InterstitialAds.this.cpm);
                params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                activity.manager.analytics.logEvent("admostInterstitialAdDidReceive", params);
            }

            @Override
            public void onFail(int status) {
                Log.println(Log.ASSERT, "interstitial", "onFail " + status);
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, String.valueOf(status));
                if (adType != null) { params.putString(FirebaseAnalytics.Param.ITEM_ID, adType.name()); }
                activity.manager.analytics.logEvent("admostInterstitialAdDidFailToReceive", params);
            }

            @Override
            public void onShown(String network) {
                // isShowing becomes true only 1.5 s after the ad appears. onDismiss runs the
                // follow-up action once the flag is set.
                new Handler(Looper.getMainLooper()).postDelayed(() -> activity.ads.isShowing = true, 1500);
                // Starts fetching the next ad right away, so a later show can find one loaded.
                InterstitialAds.this.load();
                Log.println(Log.ASSERT, "interstitial", "onShown");
                Bundle params = new Bundle();
                if (adType != null) { params.putString(FirebaseAnalytics.Param.ITEM_ID, adType.name()); }
                params.putString(FirebaseAnalytics.Param.ITEM_BRAND, network);
                params.putDouble(FirebaseAnalytics.Param.VALUE, cpm);
                params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                activity.manager.analytics.logEvent("admostInterstitialAdDidShow", params);
                activity.manager.analytics.logEvent("admostAdDidShow", params);
                // Stamps the shared cooldown key, so isOverTimeLimit for every timed type counts
                // from now.
                adType.setShowTime(activity);
            }

            @Override
            public void onClicked(String network) {
                Log.println(Log.ASSERT, "interstitial", "onClick");
                Bundle params = new Bundle();
                if (adType != null) { params.putString(FirebaseAnalytics.Param.ITEM_ID, adType.name()); }
                params.putString(FirebaseAnalytics.Param.ITEM_BRAND, network);
                params.putDouble(FirebaseAnalytics.Param.VALUE, cpm);
                params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                activity.manager.analytics.logEvent("admostInterstitialAdDidClick", params);
            }

            @Override
            public void onDismiss(String network) {
                Log.println(Log.ASSERT, "interstitial", "onDismiss");
                if (activity.ads.isShowing) {
                    activity.ads.isShowing = false;
                    successful();
                } else {
                    // Closed within 1.5 s, before the flag is set: checks again once it is.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (activity.ads.isShowing) {
                            activity.ads.isShowing = false;
                            successful();
                        }
                    }, 1500);
                }
                // Reloads whichever dismissal branch ran.
                InterstitialAds.this.load();
                Bundle params = new Bundle();
                if (adType != null) { params.putString(FirebaseAnalytics.Param.ITEM_ID, adType.name()); }
                activity.manager.analytics.logEvent("admostInterstitialAdDidDismiss", params);
            }

            @Override
            public void onComplete(String network) {
            }
        });

        load();
    }

    public void load() {
        // Requests a new ad only when none is loaded or in flight. A null interstitial before init
        // throws here, and the exception is swallowed.
        try { if (!interstitial.isLoaded() & !interstitial.isLoading()) { interstitial.refreshAd(false); } } catch (Exception ignored) {}
        // Repeats the same check 1000 ms later on the main thread, so a load that was in flight
        // and ended without an ad is requested again.
        new Handler(Looper.getMainLooper()).postDelayed(() -> { try { if (!interstitial.isLoaded() & !interstitial.isLoading()) { interstitial.refreshAd(false); } } catch (Exception ignored) {} }, 1000);
    }

    public boolean canShow() {
        // Needs ads enabled globally, an initialized ad and a prior show request. After that, the
        // type's cooldown and the ad's readiness decide.
        if (Ads.isShowingAds & (interstitial != null) & (adType != null)) {
            return adType.isOverTimeLimit(activity) & interstitial.isLoaded();
        } else {
            return false;
        }
    }

    public void show(InterstitialAdType adType) {
        this.adType = adType;
        // Inside the cooldown the guarded action runs at once, with no ad; for example, a shuffle
        // goes ahead immediately.
        if (!adType.isOverTimeLimit(activity)) { successful(); return; }
        // hasToShow is true for every interstitial type, so this branch is taken even when
        // Ads.isShowingAds is false.
        if (this.adType.hasToShow() | Ads.isShowingAds) {
            activity.runOnUiThread(() -> {
                if (interstitial != null) {
                    // When the ad is loaded, the action waits for onDismiss. When it is not, a
                    // load is requested and failed runs the action now, except for fast-forward.
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    } else {
                        load();
                        failed();
                    }
                } else {
                    // With no ad object yet, one is created and loading begins, but no action runs
                    // for this request.
                    init();
                    load();
                }
            });
        } else {
            successful();
        }
    }
    
    /**
     * Runs the action that the stored type guards. Exceptions from the controller are swallowed,
     * and the two level-result types have no action.
     */
    public void successful() {
        if (adType == null) { return; }
        switch (adType) {
            case gameFastForward: try { activity.controller.gameInterface.fastForward(); }  catch (Exception ignored) {}
                break;
            case shuffle: try { activity.controller.shuffle(); }  catch (Exception ignored) {}
                break;
            case gameRecentSelected: try { activity.controller.recentSelected(); }  catch (Exception ignored) {}
                break;
            case gameFavoriteSelected: try { activity.controller.favoriteSelected(); }  catch (Exception ignored) {}
                break;
            case gamePreviousSelected: try { activity.controller.previousSelected(); }  catch (Exception ignored) {}
                break;
            case gameLevelSuccess:
                break;
            case gameLevelFailed:
                break;
        }
    }

    /**
     * Uses the same mapping as successful, except that gameFastForward does nothing. So a
     * fast-forward happens only after an ad is dismissed or while the cooldown is active.
     */
    private void failed() {
        if (adType == null) { return; }
        switch (adType) {
            case shuffle: try { activity.controller.shuffle(); }  catch (Exception ignored) {}
                break;
            case gameRecentSelected: try { activity.controller.recentSelected(); }  catch (Exception ignored) {}
                break;
            case gameFavoriteSelected: try { activity.controller.favoriteSelected(); }  catch (Exception ignored) {}
                break;
            case gamePreviousSelected: try { activity.controller.previousSelected(); }  catch (Exception ignored) {}
                break;
            case gameFastForward:
                break;
            case gameLevelSuccess:
                break;
            case gameLevelFailed:
                break;
        }
    }

}
