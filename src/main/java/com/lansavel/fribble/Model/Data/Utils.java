/*
 * Holds the shared-preference key strings, all but one built on the "fribble" prefix.
 */
package com.lansavel.fribble.Model.Data;

public class Utils {

    /**
     * Stored data is looked up by the exact string, so changing the prefix or any key leaves
     * values saved under the old key unread.
     */
    public static final String prefix = "fribble";

    public static final String sharedPreferencesInterstitialKey = prefix + "InterstitialAd";
    public static final String sharedPreferencesRewardedKey = prefix + "RewardedAd";
    public static final String sharedPreferencesAdKey = prefix + "Ads";
    public static final String sharedPreferencesLanguageKey = prefix + "Language";
    public static final String sharedPreferencesLanguageDidSetKey = prefix + "LanguageDidSet";
    public static final String sharedPreferencesFavoriteGamesKey = prefix + "FavoriteGames";
    public static final String sharedPreferencesAppRateKey = prefix + "DidRateApp";
    public static final String sharedPreferencesIDKey = prefix + "UserID";
    /**
     * Has no prefix, so its stored key is exactly this literal.
     */
    public static final String sharedPreferencesFollowOnInstagramKey = "DidFollowOnInstagram";
    public static final String sharedPreferencesLast10GamesKey = prefix + "Last10Games";

}
