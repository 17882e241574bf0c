/*
 * Lists nine remote-value key names as plain constants, with no fields or methods.
 */
package com.lansavel.fribble.Model.Data;

public enum RemoteData {

    notificationBodyA,
    notificationBodyB,
    notificationBodyC,
    notificationHourA,
    notificationHourB,
    notificationHourC,
    interstitialInterval,
    gameOrder,
    gamesAvailable

}
