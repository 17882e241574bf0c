package com.lansavel.fribble.Model.Functionality;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Data.User;

import java.util.Locale;

public class ContextHelper {

    /**
     * The context in the user's stored language, for texts built outside the activity.
     */
    public static Context handleContext(Context context) {
        Locale locale = new Locale(User.language(context).value);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * The MainActivity behind a context, unwrapping theme and other wrappers; null when there is
     * none.
     */
    public static MainActivity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof MainActivity) {
                return (MainActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
