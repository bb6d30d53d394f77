/*
 * Builds picture and sound addresses by appending "/images/" or "/sounds/" and the name to a
 * server base. The base is read again on each call, so a value saved under PF_SERVER takes effect
 * at once.
 */
package com.cylerix.evocaflashcard.util;

import android.content.Context;
import android.text.TextUtils;

import com.cylerix.evocaflashcard.config.Endpoint;
import com.cylerix.jporolibs.util.DeviceUtils;
import com.cylerix.jporolibs.util.PrefUtil;

/**
 * Picture and sound addresses: a saved server base when one is set, else the endpoint for the
 * device's language.
 */
public class Config {
    /**
     * Key in PrefUtil's shared preferences; StubServer writes a local base under it.
     */
    public static final String PF_SERVER = "PORO_J_VOCA_FLASHCARD_PREF_NAME_SERVER_";

    private static String getServer(Context context) {
        String server = PrefUtil.Companion.getString(context, PF_SERVER);
        // A null or empty saved value falls back to the endpoint for the device's language.
        if (!TextUtils.isEmpty(server)) {
            return server;
        }
        return "vi".equals(DeviceUtils.Companion.getLanguage()) ? Endpoint.VN : Endpoint.OTHER;
    }

    public static String getImageUrl(Context context, String name) {
        return getServer(context) + "/images/" + name;
    }

    public static String getSoundUrl(Context context, String name) {
        return getServer(context) + "/sounds/" + name;
    }
}
