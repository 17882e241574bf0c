/*
 * Holds the AdMost app id and the zone ids for each ad format, each picked by one debug flag.
 */
package com.lansavel.fribble.Model.Ads;

public class AdIds {

    /**
     * Fixed at false, so every id below takes its second branch.
     */
    public final static Boolean debug = false;

    public final static String app = debug ? "ADMOST_DEBUG_APP_ID" : "ADMOST_APP_ID";
    public final static String rewarded = debug ? "AA" : "ADMOST_REWARDED_ZONE_ID";
    public final static String interstitial = debug ? "AA" : "ADMOST_INTERSTITIAL_ZONE_ID";
    public final static String bannerRectangle = debug ? "AA" : "ADMOST_BANNER_RECTANGLE_ZONE_ID";
    public final static String bannerHorizontal = debug ? "AA" : "ADMOST_BANNER_HORIZONTAL_ZONE_ID";
}
