package com.lansavel.fribble;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of a start, as Android does it: resolves the launcher activity of the manifest,
 * creates and resumes it, lets the main looper run until the splash has left, prints the screen
 * and saves a screenshot. On the tutorial it then taps the shuffle button as a user would and
 * does the same for the game screen. Run: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        // Frames come at the display's pace, not all at once (the tutorial's pulses never end)
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(type, launch).setup().get();

        Fragment screen = runUntilScreen(activity, null);
        show(activity, screen, "start");
        View shuffle = activity.findViewById(R.id.button_shuffle);
        if (shuffle != null && screen.getClass().getSimpleName().startsWith("Tutorial")) {
            shuffle.performClick();
            show(activity, runUntilScreen(activity, screen), "game");
        }
    }

    /** Runs the main looper until the container shows a screen other than the one given. */
    private static Fragment runUntilScreen(FragmentActivity activity, Fragment previous) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            if (screen != null && screen != previous) {
                for (int settle = 0; settle < 80; settle++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                return screen;
            }
        }
        throw new IllegalStateException("no screen came up");
    }

    private static void show(Activity activity, Fragment screen, String name) throws Exception {
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        WebView page = activity.findViewById(R.id.webView);
        if (page != null) {
            System.out.println("Game page: " + shadowOf(page).getLastLoadedUrl());
        }
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
