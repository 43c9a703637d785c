package com.telravia.mobile.presentation.fcm

import android.app.Application
import androidx.core.content.ContextCompat
import com.telravia.mobile.R
import com.telravia.mobile.model.flavour.Flavour

/**
 * The notification channel, accent colour and group that the app's pushes are posted with.
 * Every flavour posts to one channel named after its package.
 */
class NotificationSettings(
    val application: Application,
    val flavour: Flavour,
) {
    val channelId: String = "${application.packageName}.notifications"

    val channelName: String = application.getString(R.string.app_name)

    val groupKey: String = "${application.packageName}.${flavour.name.lowercase()}.group"

    val color: Int = ContextCompat.getColor(application, R.color.theme_primary)
}
