/*
 * Turns an alarm broadcast into a shown notification. onReceive reads the "type" extra and maps it
 * to a Notifications constant. It takes the title from a resource and the body from remote config.
 * It then builds an explicit intent that reopens MainActivity and posts a high-priority
 * notification whose tap launches that intent. The title and body fields are written in onReceive
 * and read in handle, so they only hold values for the broadcast being processed.
 */
package com.lansavel.fribble.Model.Notifications;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Functionality.ContextHelper;
import com.lansavel.fribble.Model.Functionality.Helper;
import com.lansavel.fribble.R;

import java.util.Objects;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * One shared group key makes every notification from this receiver stack together in the
     * shade.
     */
    static final String groupKey = "FRIBBLE_NOTIFICATION_GROUP";
    int icon = R.drawable.ic_logo;
    String body;
    String title;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing extras, a missing "type", or a type that parse does not recognise each end the
        // broadcast without notifying.
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        if (bundle.getString("type") == null) return;
        // Resources are read through the context returned by ContextHelper.handleContext rather
        // than the receiver's own context.
        Context localizedContext = ContextHelper.handleContext(context);
        Notifications notification = Notifications.parse(bundle.getString("type"));
        if (notification == null) return;
        body = notification.body();
        title = localizedContext.getString(notification.title());
        Intent openIntent = putIntents(localizedContext, intent, notification);
        handle(localizedContext, openIntent, notification);
    }

    private void handle(Context context, Intent intent, Notifications notification) {
        // Extras do not count when PendingIntents are matched, so each type has its own request
        // code, the ordinal, and keeps its own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notification.ordinal(), intent, Helper.getPendingIntentFlags());
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id));
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setGroup(groupKey);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setChannelId(context.getString(R.string.default_notification_channel_id));
        notificationBuilder.setSmallIcon(R.drawable.ic_logo);
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.colorRed));
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
        // The ordinal serves as the notification id, so a new alarm of one type replaces that
        // type's notification if it is still on screen, while different types show side by side.
        Objects.requireNonNull(NotificationManagerCompat.from(context)).notify(notification.ordinal(), notificationBuilder.build());
    }

    private Intent putIntents(Context context, Intent intent, Notifications notification) {
        Intent openIntent = new Intent(context, MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity in the task.
        openIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openIntent.addCategory(Intent.CATEGORY_DEFAULT);
        openIntent.putExtra("method", "notification");
        openIntent.putExtra("type", notification.name());
        // Forwards an optional payload stored under the type's own name, for example an extra
        // keyed "a" for type a, so MainActivity can read it alongside "type".
        if (intent.hasExtra(notification.name())) openIntent.putExtra(notification.name(), intent.getStringExtra(notification.name()));
        return openIntent;
    }
}
