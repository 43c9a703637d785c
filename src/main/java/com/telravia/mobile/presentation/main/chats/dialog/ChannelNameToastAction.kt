/*
 * Shows an info toast with the channel name of the chat that the given message item belongs to.
 */
package com.telravia.mobile.presentation.main.chats.dialog

import com.telravia.mobile.presentation.app.toast.ToastMaker
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.chats.items.MessageItem

internal class ChannelNameToastAction(
    private val fragment: ChatDialogFragment,
) : (MessageItem) -> Unit {
    override fun invoke(item: MessageItem) {
        // requireActivity throws if the fragment is detached, so this action must only run while
        // the fragment is attached.
        ToastMaker.makeText(fragment.requireActivity(), Toast.Args(Toast.Action.INFO, message = item.content.chat.channel?.name.toString()))
    }
}
