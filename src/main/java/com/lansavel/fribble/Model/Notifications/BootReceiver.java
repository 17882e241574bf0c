/*
 * Re-registers the daily alarm for each of the three notification types whenever it receives a
 * broadcast; the intent's action is not checked.
 */
package com.lansavel.fribble.Model.Notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LocalNotifications.setAlarm(context, Notifications.a);
        LocalNotifications.setAlarm(context, Notifications.b);
        LocalNotifications.setAlarm(context, Notifications.c);
    }
}
