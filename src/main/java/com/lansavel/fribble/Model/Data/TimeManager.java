/*
 * Static helpers over wall-clock time. A game start timestamp kept in the activity's shared
 * preferences gives the elapsed play time. Dates are rendered as dd/MM/yyyy strings in the default
 * locale and time zone. Day checks such as isToday format both sides that way and compare the
 * strings, so two instants match when they fall on the same local calendar day.
 */
package com.lansavel.fribble.Model.Data;

import android.annotation.SuppressLint;

import com.lansavel.fribble.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeManager {

    /**
     * The activity argument is unused; the result is the device wall clock in milliseconds since
     * the epoch.
     */
    public static Long time(MainActivity activity) {
        return System.currentTimeMillis();
    }

    public static Long gameStartTime(MainActivity activity) {
        // With no stored start time this returns the current time, so playTime is 0 until
        // setGameStartTime runs.
        return activity.sharedPreferences.getLong("gameStartTime", time(activity));
    }

    public static void setGameStartTime(MainActivity activity) {
        activity.sharedPreferences.edit().putLong("gameStartTime", time(activity)).apply();
    }

    public static Long playTime(MainActivity activity) {
        // Milliseconds since the stored start. For example, a start of 1,000,000 read at 1,600,000
        // gives 600,000.
        return time(activity) - gameStartTime(activity);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getToday() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        return format.format(new Date());
    }

    /**
     * Calendar.add rolls the month and year over, so on 1 January this gives 31/12 of the previous
     * year.
     */
    public static String getYesterday() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        return format.format(cal.getTime());
    }

    public static String getTomorrow() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 1);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        return format.format(cal.getTime());
    }

    public static String getDate(long time) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        return format.format(calendar.getTime());
    }

    public static String getDate(Date date) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return format.format(calendar.getTime());
    }

    /**
     * A null argument throws when it is unboxed for getDate(long).
     */
    public static boolean isToday(Long time) {
        return getDate(time).equals(getToday());
    }

    public static boolean isTomorrow(Long time) {
        return getDate(time).equals(getTomorrow());
    }

    public static boolean isYesterday(Long time) {
        return getDate(time).equals(getYesterday());
    }

    public static boolean isToday(String date) {
        return date.equals(getToday());
    }

    /**
     * Plain string equality, so both strings must already be in dd/MM/yyyy form.
     */
    public static boolean isSameDate(String date1, String date2) {
        return date1.equals(date2);
    }

    public static boolean isSameDate(long date1, long date2) {
        return isSameDate(getDate(date1), getDate(date2));
    }

    /**
     * Moves back one calendar day in the default time zone and keeps the time of day, so 1 March
     * becomes the last day of February.
     */
    public static Date getDayBefore(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        calendar.add(Calendar.DATE, -1);

        return calendar.getTime();
    }
}
