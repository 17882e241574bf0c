package com.lansavel.fribble.Model.Functionality;

import android.content.Intent;
import android.os.Process;

import androidx.annotation.NonNull;

import com.lansavel.fribble.MainActivity;

/**
 * Restarts the app after a crash: MainActivity starts again in a fresh task and the crashed
 * process ends.
 */
public class RestartingExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final MainActivity activity;

    public RestartingExceptionHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
        Process.killProcess(Process.myPid());
    }
}
