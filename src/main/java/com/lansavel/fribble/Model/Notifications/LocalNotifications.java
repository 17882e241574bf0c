/*
 * Sets up local daily reminders. start on a MainActivity-owned instance creates the notification
 * channel and schedules one repeating alarm per type. The static setAlarm lets other code, such as
 * BootReceiver, reschedule with any context. Each alarm sends a broadcast to AlarmReceiver
 * carrying the type name, and AlarmReceiver turns it into a notification.
 */
package com.lansavel.fribble.Model.Notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Functionality.Helper;
import com.lansavel.fribble.R;

import java.util.Calendar;
import java.util.Objects;

public class LocalNotifications {
    private final MainActivity activity;
    /**
     * Guards start so that a second call on the same instance does nothing.
     */
    private boolean didStart = false;

    public LocalNotifications(MainActivity activity) {
        this.activity = activity;
    }

    public void start() {
        if (didStart) return;
        didStart = true;
        createNotificationChannel();
        setAlarm(Notifications.a);
        setAlarm(Notifications.b);
        setAlarm(Notifications.c);
    }

    private void createNotificationChannel() {
        // Channels exist only from API 26 on; on older versions nothing is created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            String id = activity.getString(R.string.default_notification_channel_id);
            NotificationChannel channel = new NotificationChannel(id, "Fribble", NotificationManager.IMPORTANCE_DEFAULT);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            channel.setDescription("Game time!");
            channel.setSound(soundUri, audioAttributes);
            channel.enableVibration(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            // Creating a channel with an id that already exists changes only a few of its fields,
            // so edits to sound or vibration here do not reach devices where the channel is
            // already registered.
            Objects.requireNonNull(notificationManager).createNotificationChannel(channel);
        }
    }

    private void setAlarm(Notifications notification) {
        setAlarm(activity, notification);
    }

    public static void setAlarm(Context context, Notifications notification) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) return;
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("type", notification.name());
        // Request code index() equals the type's ordinal, so each type gets its own PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notification.index(), intent, Helper.getPendingIntentFlags());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Start tomorrow if today's hour has already passed
        if (calendar.get(Calendar.HOUR_OF_DAY) > notification.hour()) calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
        // Only the hour is set; minutes and seconds keep the current time. At 14:37 with hour 9,
        // 14 > 9 moves the date to tomorrow, giving 09:37 tomorrow. With hour 20 it stays today at
        // 20:37. With hour 14 the first trigger is about now.
        calendar.set(Calendar.HOUR_OF_DAY, notification.hour());
        // Inexact repeating lets the system batch the alarm, so delivery can drift from the set
        // time; RTC_WAKEUP wakes the device to deliver it.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
