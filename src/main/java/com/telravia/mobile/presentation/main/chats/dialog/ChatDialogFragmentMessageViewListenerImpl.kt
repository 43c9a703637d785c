package com.telravia.mobile.presentation.main.chats.dialog

import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.exoplayer2.MediaItem
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.products.detail.ProductVM
import com.google.android.exoplayer2.Player
import com.telravia.mobile.model.mg.chat.message.MediaPayloadMessage
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.message.MessageAction
import com.telravia.mobile.model.mg.chat.message.ProductMessage
import com.telravia.mobile.model.mg.chat.message.TextMessage
import com.telravia.mobile.presentation.main.chats.items.MessageItem
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.app.model.chats.isFromMe
import com.telravia.mobile.domain.logger.DebugLogger
import com.telravia.mobile.presentation.app.view.chats.DialogFileMessageLayout
import com.telravia.mobile.presentation.main.chats.dialog.popup.MessageMenuPopupWindow
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem
import com.telravia.mobile.presentation.main.chats.items.DialogOrderItem
import com.telravia.mobile.presentation.main.chats.items.DialogProductItem
import com.telravia.mobile.presentation.main.chats.viewbinders.DialogMessageViewBinder
import java.util.UUID

/**
 * What the message rows of the chat dialog report, carried out for the dialog screen: reactions,
 * order and product cards, the message menu, deleted-message toggles, send errors, read reports,
 * and the media transfers and playback of the rows on screen.
 */
