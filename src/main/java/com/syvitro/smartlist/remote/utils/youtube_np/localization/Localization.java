/*
 * Reads the content language, content country and app language preferences and turns them into the
 * objects that the NewPipe extractor and PrettyTime take. It falls back to the device locale
 * whenever a preference is unset or holds the system marker.
 */
package com.syvitro.smartlist.remote.utils.youtube_np.localization;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.syvitro.smartlist.remote.R;

import org.ocpsoft.prettytime.PrettyTime;
import org.schabi.newpipe.extractor.localization.ContentCountry;

import java.util.Locale;

/**
 * Content language/country for the NewPipe extractor and the PrettyTime used for dates, from the
 * user's preferences. A preference holding the default_localization_key value means "system".
 */
public final class Localization {
    private static PrettyTime prettyTime;

    private Localization() {
    }

    public static org.schabi.newpipe.extractor.localization.Localization getPreferredLocalization(Context context) {
        Locale locale = preferredLocale(context, R.string.content_language_key);
        return new org.schabi.newpipe.extractor.localization.Localization(locale.getLanguage(), locale.getCountry());
    }

    public static ContentCountry getPreferredContentCountry(Context context) {
        // An unset country preference falls back to default_country_value, which is then compared
        // against the system marker like any stored value.
        String country = prefs(context).getString(context.getString(R.string.content_country_key),
                context.getString(R.string.default_country_value));
        if (country.equals(context.getString(R.string.default_localization_key))) {
            country = Locale.getDefault().getCountry();
        }
        return new ContentCountry(country);
    }

    public static PrettyTime resolvePrettyTime(Context context) {
        // Uses the app language preference, not the content language one.
        return new PrettyTime(preferredLocale(context, R.string.app_language_key));
    }

    public static void initPrettyTime(PrettyTime time) {
        prettyTime = time;
    }

    private static Locale preferredLocale(Context context, int keyId) {
        String system = context.getString(R.string.default_localization_key);
        String code = prefs(context).getString(context.getString(keyId), system);
        // Stored codes are read as BCP 47 tags: pt-BR gives language pt and country BR, while de
        // gives an empty country.
        return code.equals(system) ? Locale.getDefault() : Locale.forLanguageTag(code);
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
