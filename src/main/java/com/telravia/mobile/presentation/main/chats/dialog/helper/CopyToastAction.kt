/*
 * Shows a one-second info toast confirming a copy, picking the URL-copied or text-copied string
 * resource from isUrl.
 */
package com.telravia.mobile.presentation.main.chats.dialog.helper

import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.content.Context
import com.telravia.mobile.R
import com.telravia.mobile.presentation.app.toast.Toast

class CopyToastAction(
    val context: Context,
    val isUrl: Boolean,
) : (String) -> Unit {
    /**
     * The passed string is never shown; only isUrl chooses the message, so one instance serves
     * every copy of its kind.
     */
    override fun invoke(url: String) {
        ToastMaker.makeText(
            context,
            Toast.Args(
                Toast.Action.INFO,
                messageRes = if (isUrl) R.string.messages_dialog_context_url_copied else R.string.messages_dialog_context_text_copied,
                duration = 1000
            )
        )
    }
}
