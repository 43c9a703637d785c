/*
 * Binds one chat dialog row to a message item: it aligns the bubble, shows exactly one content
 * view for the item's type, and adds an action button, a deleted-message header and an error
 * marker. For media messages, bind asks the message listener to register work and player observers
 * and stores the returned handles in mapBinds, keyed by the bubble view. Those handles are handed
 * back to the listener before the row is rebound to another item or recycled. The row's root tag
 * holds the bound item so that recycle and the next bind know which message the view last showed.
 * Text-heavy child views receive the shared executor and view pools so they can fill themselves.
 */
package com.telravia.mobile.presentation.main.chats.viewbinders

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pools.SynchronizedPool
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.work.WorkInfo
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.core.android.setTextFuture
import com.telravia.mobile.R
import com.telravia.mobile.features.chats.presentation.databinding.ItemDialogMessageBinding
import com.telravia.mobile.model.mg.chat.Bot
import com.telravia.mobile.model.mg.chat.message.MediaPayloadMessage
import com.telravia.mobile.model.mg.chat.message.MessageErrorCode
import com.telravia.mobile.model.mg.download.TransferStatus
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.model.chats.isDeleted
import com.telravia.mobile.presentation.app.model.chats.isFromMe
import com.telravia.mobile.presentation.app.model.chats.isPrivate
import com.telravia.mobile.presentation.app.view.chats.ChatMessageTextView
import com.telravia.mobile.presentation.app.view.chats.DialogFileLayout
import com.telravia.mobile.presentation.app.view.chats.DialogMessageBubbleLayout
import com.telravia.mobile.presentation.main.chats.dialog.ChatDialogFragmentMessageViewListenerImpl
import com.telravia.mobile.presentation.main.chats.dialog.MessageViewListener
import com.telravia.mobile.presentation.main.chats.items.DialogFileItem
import com.telravia.mobile.presentation.main.chats.items.DialogImageItem
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem
import com.telravia.mobile.presentation.main.chats.items.DialogOrderItem
import com.telravia.mobile.presentation.main.chats.items.DialogProductItem
import com.telravia.mobile.presentation.main.chats.items.MediaPayloadItem
import java.util.UUID
import java.util.concurrent.ExecutorService

/**
 * The executor and the two pools are not used here directly; they are passed through to the child
 * views' setMessage calls.
 */
