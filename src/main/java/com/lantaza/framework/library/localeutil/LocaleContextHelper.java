/*
 * Applies a stored language code to a context. On Android N and later, wrapContext returns a new
 * configuration context. On older versions it updates the given context's resources in place and
 * returns the same context. Both paths resolve the code through LanguageLocales, so an empty or
 * unknown code gives the system locale.
 */
package com.lantaza.framework.library.localeutil;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 多国语言帮助类
 */
public class LocaleContextHelper {

    public static void setAppLocale(Context context, String lang) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = LanguageLocales.getLocale(lang);

        // Both branches push the changed configuration back with updateConfiguration. Only the way
        // the locale is set differs: setLocale from N onward, the public locale field before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    public static Context wrapContext(Context context, String lang) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return createLocaleContext(context, lang);
        else {
            setAppLocale(context, lang);
            return context;
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createLocaleContext(Context context, String lang) {
        Configuration configuration = context.getResources().getConfiguration();
        // For example, "" goes straight to the system locale, while an unmapped code such as "fr"
        // also ends at the system locale through getLocale's fallback.
        Locale targetLocale = TextUtils.isEmpty(lang) ? LanguageLocales.getSystemLocale() : LanguageLocales.getLocale(lang);   //lang为空或未定义lang则使用系统语言
        configuration.setLocale(targetLocale);

        // The locale takes effect only through the returned context, so callers must use it, as
        // BaseActivity does when passing it to super.attachBaseContext.
        return context.createConfigurationContext(configuration);
    }

}
