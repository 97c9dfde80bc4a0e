package com.calvatro.social.utils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.springframework.context.i18n.LocaleContextHolder;

/**
 * Translates the (Chinese) source texts of messages into the request's language through the
 * "i18n/social" resource bundles on the classpath; a text that no bundle holds is returned as it is.
 */
public class I18nUtils {

    private static final String BUNDLE = "i18n/social";

    private I18nUtils() {
    }

    public static String translate(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        Locale locale = LocaleContextHolder.getLocale();
        try {
            // getBundle caches loaded bundles and falls back to the base bundle when the locale
            // has none.
            ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE, locale == null ? Locale.getDefault() : locale);
            // The source text itself is the key, so rewording a message needs the same change in
            // every bundle.
            if (bundle.containsKey(text)) {
                return bundle.getString(text);
            }
        } catch (MissingResourceException e) {
            // no bundle for this language: the source text stands
        }
        return text;
    }
}
