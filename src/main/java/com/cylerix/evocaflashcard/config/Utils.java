/*
 * Returns the app's private files folder path through AppUtils.
 */
package com.cylerix.evocaflashcard.config;

import android.content.Context;

import com.cylerix.jporolibs.util.AppUtils;

public class Utils {
    public static String getApplicationDir(Context context) {
        return AppUtils.getApplicationDir(context);
    }
}
