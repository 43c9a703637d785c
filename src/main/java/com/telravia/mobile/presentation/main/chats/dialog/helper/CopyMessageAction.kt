/*
 * Records whether a message is expanded by adding its id to, or removing it from, the view model's
 * expanded deleted messages list, then returns a copy of the message carrying the same flag.
 */
package com.telravia.mobile.presentation.main.chats.dialog.helper

import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.ChatDialogVM
import com.telravia.mobile.presentation.main.chats.paging.DialogMessage

internal class CopyMessageAction(
    private val vm: ChatDialogVM,
    private val isExpanded: Boolean,
) : (DialogMessage) -> DialogMessage {
    override fun invoke(data: DialogMessage): DialogMessage {
        val messageId = data.id

        with(vm.expandedDeletedMessages) {
            if (isExpanded) {
                postValue(value!! + listOf(messageId))
            } else {
                // The filter drops every copy of the id, so ids added more than once are all
                // removed.
                postValue(value?.filter { it != messageId })
            }
        }

        return data.copy(
            isExpanded = isExpanded
        )
    }
}
