/*
 * Reads and writes strings and booleans in one private shared-preferences file. getString gives
 * null for a missing key. Each save applies in memory at once and writes to disk in the
 * background.
 */
package com.cylerix.jporolibs.util

import android.content.Context

class PrefUtil {
    companion object {
        private const val PREF_NAME = "jporolibs_pref"

        private fun prefs(context: Context) = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        fun getString(context: Context, key: String): String? = prefs(context).getString(key, null)

        fun save(context: Context, key: String, value: String) = prefs(context).edit().putString(key, value).apply()

        fun save(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()
    }
}
