package com.telravia.mobile.presentation.app.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own preference file, where the list screens keep their display choices (the tasks
 * list's and the products list's display variant).
 */
class PreferenceUtils(private val application: Application) {

    val sharedPreferences: SharedPreferences
        get() = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private companion object {
        const val PREFERENCES_NAME = "retatil.crm-prefs"
    }
}
