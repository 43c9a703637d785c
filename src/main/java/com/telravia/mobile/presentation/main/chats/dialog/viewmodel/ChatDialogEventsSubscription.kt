package com.telravia.mobile.presentation.main.chats.dialog.viewmodel

import androidx.lifecycle.viewModelScope
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource.Mutation.AddReplaceItem
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource.Mutation.UpdateItem
import com.telravia.mobile.model.mg.chat.event.ChatEvent
import com.telravia.mobile.model.mg.chat.event.EventFileUpdated
import com.telravia.mobile.model.mg.chat.event.EventMessageNew
import com.telravia.mobile.model.mg.chat.event.EventMessageUpdated
import com.telravia.mobile.model.mg.chat.message.AudioMessage
import com.telravia.mobile.model.mg.query.ChatDialogEventsSubscriptionQuery
import com.telravia.mobile.model.mg.socket.Subscription
import com.telravia.mobile.model.mg.socket.SubscriptionState
import com.telravia.mobile.presentation.main.chats.paging.DialogMessage
import kotlinx.coroutines.launch

/**
 * The open dialog's GraphQL subscription on the gateway's `events`: a new message of the chat is
 * added to the loaded pages (in place of its queued row when this device sent it); a message
 * updated (edited, a reaction added or taken back) or a file updated is patched into them through
 * [ChatEventDialogMessageUpdater]; messages of other chats match no loaded item.
 */
internal class ChatDialogEventsSubscription(private val vm: ChatDialogVM, moshi: Moshi) : Subscription {

    override val id = generateId()
    override val payload = ChatDialogEventsSubscriptionQuery()
    private val envelopeAdapter = moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val resultAdapter = moshi.adapter(ChatDialogEventsSubscriptionQuery.Result::class.java)

    override fun onMessage(message: String) {
        // An event of a type that the query does not list (a quick response's, say) is not the dialog's, and is skipped.
        val event = try {
            resultAdapter.fromJsonValue(envelopeAdapter.fromJson(message)?.get("data") ?: return)?.events
        } catch (e: JsonDataException) {
            null
        } ?: return
        vm.viewModelScope.launch { apply(event) }
    }

    private fun apply(event: ChatEvent) {
        val source = vm.currentPagingSource ?: return
        val ids = when (event) {
            is EventMessageNew -> {
                // A message of this chat came: one this device sent takes the place of the row it was queued in.
                val message = event.message.takeIf { it.chat.id == vm.chatId } ?: return
                val localId = vm.sentMessageIds.remove(message.id)
                val item = DialogMessage(message.apply { uid = localId }, false)
                return source.mutate(if (localId != null) UpdateItem<DialogMessage>(localId, null) { item } else AddReplaceItem(item))
            }
            is EventMessageUpdated -> listOf(event.message.id)
            is EventFileUpdated -> loadedMessages().filter { message ->
                (message.content as? AudioMessage)?.items?.any { it.fileId == event.file.id } == true
            }.map { it.id }
            else -> return
        }
        ids.forEach { source.mutate(UpdateItem<DialogMessage>(it, null, ChatEventDialogMessageUpdater(event, vm))) }
    }

    private fun loadedMessages(): List<DialogMessage> =
        MutableTransformablePagingSource.pages[ChatDialogVM.MessagesPagingSource::class.java.name].orEmpty()
            .flatMap { (it as? MutableTransformablePagingSource.PageLoad.Success<*>)?.data.orEmpty() }
            .filterIsInstance<DialogMessage>()

    override fun onStateChanged(subscriptionState: SubscriptionState) {}
}