class
ChatDialogFragmentMessageViewListenerImpl(private val fragment: ChatDialogFragment) : MessageViewListener {

    override val debugLogger: DebugLogger
        get() = fragment.exoPlayerWrapper.debugLogger

    /** The work observers of each row's files, with the LiveData each is registered on. */
    private val workObservers = HashMap<Observer<List<WorkInfo>>, LiveData<List<WorkInfo>>>()

    override fun onReactionClick(item: DialogMessageItem, reaction: DialogMessageItem.MessageInfoReaction) {
        fragment.model.inputDelegate.onToggleReaction(item, reaction.reaction)
    }

    /** The card and its "all items" link both open the order the message carries. */
    override fun onOrderClick(item: DialogOrderItem, isOpenAll: Boolean) {
        val orderId = item.externalId ?: return
        fragment.model.onOrderClick(orderId)
    }

    /** An order line opens the order of the message it belongs to. */
    override fun onOrderItemClick(item: DialogOrderItem.OrderItemInfo, isOpenAll: Boolean) {
        val orderItem = fragment.listAdapter.snapshot().filterIsInstance<DialogOrderItem>()
            .firstOrNull { item in it.items.orEmpty() } ?: return
        onOrderClick(orderItem, isOpenAll)
    }

    override fun onProductClick(item: DialogProductItem, isOpenAll: Boolean) {
        fragment.model.openProductDetailsEvent.value =
            Event(ProductVM.Args(null, null, item.productId))
    }

    override fun onProductClick(message: ProductMessage) {
        fragment.model.openProductDetailsEvent.value =
            Event(ProductVM.Args(null, null, message.productId))
    }

    /** The quoted message is shown the way a search hit is: the list reloads around it. */
    override fun onQuickReplyClick(message: TextMessage) {
        val quote = message.quote ?: return
        fragment.model.onSearchMessageClick(MessageItem(quote))
    }

    override fun addProduct(item: DialogProductItem) {
        fragment.model.onAddProductClick(item)
    }

    /** Sends a bot's private suggestion as the user's own text message. */
    override fun sendMessage(message: Message) {
        val text = message.getTextContent() ?: return
        fragment.model.inputDelegate.sendBasicMessage(text, null)
    }

    /**
     * Opens the message menu over the row: every action row carries the item, and only the actions
     * the message allows are shown. The menu sits at the row's side (the user's messages on the
     * end); Back closes it while it is open.
     */
    override fun launchContextMenu(item: DialogMessageItem, view: View) {
        val popup = fragment.messagePopupMenu ?: return
        val menu = fragment.messageMenuBinding
        val actions = item.content.getMessageActions().orEmpty()
        listOf(menu.clReply, menu.clCopy, menu.clEdit, menu.clDelete, menu.clSaveInfo, menu.clCopyOrderNumber, menu.dialogMessageCustom)
            .forEach { it.tag = item }
        menu.clReply.isVisible = MessageAction.QUOTE in actions
        menu.clEdit.isVisible = MessageAction.EDIT in actions
        menu.clDelete.isVisible = MessageAction.DELETE in actions
        menu.clCopy.isVisible = item.content.getTextContent() != null
        menu.clCopyOrderNumber.isVisible = item is DialogOrderItem
        fragment.model.selectMessage(item)
        MessageMenuPopupWindow.updateLayoutBias(menu, if (item.content.isFromMe) 1f else 0f)
        val location = IntArray(2)
        view.getLocationInWindow(location)
        popup.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1])
        fragment.onBackPressedCallback.isEnabled = true
        popup.setOnDismissListener {
            fragment.onBackPressedCallback.isEnabled = false
            fragment.model.clearSelection()
        }
    }

    override fun onDeletedMessageExpandClick(item: DialogMessageItem, isExpanded: Boolean) {
        fragment.model.onDeletedMessageExpandClick(item, isExpanded)
    }

    override fun showErrorDialog(item: DialogMessageItem, errorText: String) {
        fragment.model.showAlertEvent.value = Event(
            AlertDialogFragment.Args(
                requestKey = ERROR_DIALOG_REQUEST_KEY,
                isCancelable = true,
                title = fragment.getString(R.string.messages_error_sending),
                message = errorText,
                positiveActionLabel = fragment.getString(android.R.string.ok),
            )
        )
    }

    override fun markMessageAsRead(message: Message) {
        fragment.model.markMessageAsRead(message)
    }

    /**
     * Watches the uploads and downloads of the message's files (work tagged with the file id): a
     * finished transfer redraws the loaded messages. The layout's player listeners join the player
     * under a new key.
     */
    override fun observeMediaMessage(
        message: MediaPayloadMessage,
        audioListeners: Map<String, *>,
        fileLayout: () -> DialogFileMessageLayout,
    ): Pair<Map<String, List<Observer<List<WorkInfo>>>>, UUID> {
        val workManager = WorkManager.getInstance(fragment.requireContext().applicationContext)
        val observers = message.items.orEmpty().associate { file ->
            val liveData = workManager.getWorkInfosByTagLiveData(file.id)
            val observer = Observer<List<WorkInfo>> { infos ->
                if (infos.any { it.state.isFinished }) fragment.model.currentPagingSource?.invalidateQuietly()
            }
            liveData.observe(fragment.viewLifecycleOwner, observer)
            workObservers[observer] = liveData
            file.id to listOf(observer)
        }
        val key = UUID.randomUUID()
        @Suppress("UNCHECKED_CAST")
        (fragment.exoPlayerWrapper.mapListeners as java.util.HashMap<Any, Any>)[key] = HashMap(audioListeners)
        return observers to key
    }

    override fun removeMediaMessageObservers(message: MediaPayloadMessage, binds: DialogMessageViewBinder.MediaMessageBinds) {
        binds.mapWorkManagerObservers.values.flatten().forEach { observer ->
            workObservers.remove(observer)?.removeObserver(observer)
        }
        fragment.exoPlayerWrapper.mapListeners.remove(binds.uuidExoPlayerListeners)
    }

    override fun onPlayMediaUrl(fileId: String, remoteUrl: String, trackName: String?, content: Message) {
        fragment.exoPlayerWrapper.apply {
            this.trackName = trackName
            this.content = content
            // For the same file with no player error, a tap toggles pause and play. An errored
            // player falls through to a full reload.
            if (fileId == playerFileId && exoPlayer.playerError == null) {
                debugLogger.log("ExoPlayerWrapper", "play player fileId=$fileId playingFileId=$playerFileId")
                if (exoPlayer.isPlaying) exoPlayer.pause()
                else {
                    // A player in STATE_ENDED does not restart on play() alone, so it seeks to the
                    // start first.
                    if (exoPlayer.playbackState == Player.STATE_ENDED) exoPlayer.seekTo(0)
                    exoPlayer.play()
                }
                return
            }

            debugLogger.log("ExoPlayerWrapper", "prepare player fileId=$fileId playingFileId=$playerFileId")

            playerFileId = fileId
            // The flag stays true only while stop, clear, prepare and seek run, and is reset right
            // after.
            needIgnorePlaybackState = true

            exoPlayer.apply {
                stop()
                clearMediaItems()
                addMediaItem(MediaItem.fromUri(remoteUrl))
                prepare()

                seekTo(0)
                playWhenReady = true
            }

            needIgnorePlaybackState = false
        }
    }

    companion object {
        const val ERROR_DIALOG_REQUEST_KEY = "MESSAGE_ERROR_DIALOG"
    }
}
