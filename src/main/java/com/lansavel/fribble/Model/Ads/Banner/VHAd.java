/*
 * Recycler view holder for an ad row. It finds the row container and its BannerView once. Then
 * setData sets the margin, visibility and background on each bind, and passes the placement to the
 * banner only while no ad view has been added to it.
 */
package com.lansavel.fribble.Model.Ads.Banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Functionality.Helper;
import com.lansavel.fribble.R;

public class VHAd extends RecyclerView.ViewHolder {

    private ConstraintLayout main;
    private BannerView ad;

    public VHAd(View itemView) {
        super(itemView);
        findViews(itemView);
    }

    private void findViews(View view) {
        main = view.findViewById(R.id.main);
        ad = view.findViewById(R.id.ad);
    }

    public void setData(MainActivity activity, BannerAdType banner, boolean hasBottomMargin, boolean hide, boolean clearBackground) {

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) main.getLayoutParams();
        // An 80 dp bottom margin when asked and none otherwise, set again on every bind because
        // holders are reused.
        params.bottomMargin = Helper.convertDpToPixels(hasBottomMargin ? 80.0F : 0.0F, activity);

        // hide sets the views gone, so a recycled holder does not keep showing them.
        main.setVisibility(hide ? View.GONE : View.VISIBLE);
        ad.setVisibility(hide ? View.GONE : View.VISIBLE);

        RelativeLayout subView = ad.findViewById(R.id.bannerView);
        // Counting the inner container's children skips binding again once a loaded ad is already
        // in place.
        if (subView.getChildCount() == 0) {
            ad.setBanner(banner);
        }

        if (clearBackground) {
            main.setBackground(null);
        }
    }
}
