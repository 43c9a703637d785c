package com.telravia.mobile.presentation

import android.app.Application
import androidx.annotation.StringRes
import com.telravia.mobile.domain.repository.ApplicationRepository
import com.telravia.mobile.presentation.intent.IntentLauncher

/**
 * App-wide services for code that has no injector at hand. TelraviaApp sets [APP] and
 * [APPLICATION] in onCreate, right after injection; reading either earlier throws
 * UninitializedPropertyAccessException.
 */
class App(
    val intentLauncher: IntentLauncher,
    val applicationRepository: ApplicationRepository,
) {
    companion object {
        lateinit var APP: App

        lateinit var APPLICATION: Application

        /** A string of the app's resources in the current locale. */
        @JvmStatic
        fun getAppString(@StringRes resId: Int): String = APPLICATION.getString(resId)
    }
}
