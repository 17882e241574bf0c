/*
 * A layout that hosts one AdMost banner, whose placement comes from an XML attribute or from
 * setBanner. bindView sizes the container, creates the AdMostView on first use and asks it to load
 * on the UI thread. Its listener adds the returned view, reveals it and logs Firebase events
 * carrying the network and price. On detach the view fades out and the AdMostView is destroyed 600
 * ms later.
 */
package com.lansavel.fribble.Model.Ads.Banner;

import admost.sdk.AdMostView;
import admost.sdk.listener.AdMostViewListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Ads.Ads;
import com.lansavel.fribble.Model.Functionality.Helper;
import com.lansavel.fribble.R;
import com.lansavel.fribble.databinding.ComponentsAdBannerBinding;

public class BannerView extends ConstraintLayout {

    ComponentsAdBannerBinding binding;
    MainActivity activity;
    public static final short poolSize = 4;

    BannerAdType banner;
    AdMostView adView;
    /**
     * Price from the last onReady divided by 100000; onClick reuses it so click events carry the
     * same value.
     */
    double cpm;

    public BannerView(Context context, AttributeSet attrs) {

        super(context, attrs);
        // The cast requires the view to be inflated with the MainActivity itself as context; any
        // other context throws ClassCastException.
        activity = (MainActivity) context;
        binding = ComponentsAdBannerBinding.inflate(LayoutInflater.from(context), this, true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerView);
        // Index 0 is the first BannerView styleable attribute; if it is missing, parse returns
        // null, which leaves setBanner free to assign a placement later.
        banner = BannerAdType.parse(a.getString(0));
        a.recycle();
    }

    private void bindView() {
        // With ads off, the whole view becomes invisible but keeps its space, and no ad view is
        // created.
        if (!Ads.isShowingAds) {
            setVisibility(View.INVISIBLE);
            return;
        }

        if (banner == null) {
            return;
        }

        if (adView == null) {
            initBanner();
        }

        // The inner container stays hidden until onReady reveals it, so an empty slot does not
        // show while the ad loads.
        binding.bannerView.setVisibility(View.INVISIBLE);

        ViewGroup.LayoutParams heightParent = getLayoutParams();
        // For game this gives 66 dp outside and 50 dp inside; for loading, 266 and 250, leaving 16
        // dp around the ad.
        heightParent.height = Helper.convertDpToPixels(banner.size() + 16, activity);
        setLayoutParams(heightParent);

        ViewGroup.LayoutParams heightChild = binding.bannerView.getLayoutParams();
        heightChild.height = Helper.convertDpToPixels(banner.size(), activity);
        binding.bannerView.setLayoutParams(heightChild);

        showBanner();

        // Rectangle banners swap their background for the solid waiting colour; horizontal ones
        // keep theirs.
        if (!banner.isHorizontal()) {
            binding.main.setBackground(null);
            binding.main.setBackgroundColor(ContextCompat.getColor(activity, R.color.backgroundWaiting));
        }
    }

    private void initBanner() {

        adView = new AdMostView(activity, banner.id(), banner.size(), new AdMostViewListener(){
            @Override
            public void onReady(String adNetwork, int price, View adView) {

                // Example: a price of 250000 gives a cpm of 2.5.
                cpm = ((float) price) / 100000;
                setVisibility(View.VISIBLE);

                binding.bannerView.addView(adView);
                binding.main.setVisibility(View.VISIBLE);
                // Rectangle banners come in with the sheet entry animation; horizontal ones become
                // visible at once.
                if (!banner.isHorizontal()) {
                    activity.manager.animation.enterView(binding.bannerView, R.animator.sheet_enter_top, 0);
                } else {
                    binding.bannerView.setVisibility(View.VISIBLE);
                }

                Bundle params = new Bundle();
                if (banner != null) {
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, banner.name());
                }
                params.putString(FirebaseAnalytics.Param.ITEM_BRAND, adNetwork);
                params.putDouble(FirebaseAnalytics.Param.VALUE, cpm);
                params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                // Each successful load sends three events with the same parameters.
                activity.manager.analytics.logEvent("admostBannerDidReceive", params);
                activity.manager.analytics.logEvent("admostBannerDidShow", params);
                activity.manager.analytics.logEvent("admostAdDidShow", params);
            }

            @Override
            public void onFail(int status) {
                logError(status, banner.name());
                Bundle params = new Bundle();
                if (banner != null) {
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, banner.name());
                }
                activity.manager.analytics.logEvent("admostBannerAdDidFail", params);

                // Hides and empties the container so a failed load leaves no stale ad; any
                // exception here is swallowed.
                try {
                    binding.bannerView.setVisibility(View.GONE);
                    if (binding.bannerView.getChildCount() > 0) {
                        binding.bannerView.removeAllViews();
                    }
                }
                catch (Exception ignored) { }
            }

            @Override
            public void onClick(String adNetwork) {
                Bundle params = new Bundle();
                if (banner != null) {
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, banner.name());
                }
                params.putString(FirebaseAnalytics.Param.ITEM_BRAND, adNetwork);
                params.putDouble(FirebaseAnalytics.Param.VALUE, cpm);
                params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                activity.manager.analytics.logEvent("admostBannerAdDidClick", params);
            }
        }, null);
    }

    public void setBanner(BannerAdType banner) {
        // The first placement wins, and later calls do nothing, so recycled holders can call this
        // on every bind.
        if (this.banner != null) {
            return;
        }

        this.banner = banner;
        bindView();
    }

    @Override
    protected void onDetachedFromWindow() {
        destroy();
        super.onDetachedFromWindow();
    }

    public void showBanner() {
        // Posting to the UI thread lets callers use this from any thread; adView must already
        // exist, and the placement name is the load tag.
        activity.runOnUiThread(() -> {
            if (Ads.isShowingAds) {
                adView.load(banner.name());
            } else {
                binding.bannerView.setVisibility(View.GONE);
            }
        });
    }

    public void destroy() {
        activity.manager.animation.exitView(binding.bannerView, R.animator.fade_out, 0);
        // The delay lets the 600 ms fade-out window pass before teardown; clearing adView makes
        // the next bindView create a fresh one.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adView != null) {
                adView.destroy();
                adView = null;
            }
        }, 600);
    }

    @SuppressWarnings("SpellCheckingInspection")
    private void logError(int error, String adName) {
        // Codes not listed log an empty message under a tag made from the placement name.
        String errorMessage = "";

        switch (error) {

            case 400:
                errorMessage = "AD_ERROR_NO_FILL";
                break;

            case 401:
                errorMessage = "AD_ERROR_WATERFALL_EMPTY";
                break;

            case 500:
                errorMessage = "AD_ERROR_CONNECTION";
                break;

            case 501:
                errorMessage = "AD_ERROR_TOO_MANY_REQUEST";
                break;

            case 300:
                errorMessage = "AD_ERROR_FREQ_CAP";
                break;

            case 301:
                errorMessage = "AD_ERROR_FREQ_CAP_ON_SHOWN";
                break;

            case 302:
                errorMessage = "AD_ERROR_TAG_PASSIVE";
                break;

            case 303:
                errorMessage = "AD_ERROR_ZONE_PASSIVE";
                break;
        }

        Log.println(Log.ASSERT, adName + " onFail", errorMessage);
    }

    public void enter() {
        // Runs the same binding as setBanner, for a placement already read from XML.
        bindView();
    }
}
