/*
 * Checks how a saved language choice and the device locale decide what LanguageController.init
 * returns and what get reports. With nothing saved, init gives false and get gives null until the
 * device default is French, when init gives true. A saved English is reported, but init still
 * gives false. A saved Vietnamese makes init give true and switches the context's resource locale
 * to vi.
 */
package com.cylerix.evocaflashcard.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.cylerix.evocaflashcard.entry.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageControllerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void nothingSavedFollowsTheDevice() {
        assertFalse(LanguageController.init(context));
        assertNull(LanguageController.get(context));

        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.FRENCH);
        try {
            assertTrue(LanguageController.init(context));
        } finally {
            // Locale.setDefault changes the whole JVM, so the device locale is restored even if
            // init throws.
            Locale.setDefault(device);
        }
        // This runs after the default is restored, so init is expected to have kept French rather
        // than have get reread it from the locale.
        assertEquals(Language.French, LanguageController.get(context));
    }

    @Test
    public void englishIsSavedButNotApplied() {
        LanguageController.selected(context, Language.English);
        assertFalse(LanguageController.init(context));
        assertEquals(Language.English, LanguageController.get(context));
    }

    @Test
    public void savedCodeIsApplied() {
        LanguageController.selected(context, Language.Vietnamese);
        assertTrue(LanguageController.init(context));
        assertEquals(Language.Vietnamese, LanguageController.get(context));
        assertEquals("vi", context.getResources().getConfiguration().locale.getLanguage());
    }
}
