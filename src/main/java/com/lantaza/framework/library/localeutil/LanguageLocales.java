/*
 * Maps the language codes the app stores to Locale objects. Unknown codes fall back to the
 * device's first preferred locale.
 */
package com.lantaza.framework.library.localeutil;

import android.os.Build;
import android.os.LocaleList;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 获取语言类型的对应关系帮助类
 */
public class LanguageLocales {
    /**
     * Keys must match the stored code exactly, including "zh-hant". The initial capacity of 7
     * matches the seven entries.
     */
    private static Map<String, java.util.Locale> localeMap = new HashMap<String, java.util.Locale>(7){{
        put("en",Locale.ENGLISH);
        put("zh",Locale.SIMPLIFIED_CHINESE);
        put("zh-hant", Locale.TRADITIONAL_CHINESE);
        put("de", Locale.GERMANY);
        put("ja",Locale.JAPAN);
        put("ko", Locale.KOREAN);
        put("ar",Locale.KOREA);   //此处替换为阿拉伯语版
    }};

    public static boolean containsLocale(String lang) {
        return localeMap.containsKey(lang);
    }

    public static Locale getLocale(String lang) {
        if (containsLocale(lang)) {
            // For "ar", the result is built with new Locale("ar") instead of being read from the
            // map, so the map entry only makes containsLocale return true.
            if ("ar".equals(lang)) {
                return new Locale("ar");  //此处替换为系统阿拉伯语版
            } else {
                return localeMap.get(lang);
            }
        } else {
            return getSystemLocale();   //未定义语言的则按照系统语言
        }
    }

    public static Locale getSystemLocale() {
        Locale locale;
        // From Android N onward the first entry of the default LocaleList is used; earlier
        // versions read Locale.getDefault.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        return locale;
    }
}
