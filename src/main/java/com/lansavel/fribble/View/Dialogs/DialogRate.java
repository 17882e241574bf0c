package com.lansavel.fribble.View.Dialogs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Data.User;
import com.lansavel.fribble.Model.Features.Haptics;
import com.lansavel.fribble.Model.Functionality.ContextHelper;
import com.lansavel.fribble.databinding.DialogRateBinding;

import java.util.List;
import java.util.Objects;

/**
 * The rate dialog.
 */
public class DialogRate extends DialogFragment {
  //Properties.
  DialogRateBinding binding;
    /**
     * Set in onAttach and read by every later callback. onViewCreated and both tap handlers rely
     * on attach having already run.
     */
    private MainActivity activity;

    /**
     * Called when the fragment is connected to activity.
     * @param CONTEXT Context of current activity.
     */
    @Override 
    public void onAttach(@NonNull Context CONTEXT) {
        //Call super.
        super.onAttach(CONTEXT);

        //Properties.
        activity = ContextHelper.getActivity(CONTEXT);
    }

    /**
     * Called to have the fragment instantiate its user interface view. This is optional, 
     * and non-graphical fragments can return null, which is the default implementation.
     * @return Returns the View.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() or its window can be null. The NullPointerException from requireNonNull is
        // swallowed, so the view still inflates, only without the transparent background.
        try {

            //Use transparent color for background.
            Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            //Dialog was null.
        }

        //Inflate the DialogView.
        binding = DialogRateBinding.inflate(inflater, container, false);

        //Return the inflated view.
        return binding.getRoot();
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned, 
     * but before any saved state has been restored in to the view. This gives subclasses a chance 
     * to initialize themselves once they know their view hierarchy has been completely created.
     * @param view The View returned by onCreateView(LayoutInflater, ViewGroup, Bundle).
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a 
     * previous saved state as given here.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        //Call super.
        super.onViewCreated(view, savedInstanceState);

        //Setup the listeners.
        binding.yes.setOnClickListener(this::tappedYes);
        // Both buttons dismiss the dialog. Only Yes marks the app as rated and opens the store.
        binding.no.setOnClickListener(this::tappedNo);

        //Set the activity properties to hide alternate UI. 
        //This has a slight delay to ensure properties are set after dialog.
        new Handler(Looper.getMainLooper()).postDelayed(activity.manager::setViewProperties, 100);

        //Log viewed event.
        activity.manager.analytics.logEvent("dialogRateViewed");
    }

    //Tappable.

    /**
     * Called when the user taps the No button.
     * @param view The view that was tapped.
     */
    private void tappedNo(View view) {
        //Haptic.
        Haptics.medium.tap(activity);

        //Log not rated event.
        activity.manager.analytics.logEvent("appNotRated");

        //Dismiss.
        dismiss();
    }

    /**
     * Called when the user taps the Yes button.
     * @param view The view that was tapped.
     */
    private void tappedYes(View view) {
        //Haptic.
        Haptics.medium.tap(activity);

        //Set did rate.
        User.setDidRateApp(activity);

        //Dismiss.
        dismiss();

        //Find the market intent and check if it's available.
        String applicationPackageName = activity.getPackageName();
        // The market: scheme is answered by store apps. The id is this app's own package, so the
        // listing opened is this app's.
        String url = "market://details?id=" + applicationPackageName;
        Intent getMarketVersion = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        PackageManager packageManager = activity.getPackageManager();
        //Find the activities able to handle the intent.
        List<ResolveInfo> listCheckMarkets = packageManager.queryIntentActivities(getMarketVersion, 0);
        //Only the Play Store app is used.
        for (ResolveInfo resInfo : listCheckMarkets) {
            // Any other app that handles market: links is skipped. If no entry is the Play Store
            // app, the loop ends and the web page below is opened instead.
            if (!resInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                continue;
            }

            ActivityInfo activityInfo = resInfo.activityInfo;
            ComponentName componentInfo = new ComponentName(activityInfo.applicationInfo.packageName, resInfo.activityInfo.name);
            // These flags open the store screen in its own task rather than on top of this app's
            // back stack.
            getMarketVersion.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getMarketVersion.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            getMarketVersion.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Setting the component sends the intent straight to the store app, so no chooser
            // appears when several apps can handle the link.
            getMarketVersion.setComponent(componentInfo);

            //Set that user did rate the app.
            activity.sharedPreferences.edit().putBoolean("didRateApp", true).apply();

            //Log rate event.
            activity.manager.analytics.logEvent("appRated");

            // The return keeps the web fallback below from also running once the store app was
            // launched.
            activity.startActivity(getMarketVersion);
            return;
        }

        //Play Store app is not available.
        //Launch the app's store web page.
        String appUrl = "https://play.google.com/store/apps/details?id=" + applicationPackageName;
        // Reached when the query is empty or has no Play Store entry. The preference write and the
        // "appRated" event happen here too, so both paths record a rating.
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
        //Set that user did rate the app.
        activity.sharedPreferences.edit().putBoolean("didRateApp", true).apply();

        //Log rate event.
        activity.manager.analytics.logEvent("appRated");

        //Start the activity to view the market website.
        activity.startActivity(goToMarket);
    }

    //Show.

    /**
     * Shows the dialog.
     * @param activity MainActivity.
     */
    public static void show(MainActivity activity) {
        //Create an instance of the dialog fragment and show it.
        DialogRate dialog = new DialogRate();
        // The tag is null, so the fragment cannot be found later by tag. show() commits a
        // transaction, so getDialog() below may still be null.
        dialog.show(activity.manager.fragment, null);

        // If the dialog does not exist yet, the exception is swallowed and the touch-outside
        // setting is skipped.
        try {
            //Can cancel dialog if tapped outside.
            Objects.requireNonNull(dialog.getDialog()).setCanceledOnTouchOutside(true);
        } catch (NullPointerException e) {
            //Dialog was null.
        }
    }
}
