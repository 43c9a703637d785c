package com.telravia.mobile.presentation.main.chats.dialog.helper

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.chats.dialog.ChatDialogFragment
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.ChatDialogVM
import com.telravia.mobile.toClipboard

/**
 * What the chat dialog's menus do outside the list: copying a message's text or a link, and opening
 * a link of a message (a phone number is dialled, an e-mail address written to, anything else opened
 * in the browser). The message menu reads the screen and its model from here.
 */
class ChatDialogMenuHelper(
    val fragment: ChatDialogFragment,
    val model: ChatDialogVM,
) {

    /** Copies [text] (nothing when null) and confirms it as a copied text or link. */
    fun copyToClipboard(text: String?, isUrl: Boolean) {
        text ?: return
        val context = fragment.requireContext()
        toClipboard(context, text, context.getString(R.string.messages_message), CopyToastAction(context, isUrl))
    }

    fun handleUriSpanClick(uri: Uri) {
        when (uri.scheme) {
            "tel" -> fragment.intentLauncher.startDialApp(uri.schemeSpecificPart)
            "mailto" -> try {
                fragment.startActivity(Intent(Intent.ACTION_SENDTO, uri))
            } catch (e: ActivityNotFoundException) {
                // no app on the device can write an e-mail
            }
            else -> fragment.intentLauncher.viewUrlInBrowser(uri.toString())
        }
    }
}
