package com.cylerix.evocaflashcard.util;

import android.text.TextUtils;

public class StringUtils {
    /**
     * The text with its first letter in upper case; null and empty text are returned as they are.
     */
    public static String capitalize(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Only the first letter changes: "hELLO" becomes "HELLO".
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
