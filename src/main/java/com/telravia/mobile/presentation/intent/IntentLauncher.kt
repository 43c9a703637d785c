/*
 * Starts external activities from the application context: the dialer, WhatsApp, this app's
 * settings page, a file or URL viewer, and a mail app. Because the context is an Application and
 * not an Activity, every intent and every chooser it launches carries FLAG_ACTIVITY_NEW_TASK.
 * Where a direct launch throws ActivityNotFoundException, the dial, WhatsApp and file paths retry
 * through a system chooser. Settings failures are logged instead. The methods share no state
 * beyond the injected context and loggers, so they can be called in any order.
 */
package com.telravia.mobile.presentation.intent

import com.telravia.mobile.presentation.app.utils.createDialIntent
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.other.AbstractFile
import com.telravia.mobile.model.other.File
import java.util.Locale
import javax.inject.Inject

class IntentLauncher @Inject constructor(
    private val applicationContext: Application,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    private val logExceptionUseCase: LogExceptionUseCase,
) {


    /**
     * Logs the outgoing-call analytics event before launching, then always shows a chooser so the
     * user picks which app places the call.
     */
    fun startDialApp(number: String) {
        logAnalyticsEventUseCase.outgoingCall()
        applicationContext.startActivity(
            Intent.createChooser(
                createDialIntent(number),
                applicationContext.getString(R.string.long_pick_call_title)
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun launchWhatsApp(phone: String?, text: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Phone and text are URL-encoded; a null value ends up in the query as the literal
        // text "null".
        intent.data = Uri.parse("http://api.whatsapp.com/send?phone=${Uri.encode(phone)}&text=${Uri.encode(text)}")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If nothing handles the link directly, the same intent is retried inside an untitled
        // chooser.
        try {
            ContextCompat.startActivity(applicationContext, intent, null)
        } catch (e: ActivityNotFoundException) {
            applicationContext.startActivity(
                Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    fun openAppSettings() {
        val intent = Intent()
        // On API 26 and above, this opens the notification settings for this package. Older
        // versions open the general app details screen through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, applicationContext.packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = "package:${applicationContext.packageName}".toUri()
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Any exception is caught and logged, so callers never see a failure from this method.
        try {
            applicationContext.startActivity(intent)
        } catch (e: Exception) {
            logExceptionUseCase.log(e)
        }
    }

    fun viewFile(file: AbstractFile) {
        // A File is opened by its URL in the browser. Any other AbstractFile is opened through its
        // content uri, with a MIME type guessed from its name.
        if (file is File) {
            viewUrlInBrowser(file.url)
            return
        }
        val fileExtension =
            MimeTypeMap.getFileExtensionFromUrl(file.fileName.toString())

        val extension = fileExtension.lowercase(Locale.ROOT)
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"

        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(file.uri, mime)
        // The read grant lets the receiving app open the uri, which it could not otherwise access.
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            applicationContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            applicationContext.startActivity(
                Intent.createChooser(
                    intent,
                    applicationContext.getString(R.string.messages_dialog_open_file_header)
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /** Opens a mail app to write to [email], through a chooser titled [titleResId]. */
    fun openEmailApp(email: String, titleResId: Int) {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail addresses.
        applicationContext.startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)),
                applicationContext.getString(titleResId)
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun viewUrlInBrowser(url: String) {
        // There is no fallback here, so an ActivityNotFoundException reaches the caller.
        applicationContext.startActivity(
            Intent(Intent.ACTION_VIEW, url.toUri())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
