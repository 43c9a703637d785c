package com.telravia.mobile.presentation.app.deprecated

import android.app.Application
import com.telravia.mobile.R
import java.util.Locale

/**
 * Old helpers for values the CRM sends as text. One instance for the app (the singleton component
 * builds it) keeps the application for the screens that start activities from it.
 */
class ServiceHelper(val application: Application) {

    /** A boolean custom field's value as the cards show it: "Yes" when [getBoolean] reads it as true, else "No". */
    fun parseStringBoolean(value: String?): String =
        application.getString(if (getBoolean(value)) R.string.yes else R.string.no)

    companion object {

        /** A custom field's boolean as the CRM writes it: "true" (any case) or "1"; anything else is false. */
        @JvmStatic
        fun getBoolean(value: String?): Boolean =
            value != null && (value.equals("true", ignoreCase = true) || value == "1")

        /**
         * The name of the country with the ISO code [iso] in the device's language, e.g. "Germany" for
         * "DE"; a code no country has is returned as it is.
         */
        @JvmStatic
        fun getCountryNameByIso(iso: String?): String {
            if (iso.isNullOrBlank()) return iso.orEmpty()
            val name = Locale("", iso.trim()).displayCountry
            return if (name.isNullOrBlank() || name.equals(iso.trim(), ignoreCase = true)) iso else name
        }
    }
}
