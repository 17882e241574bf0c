/*
 * Names the two banner placements and derives each one's zone id and height in dp from whether it
 * is in the horizontal list. game gives the horizontal id and 50 dp, and loading gives the
 * rectangle id and 250 dp.
 */
package com.lansavel.fribble.Model.Ads.Banner;

import com.google.common.collect.ImmutableList;
import com.lansavel.fribble.Model.Ads.AdIds;

public enum BannerAdType {
    game,
    loading
    ;

    private static final ImmutableList<BannerAdType> horizontalBanner = ImmutableList.of(
            game
    );

    /**
     * Matches the constant name ignoring case and returns null when nothing matches or the name is
     * null.
     */
    public static BannerAdType parse(String name) {
        for (BannerAdType type: values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }

    public boolean isHorizontal() {
        return horizontalBanner.contains(this);
    }

    public String id() {
        return isHorizontal() ? AdIds.bannerHorizontal : AdIds.bannerRectangle;
    }

    public int size() {
        return isHorizontal() ? 50 : 250;
    }
}
