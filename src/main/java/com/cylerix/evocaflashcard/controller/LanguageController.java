/*
 * Keeps the chosen interface language in shared preferences and applies it to the app's resources.
 * init picks the saved code or else the device language, and passes a matching non-English value
 * to selected, which saves it and switches the locale. get maps the saved code back to a Language,
 * as MainDatabase does when it is built.
 */
package com.cylerix.evocaflashcard.controller;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.cylerix.evocaflashcard.entry.Language;
import com.cylerix.jporolibs.util.DeviceUtils;
import com.cylerix.jporolibs.util.PrefUtil;

import java.util.Locale;

public class LanguageController {

    private static final String PF_LANGUAGE = "PORO_J_VOCA_FLASHCARD_PREF_NAME_LANGUAGE_";

    /**
     * Returns true only when a non-English match was applied; English or an unmatched code leaves
     * preferences and locale untouched and returns false.
     */
    public static boolean init(Context context) {
        String language = PrefUtil.Companion.getString(context, PF_LANGUAGE);
        if (TextUtils.isEmpty(language)) {
            language = DeviceUtils.Companion.getLanguage();
        }
        for (Language l : Language.values()) {
            if (l.code.equals(language) && !language.equals(Language.English.code)) {
                selected(context, l);
                return true;
            }
        }
        return false;
    }

    public static void selected(Context context, Language language) {
        PrefUtil.Companion.save(context, PF_LANGUAGE, language.code);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(language.code));
        res.updateConfiguration(conf, dm);
    }

    public static Language get(Context context) {
        String language = PrefUtil.Companion.getString(context, PF_LANGUAGE);
        for (Language l : Language.values()) {
            if (l.code.equals(language)) {
                return l;
            }
        }
        // Reached when nothing is saved or the saved code matches no Language.
        return null;
    }
}
