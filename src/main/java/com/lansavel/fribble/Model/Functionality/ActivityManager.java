package com.lansavel.fribble.Model.Functionality;

import android.content.res.Resources;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentManager;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Data.AnalyticsManager;
import com.lansavel.fribble.Model.Data.RemoteConfig;
import com.lansavel.fribble.Model.Features.AnimationManager;
import com.lansavel.fribble.Model.Notifications.LocalNotifications;
import com.lansavel.fribble.View.Snacks.SnackManager;

/**
 * Creates the activity's managers and hands them on; every view reaches them through
 * activity.manager.
 */
public class ActivityManager {

    private final MainActivity activity;
    public final AnalyticsManager analytics;
    public final SnackManager snack;
    public final AnimationManager animation;
    public final LocalNotifications notifications;
    public final FragmentManager fragment;
    /**
     * Created last: its fetch listener starts the session, which needs the managers above.
     */
    public final RemoteConfig remoteConfig;
    public boolean hasBottomPadding = false;

    public ActivityManager(MainActivity activity) {
        this.activity = activity;
        analytics = new AnalyticsManager(activity);
        snack = new SnackManager(activity);
        animation = new AnimationManager(activity);
        notifications = new LocalNotifications(activity);
        fragment = activity.getSupportFragmentManager();
        remoteConfig = new RemoteConfig(activity);
    }

    /**
     * Keeps the game full screen with the system bars hidden (they show on a swipe), and notes
     * whether the screen keeps a navigation area at the bottom.
     */
    public void setViewProperties() {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        Resources resources = activity.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        hasBottomPadding = id > 0 && resources.getBoolean(id);
    }
}
