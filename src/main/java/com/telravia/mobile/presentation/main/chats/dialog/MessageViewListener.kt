package com.telravia.mobile.presentation.main.chats.dialog

import android.view.View
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import com.telravia.mobile.model.mg.chat.message.MediaPayloadMessage
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.message.ProductMessage
import com.telravia.mobile.model.mg.chat.message.TextMessage
import com.telravia.mobile.domain.logger.DebugLogger
import com.telravia.mobile.presentation.app.view.chats.DialogFileMessageLayout
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem
import com.telravia.mobile.presentation.main.chats.items.DialogOrderItem
import com.telravia.mobile.presentation.main.chats.items.DialogProductItem
import com.telravia.mobile.presentation.main.chats.viewbinders.DialogMessageViewBinder
import java.util.UUID

/**
 * What the message rows of the chat dialog report to their screen: taps on reactions, order and
 * product cards, the context menu, media playback and the read state of incoming messages.
 */
interface MessageViewListener {

    /** Where the file rows report what the player does with their files. */
    val debugLogger: DebugLogger

    fun onReactionClick(item: DialogMessageItem, reaction: DialogMessageItem.MessageInfoReaction)

    fun onOrderClick(item: DialogOrderItem, isOpenAll: Boolean)

    fun onOrderItemClick(item: DialogOrderItem.OrderItemInfo, isOpenAll: Boolean)

    fun onProductClick(item: DialogProductItem, isOpenAll: Boolean)

    /** A product card tapped by its message alone: opens the message's product. */
    fun onProductClick(message: ProductMessage)

    /** A text message's quote tapped: shows the quoted message. */
    fun onQuickReplyClick(message: TextMessage)

    fun addProduct(item: DialogProductItem)

    fun sendMessage(message: Message)

    fun launchContextMenu(item: DialogMessageItem, view: View)

    fun onDeletedMessageExpandClick(item: DialogMessageItem, isExpanded: Boolean)

    fun showErrorDialog(item: DialogMessageItem, errorText: String)

    fun markMessageAsRead(message: Message)

    fun onPlayMediaUrl(fileId: String, remoteUrl: String, trackName: String?, content: Message)

    /**
     * Starts watching the transfers of the message's files and registers the layout's player
     * listeners (keyed by file id). Returns the work observers by file id and the key the player
     * listeners were registered under, so that [removeMediaMessageObservers] can drop both.
     */
    fun observeMediaMessage(
        message: MediaPayloadMessage,
        audioListeners: Map<String, *>,
        fileLayout: () -> DialogFileMessageLayout,
    ): Pair<Map<String, List<Observer<List<WorkInfo>>>>, UUID>

    fun removeMediaMessageObservers(message: MediaPayloadMessage, binds: DialogMessageViewBinder.MediaMessageBinds)
}
