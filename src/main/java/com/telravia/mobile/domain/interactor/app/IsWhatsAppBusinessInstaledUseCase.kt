/*
 * Answers by probing the package manager for one package name.
 */
package com.telravia.mobile.domain.interactor.app

import android.app.Application
import android.content.pm.PackageManager

/** Whether WhatsApp Business is installed on the device. */
class IsWhatsAppBusinessInstaledUseCase(private val application: Application) {

    fun execute(): Boolean = try {
        // getPackageInfo throws NameNotFoundException for an absent package, so reaching true
        // means it is installed.
        application.packageManager.getPackageInfo(WHATSAPP_BUSINESS_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        const val WHATSAPP_BUSINESS_PACKAGE = "com.whatsapp.w4b"
    }
}