class DialogMessageViewBinder(
    val textExecutor: ExecutorService,
    val fileLayoutPool: SynchronizedPool<DialogFileLayout>,
    val spannableTextPool: SynchronizedPool<ChatMessageTextView>,
    messageViewListener: ChatDialogFragmentMessageViewListenerImpl,
) : ViewBindingViewBinder<DialogMessageItem, ItemDialogMessageBinding>() {

    /**
     * Stored as the MessageViewListener interface, so this binder only calls interface methods on
     * the fragment's implementation.
     */
    val messageViewListener: MessageViewListener = messageViewListener

    // Work manager observers and player listeners registered for each bubble showing a media message
    val mapBinds = LinkedHashMap<DialogMessageBubbleLayout, MediaMessageBinds>()

    /**
     * Holds exactly what observeMediaMessage returned, so the same observers and player listener
     * id can later be given back to removeMediaMessageObservers.
     */
    class MediaMessageBinds(
        val mapWorkManagerObservers: Map<String, List<Observer<List<WorkInfo>>>>,
        val uuidExoPlayerListeners: UUID,
    )

    /**
     * The product check compares status only when the old item is a product, and fails if the new
     * item is not one. The media check uses safe casts, so two non-media items compare null to
     * null and pass.
     */
    override fun areContentsTheSame(oldItem: DialogMessageItem, newItem: DialogMessageItem) =
        oldItem.content == newItem.content
        && oldItem.info == newItem.info
        && oldItem.content.errorMessage == newItem.content.errorMessage
        && (oldItem !is DialogProductItem || (newItem is DialogProductItem && oldItem.status == newItem.status))
        && (oldItem as? MediaPayloadItem)?.transferStatuses == (newItem as? MediaPayloadItem)?.transferStatuses

    /**
     * Also matches when the old id equals the new item's uid, so a row keyed by one id is treated
     * as the same row once the new item carries it as uid. For example, old id "a" and new uid "a"
     * count as one item. The null guard stops a null id from matching a null uid.
     */
    override fun areItemsTheSame(oldItem: DialogMessageItem, newItem: DialogMessageItem) =
        oldItem.content.id == newItem.content.id
        || (oldItem.content.id == newItem.content.uid && newItem.content.uid != null)

    /**
     * The whole new item is the payload, so a partial update still goes through a full bind.
     */
    override fun getChangePayload(oldItem: DialogMessageItem, newItem: DialogMessageItem) = newItem

    override fun bindPayload(binding: ItemDialogMessageBinding, item: DialogMessageItem, payload: Any) {
        // Payloads of any other type are ignored and leave the row unchanged.
        if (payload is DialogMessageItem) bind(binding, payload)
    }

    /**
     * The bubble's entry is read from mapBinds but not removed here. Clearing the tag afterwards
     * means the next bind sees no previous media message to detach.
     */
    override fun recycle(binding: ItemDialogMessageBinding) {
        with(binding.rootView) {
            val item = tag as? DialogMessageItem
            val message = item?.content
            if (message is MediaPayloadMessage) {
                val mediaMessageBinds = mapBinds[vBubble]
                if (mediaMessageBinds != null) {
                    messageViewListener.removeMediaMessageObservers(message, mediaMessageBinds)
                }
            }
            tag = null
        }
        binding.clChatMessage.run {
            vBubble.setOnLongClickListener(null)
            vBubble.setOnLongClickListener(null)
            vBubble.btnAction.setOnClickListener(null)
            vError.setOnClickListener(null)
            // Every bubble child is hidden, so the next bind only needs to show the views it uses.
            // For example, btnAction is never hidden by bind for text rows that are not from a
            // bot.
            vBubble.children.forEach { it.isVisible = false }
        }
    }

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemDialogMessageBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemDialogMessageBinding, item: DialogMessageItem) {
        // Local copies are captured by the click lambdas created below.
        val textExecutor = this.textExecutor
        val messageViewListener = this.messageViewListener

        // Drops the pressed state and opens the context menu after the short press animation
        fun launchContextMenu(view: View) {
            // Clears the pressed state so the bubble is not left highlighted while the menu opens.
            view.isPressed = false
            // Deleted messages get no context menu. The menu is posted after the platform's short
            // animation time so the press feedback can finish first.
            if (!item.content.isDeleted) view.postOnAnimationDelayed({
                messageViewListener.launchContextMenu(item, view)
            }, view.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
        }

        with(binding) {
            // The observers of the item this view showed before must be detached before the tag is
            // overwritten. Otherwise they would keep updating a bubble that now shows another
            // message.
            val oldMessage = (rootView.tag as? DialogMessageItem)?.content
            if (oldMessage is MediaPayloadMessage) {
                mapBinds.remove(clChatMessage.vBubble)?.let {
                    messageViewListener.removeMediaMessageObservers(oldMessage, it)
                }
            }
            // The tag is what recycle and the next bind read to find the previous item.
            rootView.tag = item
            clChatMessage.run {
                // Own messages align to the end of the row and others to the start.
                gravity = when (item.content.isFromMe) {
                    true -> Gravity.END
                    false -> Gravity.START
                }

                vBubble.run {
                    setBackground(item)
                    setOnClickListener { launchContextMenu(it) }
                    // A long press opens the same menu as a click and returns true, so it consumes
                    // the event.
                    setOnLongClickListener {
                        launchContextMenu(it)
                        true
                    }
                    val isDeleted = item.content.isDeleted
                    val isTailItem = item.info.isTailItem

                    tvName.run {
                        // The author name is shown only on a tail item and is hidden otherwise,
                        // because a reused view may still show it.
                        if (isTailItem) {
                            isVisible = true
                            setTextFuture(item.authorText, textExecutor)
                        } else {
                            isVisible = false
                        }
                    }

                    // Only one content view is shown, chosen by item type. Plain text is the
                    // fallback for every other type.
                    if (item is DialogImageItem) {
                        dmImage.run {
                            // Deleted content stays hidden unless the user has expanded it.
                            isVisible = !isDeleted || item.info.isExpandedDeleted
                            setMessage(item, textExecutor, messageViewListener)
                        }
                    } else if (item is DialogFileItem) {
                        dmFile.run {
                            isVisible = !isDeleted || item.info.isExpandedDeleted
                            setMessage(item, textExecutor, fileLayoutPool, messageViewListener)
                        }
                    } else if (item is DialogOrderItem) {
                        dmOrder.run {
                            isVisible = !isDeleted || item.info.isExpandedDeleted
                            setMessage(item, textExecutor, spannableTextPool, messageViewListener)
                        }
                    } else if (item is DialogProductItem) {
                        dmProduct.run {
                            isVisible = !isDeleted || item.info.isExpandedDeleted
                            setMessage(item, textExecutor, messageViewListener)
                        }
                        btnAction.run {
                            val productId = item.productId
                            // The add-product button appears only for a product id that is not
                            // null, not empty and not "0".
                            if (productId != null && productId.isNotEmpty() && productId != "0") {
                                isVisible = true
                                // Branches on the status's ordinal position. Positions 0 and 1
                                // both show the add text and differ only in showButton's flag, 2
                                // shows just the progress bar, and 3 shows the success group with
                                // the added text.
                                when (item.status.ordinal) {
                                    0 -> showButton(context.getString(R.string.messages_product_add), false)

                                    1 -> showButton(context.getString(R.string.messages_product_add), true)

                                    2 -> {
                                        this.binding.btn.visibility = View.INVISIBLE
                                        this.binding.pb.isVisible = true
                                        this.binding.grpSuccess.isVisible = false
                                    }

                                    3 -> {
                                        val text = context.getString(R.string.messages_product_added)
                                        this.binding.btn.isVisible = false
                                        this.binding.pb.isVisible = false
                                        this.binding.grpSuccess.isVisible = true
                                        this.binding.tvSuccess.text = text
                                    }
                                }
                                // The click listener is set whatever the status, including while
                                // in progress or after success.
                                setOnClickListener {
                                    messageViewListener.addProduct(item)
                                }
                            } else {
                                isVisible = false
                            }
                        }
                    } else {
                        dmText.run {
                            isVisible = !isDeleted || item.info.isExpandedDeleted
                            setMessage(item, textExecutor, messageViewListener)
                        }

                        val content = item.content
                        // A send button appears only for a private chat whose author is a bot, and
                        // only if the chat's member list contains the current user.
                        if (content.isPrivate && content.messageAuthor is Bot) {
                            content.chat.members?.firstOrNull {
                                it.user.isMe
                            }?.let {
                                btnAction.run {
                                    isVisible = true
                                    showButton(context.getString(R.string.messages_action_send), true)
                                    setOnClickListener {
                                        messageViewListener.sendMessage(content)
                                    }
                                }
                            }
                        }
                    }
                    // Any media message, whatever its item type, registers observers. The lambda
                    // returns this bubble's dmFile when the listener asks for it, and the handles
                    // are stored under this bubble so they can be detached later.
                    when (item.content) {
                        is MediaPayloadMessage -> {
                            val message = item.content as MediaPayloadMessage
                            val (workManagerObservers, uuidExoPlayerListeners) =
                                messageViewListener.observeMediaMessage(message, dmFile.audioListeners) {
                                    vBubble.dmFile
                                }
                            mapBinds[vBubble] = MediaMessageBinds(
                                mapWorkManagerObservers = workManagerObservers,
                                uuidExoPlayerListeners = uuidExoPlayerListeners
                            )
                        }

                        else -> Unit
                    }

                    // Clicking the expand button sends the opposite of the current expanded flag.
                    // The view changes only when the list rebinds with new info.
                    if (isDeleted) {
                        dmDeletedHeader.run {
                            isVisible = true
                            tvMessage.setTextFuture(item.deletedText, textExecutor)
                            val isExpandedDeleted = item.info.isExpandedDeleted
                            btnExpand.isChecked = isExpandedDeleted
                            btnExpand.setText(if (isExpandedDeleted) R.string.messages_deleted_hide else R.string.messages_deleted_show)
                            btnExpand.setOnClickListener {
                                messageViewListener.onDeletedMessageExpandClick(item, !isExpandedDeleted)
                            }
                        }
                    }
                }

                vError.run {
                    // Error text is taken from the first source that has one: the message's own
                    // errorMessage, then the first transfer error's localized text, then non-blank
                    // server text, then a string mapped from the error code. For example, with no
                    // errorMessage and a transfer error present, the transfer text wins even if a
                    // code is set.
                    val errorText = item.content.errorMessage ?: (item as? MediaPayloadItem)?.transferStatuses?.filterIsInstance<TransferStatus.Error>()?.firstOrNull()
                    ?.localizedError ?: item.content.error?.text?.takeIf(String::isNotBlank) ?: when (item.content.error?.code) {
                        MessageErrorCode.ACCESS_RESTRICTED -> App.APPLICATION.getString(R.string.messages_error_access_restricted)
                        MessageErrorCode.ASYNC_SEND_TIMEOUT -> App.APPLICATION.getString(R.string.messages_error_async_send_timeout)
                        MessageErrorCode.CUSTOMER_NOT_EXISTS -> App.APPLICATION.getString(R.string.messages_error_customer_not_exists)
                        MessageErrorCode.GENERAL -> App.APPLICATION.getString(R.string.messages_error_general)
                        MessageErrorCode.MALFORMED_RESPONSE -> App.APPLICATION.getString(R.string.messages_error_malformed_response)
                        MessageErrorCode.NETWORK_ERROR -> App.APPLICATION.getString(R.string.messages_error_network_error)
                        MessageErrorCode.REPLY_TIMED_OUT -> App.APPLICATION.getString(R.string.messages_error_reply_timed_out)
                        MessageErrorCode.SPAM_SUSPICION -> App.APPLICATION.getString(R.string.messages_error_spam_suspicion)
                        MessageErrorCode.UNKNOWN -> App.APPLICATION.getString(R.string.messages_error_sending)
                        null -> null
                    }

                    // With no text the marker is hidden and its click does nothing.
                    isVisible = errorText != null
                    setOnClickListener {
                        errorText?.let { messageViewListener.showErrorDialog(item, it) }
                    }
                }

                // Runs on every bind, so an incoming unread message rebound before its read flag
                // changes is reported again.
                if (item.content.isFromMe.not() && item.content.isRead.not()) {
                    messageViewListener.markMessageAsRead(item.content)
                }
            }
        }
    }

    /**
     * Same steps as bind's local launchContextMenu, but the binder is passed in to reach its
     * listener.
     */
    companion object {
        /** A bubble's click through the shared click listener: the same menu as a long press. */
        @JvmStatic
        fun launchContextMenu(view: View, item: DialogMessageItem, binder: DialogMessageViewBinder) {
            view.isPressed = false
            if (!item.content.isDeleted) view.postOnAnimationDelayed({
                binder.messageViewListener.launchContextMenu(item, view)
            }, view.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
        }
    }
}
