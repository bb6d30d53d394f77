package com.cylerix.jporolibs.util

import java.util.Locale

class DeviceUtils {
    companion object {
        /**
         * The device's language code, e.g. "vi".
         */
        fun getLanguage(): String = Locale.getDefault().language
    }
}
