package com.cylerix.jporolibs.controller

import android.content.Context
import android.content.res.Resources

class LocationController {
    companion object {
        private val HIGH_LIVING_STANDARDS = setOf(
            "US", "CA", "GB", "IE", "DE", "FR", "NL", "BE", "LU", "CH", "AT", "DK", "SE", "NO", "FI",
            "IS", "IT", "ES", "PT", "AU", "NZ", "JP", "KR", "SG", "HK", "TW", "IL", "AE", "QA", "KW")

        /**
         * Whether the device's country, read from the system locale, is a high-income one; the
         * app's own locale follows the chosen language and carries no country.
         */
        @Suppress("DEPRECATION")
        fun isHighLivingStandards(context: Context): Boolean =
            Resources.getSystem().configuration.locale.country.uppercase() in HIGH_LIVING_STANDARDS
    }
}
