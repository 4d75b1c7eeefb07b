/*
 * Applies a language code to the default Locale and to a Context's resources configuration.
 */
package com.obvelin.tagit;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * Switches the app's language.
 */
public class LocaleHelper {

    /**
     * Makes the language the default locale and returns a Context whose resources use it.
     */
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // setDefault changes the default for the whole process, not only for the returned Context.
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // Working on a copy leaves the current configuration untouched until it is applied.
        Configuration configuration = new Configuration(resources.getConfiguration());
        // On API 17 and later the locale goes into a new Context, and the given one is left as it
        // was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            return context.createConfigurationContext(configuration);
        }
        // On older APIs the given resources are updated in place, and the same Context is
        // returned.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
