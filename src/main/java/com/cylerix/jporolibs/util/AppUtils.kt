package com.cylerix.jporolibs.util

import android.content.Context

object AppUtils {
    /**
     * The app's private files folder, where data, downloads and extracted sounds are kept.
     */
    @JvmStatic
    fun getApplicationDir(context: Context): String = context.filesDir.absolutePath
}
