/*
 * Tests the app's background and ad services: daily notification alarms and what they post,
 * scheduling them again after a boot broadcast, banner and interstitial ads through the AdMost
 * classes, and unpacking a game's zip into external files. Alarms are read through
 * ShadowAlarmManager; alarm() picks one by the type extra of its intent, and hours() turns the
 * schedule into a set of trigger hours.
 */
package com.lansavel.fribble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.lansavel.fribble.Model.Ads.Banner.BannerAdType;
import com.lansavel.fribble.Model.Ads.Banner.VHAd;
import com.lansavel.fribble.Model.Ads.Interstitial.InterstitialAdType;
import com.lansavel.fribble.Model.Game.Games;
import com.lansavel.fribble.View.Controllers.Game.GameController;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ServicesTest extends AppTest {

    @Test
    public void dailyAlarmsPostNotificationThatOpensTheApp() {
        launch();
        run(1000);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel(context.getString(R.string.default_notification_channel_id)));
        ShadowAlarmManager alarms = alarms();
        // Three daily alarms are expected, at 10, 15 and 20 o'clock local time.
        assertEquals(Set.of(10, 15, 20), hours(alarms.getScheduledAlarms()));

        alarms.fireAlarm(alarm(alarms, "a"));
        run(100);

        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Fribble", posted.extras.getString(Notification.EXTRA_TITLE));
        // The body is the remote config value notificationBodyA, matching alarm type a.
        assertEquals(activity.manager.remoteConfig.config.getString("notificationBodyA"), posted.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("a", opens.getStringExtra("type"));

        // another type's notification leaves the first one opening with its own type
        alarms.fireAlarm(alarm(alarms, "b"));
        run(100);
        // The second notification is a separate one, and the first one's content intent still
        // carries "a", so the two PendingIntents were not merged into one holding the latest
        // extras.
        assertEquals(2, shadowOf(notifications).getAllNotifications().size());
        assertEquals("a", shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("type"));
    }

    @Test
    public void bootSetsTheDailyAlarmsAgain() {
        launch();
        run(1000);
        ShadowAlarmManager alarms = alarms();
        // Every alarm is cancelled first, so the later check passes only if the boot broadcast
        // schedules them again.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
        }
        // A new process after boot: Firebase's init provider sets FirebaseApp up again
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(context);

        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        run(100);

        assertEquals(Set.of(10, 15, 20), hours(alarms.getScheduledAlarms()));
    }

    @Test
    public void bannerLoadsAndInterstitialDismissRunsTheShuffle() {
        // not the first game of the order, so no interval has started
        activityPreferences().edit().putString("activeGame", "hue").commit();
        GameController game = launchGame();
        ViewGroup banner = game.binding.layoutWaiting.findViewById(R.id.bannerView);
        assertTrue(banner.getChildCount() > 0);
        // The banner view is handed over on the main looper; the logged event carries the network
        // name the ad classes report and their ecpm of 0, hence value=0.0.
        assertTrue(events().contains("logEvent admostBannerDidReceive {currency=USD, item_brand=stand-in, item_id=loading, value=0.0}"));

        // An ad cell in a list gets its banner
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        VHAd cell = new VHAd(LayoutInflater.from(activity).inflate(R.layout.cell_ad, list, false));
        // BannerAdType.game shows up as item_id=game in the logged event.
        cell.setData(activity, BannerAdType.game, true, false, false);
        run(100);
        assertEquals(1, ((ViewGroup) cell.itemView.findViewById(R.id.bannerView)).getChildCount());
        assertTrue(events().contains("logEvent admostBannerDidReceive {currency=USD, item_brand=stand-in, item_id=game, value=0.0}"));

        game.binding.bottomBar.binding.buttonShuffle.performClick();
        run(1000);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // isOverTimeLimit turns false once the ad is up, so its show time has been recorded.
        assertFalse(InterstitialAdType.shuffle.isOverTimeLimit(activity));
        run(2000);
        // The ad is closed only after another 2000 ms, and the shuffle is checked 12000 ms after
        // that.
        GameTest.close(ad);
        run(12000);

        assertTrue(events().contains("logEvent admostInterstitialAdDidDismiss {item_id=shuffle}"));
        // The shuffle that follows the dismiss is expected to land on order[1].
        assertEquals(Games.order(activity).get(1), activity.model.activeGame.getValue());
        // The waiting sheet ends INVISIBLE rather than GONE, and the favorite button is shown
        // again.
        assertEquals(View.INVISIBLE, game.binding.layoutWaiting.getVisibility());
        assertEquals(View.VISIBLE, game.binding.bottomBar.binding.buttonFavorite.getVisibility());
    }

    @Test
    public void gamePackageUnpacksIntoItsFolderSkippingEntriesOutsideIt() throws IOException {
        launch();
        // No package ships in the assets: the folders are made all the same
        Games.unzipFromAssets(activity, Games.hue);
        File root = activity.getExternalFilesDir(null);
        for (Games game : Games.values()) {
            assertTrue(new File(root, game.name()).isDirectory());
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Four entries: two under hue/, one climbing out with ../../ and one with no hue/
            // prefix.
            for (String name : new String[]{"hue/index.html", "hue/js/game.js", "hue/../../escape.txt", "notes.txt"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(name.getBytes(StandardCharsets.UTF_8));
            }
        }
        Games.unzip(activity, Games.hue, new ByteArrayInputStream(bytes.toByteArray()));

        assertEquals("hue/index.html", Files.readString(new File(root, "hue/index.html").toPath()));
        assertEquals("hue/js/game.js", Files.readString(new File(root, "hue/js/game.js").toPath()));
        assertTrue(new File(root, "hue/notes.txt").isFile());
        // escape.txt must appear in neither place the ../../ entry could resolve to, root's parent
        // or root itself.
        assertFalse(new File(root.getParentFile(), "escape.txt").exists());
        assertFalse(new File(root, "escape.txt").exists());
        // the page loads from the unpacked folder
        Uri page = Uri.parse(Games.hue.urlFromAsset(activity));
        // urlFromAsset gives a file URI whose path is the unpacked index.html.
        assertEquals("hue/index.html", Files.readString(new File(page.getPath()).toPath()));
    }

    /**
     * Fails the test with NoSuchElementException when no scheduled alarm carries the type.
     */
    private static ShadowAlarmManager.ScheduledAlarm alarm(ShadowAlarmManager alarms, String type) {
        return alarms.getScheduledAlarms().stream()
                .filter(alarm -> type.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("type"))).findFirst().get();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Reads trigger hours in the default time zone and asserts each alarm repeats every
     * INTERVAL_DAY; the TreeSet drops duplicate hours, so two alarms at one hour count once.
     */
    private static Set<Integer> hours(List<ShadowAlarmManager.ScheduledAlarm> alarms) {
        Set<Integer> hours = new TreeSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(alarm.triggerAtTime);
            hours.add(calendar.get(Calendar.HOUR_OF_DAY));
        }
        return hours;
    }
}
