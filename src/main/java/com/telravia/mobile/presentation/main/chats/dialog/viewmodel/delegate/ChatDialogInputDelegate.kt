/*
 * Drives the message input of a chat dialog for ChatDialogVM: it keeps what is being typed,
 * attached, replied to or edited as a saved ViewState and turns a send into outgoing messages.
 * Text, command, voice, file, order and product sends all end in sendMessage, which validates the
 * message against the chat, resets the input, adds the message to the shown paging source, stores
 * it in the local message queue and logs an analytics event. Messages carrying media are stored as
 * blocking and handed to onSendUploadMessageFlow so their files can be uploaded first. Edits skip
 * sendMessage and instead go through a transform applied to the shown list item. One-shot LiveData
 * events tell the screen to show sheets, the keyboard, toasts and channel errors, and exceptions
 * passed to onCoroutineException are logged and shown as a toast.
 */
package com.telravia.mobile.presentation.main.chats.dialog.viewmodel.delegate

import com.telravia.mobile.presentation.app.utils.toFormatAddress
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.mobile.presentation.app.utils.toCost
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import androidx.core.os.bundleOf
import com.telravia.mobile.model.mg.chat.file.MessageAudioItem
import com.telravia.mobile.presentation.main.chats.bottom.voice.VoiceMessageBottomSheet
import com.telravia.mobile.presentation.main.chats.bottom.voice.VoiceMessageVM
import java.io.File
import android.net.Uri
import android.os.Parcelable
import android.provider.OpenableColumns
import com.telravia.mobile.model.mg.chat.file.FileItem
import com.telravia.mobile.model.mg.download.TransferStatus
import com.telravia.mobile.presentation.App
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource.Mutation.AddReplaceItem
import com.telravia.core.okhttp3.getMaxFileCount
import com.telravia.core.post
import com.telravia.core.call
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource.Mutation.UpdateItem
import com.telravia.core.set
import com.telravia.mobile.data.repository.MgUserReactionsRepositoryImpl
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CommunicationsRepository
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.domain.repository.MgFilesRepository
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.Cost
import com.telravia.mobile.model.mg.chat.file.MessageFileItem
import com.telravia.mobile.model.mg.chat.file.MessageImageItem
import com.telravia.mobile.model.mg.chat.message.BasicMessage
import com.telravia.mobile.model.mg.chat.message.CommandMessage
import com.telravia.mobile.model.mg.chat.message.MediaPayloadMessage
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.message.MessageAction
import com.telravia.mobile.model.mg.chat.message.MessageStatus
import com.telravia.mobile.model.mg.chat.message.MessageType
import com.telravia.mobile.model.mg.chat.message.MessageWithReactions
import com.telravia.mobile.model.mg.chat.message.OrderMessage
import com.telravia.mobile.model.mg.chat.message.ProductMessage
import com.telravia.mobile.model.mg.chat.message.TextMessage
import com.telravia.mobile.model.mg.chat.response.QuickResponse
import com.telravia.mobile.model.mg.chat.order.OrderDelivery
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.room.MessageQueueStatus
import com.telravia.mobile.presentation.app.model.chats.ChannelError
import com.telravia.mobile.presentation.app.model.chats.buildMediaMessage
import com.telravia.mobile.presentation.app.model.chats.validateMessage
import com.telravia.mobile.presentation.app.model.discountsSumm
import com.telravia.mobile.presentation.app.model.toOrderItems
import com.telravia.mobile.presentation.app.model.toOrderPayments
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.view.chats.MessageQuoteItem
import com.telravia.mobile.presentation.main.base.delegate.BaseViewModelDelegate
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.ChatDialogVM
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem
import com.telravia.mobile.presentation.main.chats.items.FileItemInfo
import com.telravia.mobile.presentation.main.chats.paging.DialogMessage
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.rx2.await
import kotlinx.parcelize.Parcelize

/**
 * Owns the input half of the chat dialog. It reads the chat, the current user, the chat id and the
 * shown paging source from viewModel each time an action runs, so it uses the dialog's values of
 * that moment. Outgoing messages and edits go through mgRepository, reactions through
 * mgUserReactionsRepository, and full orders are loaded from orderRepository before an order
 * message is built.
 */
class ChatDialogInputDelegate(
    private val mgRepository: MGRepository,
    private val mgFilesRepository: MgFilesRepository,
    private val mgUserReactionsRepository: MgUserReactionsRepositoryImpl,
    mgTemplatesRepository: CommunicationsRepository,
    private val orderRepository: OrderRepository,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    private val logExceptionUseCase: LogExceptionUseCase,
    private val viewModel: ChatDialogVM,
    handle: SavedStateHandle
) : BaseViewModelDelegate(viewModel), ChatDialogInputListener {

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////// Data
    ////////////////////////////////////////////////////////////////////////////////////////////////

    val _inputViewState: MutableLiveData<ViewState> =
        handle.getLiveData(
            "KEY_INPUT_VIEW_STATE",
            viewModel.initialText?.let { ViewState.Simple(it, null) }
                ?: ViewState.Simple.Empty
        )

    /**
     * Read-only side of _inputViewState. That state lives in the SavedStateHandle under
     * "KEY_INPUT_VIEW_STATE", which is why ViewState is Parcelable and why a draft survives the
     * process being recreated. Its first value is Simple(viewModel.initialText, null), or
     * Simple.Empty when there is no initial text.
     */
    val inputViewState: LiveData<ViewState> = _inputViewState

    /** Replaces what the input shows (e.g. a draft handed over from a push reply or another screen). Main thread only. */
    fun setViewState(viewState: ViewState) {
        // setValue reaches active observers before it returns, so a caller can rely on the new
        // state at once.
        _inputViewState.value = viewState
    }

    /**
     * A quick response picked in the sheet: its text replaces what the input shows (the "/filter"
     * typed to find it included), ready to be edited and sent.
     */
    fun onLoadTemplate(quickResponse: QuickResponse) {
        // copyOnTextChanged keeps the kind of state. While editing, the edited message stays the
        // target; while replying, the quote stays; in Simple, attached files stay; in
        // LoadingTemplate the text is dropped. For example, Reply("/greet", q) becomes Reply(text
        // of the response, q).
        _inputViewState.value = (_inputViewState.value ?: ViewState.Simple.Empty).copyOnTextChanged(quickResponse.text)
        // Fires the one-shot event behind onShowSoftInputEvent, so the screen can bring the
        // keyboard back for editing the loaded text.
        showSoftInputEvent.set(Unit)
    }

    /**
     * The quick-response sheet was closed ([clicked] is null) or an option was picked in it: a
     * "/filter" still in the input was only typed to search the sheet, so it is cleared. Text that
     * replaced it (a loaded quick response) stays.
     */
    fun shouldInsertCustomMessage(clicked: Event<Boolean>?) {
        // A non-null event whose content was already taken (getContentIfNotHandled gives null)
        // stops here, so an event observed twice clears nothing the second time.
        if (clicked != null && clicked.getContentIfNotHandled() == null) return
        val viewState = _inputViewState.value ?: return
        // Only text that begins with the slash is cleared: "/pay" becomes null, while "ok /pay" or
        // a loaded response stays. copyOnTextChanged leaves the rest of the state, such as a quote
        // or files, in place.
        if (viewState.messageText?.startsWith("/") == true) {
            _inputViewState.value = viewState.copyOnTextChanged(null)
        }
    }

    /**
     * Every keystroke rewrites the saved state through copyOnTextChanged, so a reply, an edit or
     * an attachment list survives typing. During LoadingTemplate the typed text is not stored.
     */
    override fun onMessageTextChanged(messageText: String?) {
        _inputViewState.value = (_inputViewState.value ?: ViewState.Simple.Empty).copyOnTextChanged(messageText)
        // Text starting with "/" filters the quick responses; any other text closes their sheet.
        toggleQuickResponseBottomSheet.set(messageText)
    }

    /**
     * Blank text is sent only with files. An edit applies its transform to the message being
     * edited (validation, clearing the input and the edit request); a reply quotes its message.
     */
    override fun onSendClick() {
        val viewState = _inputViewState.value ?: return
        // The trimmed text decides what is sent: "  hi  " goes out as "hi", and null or
        // whitespace-only text becomes the empty string, which no branch sends on its own.
        val sendText = viewState.messageText?.trim().orEmpty()
        when (viewState) {
            // The edit is applied to the message in the shown list; with no list, to the message itself.
            is ViewState.Edit -> if (sendText.isNotEmpty()) {
                val editMessageId = viewState.editMessage.id
                // The transform does all the work of an edit. It sets the new text, validates it,
                // clears the input and starts the server request, or it reports a channel error
                // and leaves the message as it was.
                val transform = editBasicMessage(editMessageId, sendText)
                // When there is no current paging source, the safe call yields null and the
                // transform runs on a wrapper of the edited message. Its returned copy is not
                // kept, so only its side effects matter there.
                viewModel.currentPagingSource?.mutate(UpdateItem(editMessageId, null, transform))
                    ?: transform(DialogMessage(viewState.editMessage, false))
            }
            is ViewState.Reply -> if (sendText.isNotEmpty()) sendBasicMessage(sendText, viewState.quoteItem.quote)
            is ViewState.Simple -> {
                val messageFiles = viewState.messageFiles
                // Attached files win over text. With files, the trimmed text (possibly empty)
                // travels with them; only without files is non-blank text sent as a plain message.
                if (!messageFiles.isNullOrEmpty()) sendMessageWithFiles(messageFiles, sendText)
                else if (sendText.isNotEmpty()) sendBasicMessage(sendText, null)
            }
            // Nothing is sent while a template is loading.
            ViewState.LoadingTemplate -> Unit
        }
    }

    /**
     * Attaches picked or captured files to the message being written: images (unless picked as
     * documents) go as images, anything else as files. Each stays a local item, named by the
     * picker, until it is uploaded with the message.
     */
    fun onAddMessageFiles(uris: List<Uri>, isDocuments: Boolean = false) {
        if (uris.isEmpty()) return
        val files = toFileInfos(uris, isDocuments)
        val viewState = _inputViewState.value ?: ViewState.Simple.Empty
        // The result is always a Simple state. Attaching during a reply or an edit keeps the typed
        // text but drops the quote or the edited message. New files are appended to those already
        // attached, e.g. two attached plus three picked gives five.
        _inputViewState.value = ViewState.Simple(viewState.messageText, viewState.messageFiles.orEmpty() + files)
    }

    /** Sends what the camera just took (a photo or a video) at once, as a message of its own. */
    fun sendUploadMessage(uris: List<Uri>) {
        if (uris.isEmpty()) return
        // The text is empty, so the files go without a caption. Like every send that passes
        // validation, this also resets the input through sendMessage.
        sendMessageWithFiles(toFileInfos(uris, false), "")
    }

    /**
     * Builds one local FileItemInfo per uri from what the content resolver reports. Each item gets
     * a fresh "File." plus random UUID id, used for both of its first two fields, and keeps the
     * uri as a string for the later upload.
     */
    private fun toFileInfos(uris: List<Uri>, isDocuments: Boolean): List<FileItemInfo> {
        val resolver = App.APPLICATION.contentResolver
        return uris.map { uri ->
            val id = "File." + UUID.randomUUID()
            // The last path segment is only a fallback for providers that report no display name.
            var name: String? = uri.lastPathSegment
            var size = 0L
            // The projection fixes the column order read below: index 0 for the name and 1 for the
            // size. A null or empty cursor leaves the fallback name and a size of 0, and use
            // closes the cursor either way.
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use {
                if (it.moveToFirst()) {
                    name = it.getString(0) ?: name
                    // Providers may leave the size unknown, so a null column is stored as 0
                    // instead of being read.
                    size = if (it.isNull(1)) 0L else it.getLong(1)
                }
            }
            // An unknown MIME type (null), any type outside image/, or isDocuments each make a
            // plain file item.
            val isImage = !isDocuments && resolver.getType(uri)?.startsWith("image/") == true
            val item: FileItem = if (isImage) {
                // inJustDecodeBounds makes BitmapFactory read only the image header and fill
                // outWidth and outHeight without allocating pixels. decodeStream then returns
                // null, which is why its result is not used.
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
                // A failed decode leaves the bounds at -1, and a stream the resolver cannot open
                // leaves them at their default; coerceAtLeast(0) stores 0 for either.
                MessageImageItem(id, id, name, bounds.outHeight.coerceAtLeast(0), uri.toString(), size, bounds.outWidth.coerceAtLeast(0))
            } else {
                MessageFileItem(id, id, name, size, uri.toString())
            }
            // Every item starts as NotTransferred, since nothing has been uploaded yet.
            FileItemInfo(viewModel.chatId, "", true, item, TransferStatus.NotTransferred)
        }
    }

    /** Sends a recorded voice message (its file at [uri]) as an audio message of its own. */
    fun sendVoiceMessage(uri: Uri) {
        // Reading the metadata and sending both run in the coroutine started by
        // launchWithExceptionHandler.
        launchWithExceptionHandler {
            val id = "File." + UUID.randomUUID()
            // The uri's path is read as a file. When no file exists there, File.length() gives 0,
            // and a null path leaves no File at all.
            val file = uri.path?.let(::File)
            val size = file?.length() ?: 0L
            // The duration is read in milliseconds from the file's metadata. A RuntimeException
            // while opening the source, or a missing or non-numeric value, gives 0. release runs
            // in every case, so the retriever's resources are freed.
            val duration = MediaMetadataRetriever().run {
                try {
                    setDataSource(App.APPLICATION, uri)
                    extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                } catch (e: RuntimeException) {
                    0L
                } finally {
                    release()
                }
            }
            // The name comes from the file, or from the uri's last segment when the path was null.
            val item = MessageAudioItem(id, id, file?.name ?: uri.lastPathSegment, uri.toString(), size, duration, null)
            // The audio item is sent at once with no text, through the same validation and
            // queueing as other sends.
            sendMessage(buildMediaMessage(viewModel.chat, viewModel.mgMeUser, listOf(item), null))
        }
    }

    override fun onAttachClick() {
        showAttachBottomSheet.call()
    }

    override fun onMicClick() {
        // The sheet hands the recording back to the dialog under this key.
        val sheet = VoiceMessageBottomSheet()
        sheet.arguments = bundleOf(VoiceMessageVM.ARGS_REQUEST_KEY to ChatDialogVM.RequestKey.RECORD_VOICE_MESSAGE.name)
        // The sheet instance itself travels in the event, already carrying the request key.
        showVoiceMessageBottomSheet.set(sheet)
    }

    override fun onCancelInputHeaderClick() {
        val viewState = _inputViewState.value
        // Cancelling a reply keeps what was typed and drops only the quote. Cancelling an edit, or
        // any other state, clears the input entirely, including text typed during the edit. For
        // example, Reply("thanks", q) becomes Simple("thanks", null).
        _inputViewState.value = if (viewState is ViewState.Reply) ViewState.Simple(viewState.messageText, null) else ViewState.Simple.Empty
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////// Events
    ////////////////////////////////////////////////////////////////////////////////////////////////

    val showSoftInputEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val onShowSoftInputEvent: LiveData<Event<Unit>> = showSoftInputEvent

    private val toggleQuickResponseGroupsBottomSheet: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val onToggleQuickResponseGroupsBottomSheet: LiveData<Event<Boolean>> =
        toggleQuickResponseGroupsBottomSheet

    private val toggleQuickResponseBottomSheet: MutableLiveData<Event<String?>> = MutableLiveData()
    val onToggleQuickResponseBottomSheet: LiveData<Event<String?>> = toggleQuickResponseBottomSheet

    /**
     * Channel() is a rendezvous channel: the send in sendMessage suspends until a collector of
     * onSendUploadMessageFlow takes the message. receiveAsFlow hands each message to one collector
     * only, so with no collector the sending coroutine waits.
     */
    private val sendUploadMessageEvent: Channel<Message> = Channel()
    val onSendUploadMessageFlow: Flow<Message> = sendUploadMessageEvent.receiveAsFlow()

    private val showAttachBottomSheet: MutableLiveData<Event<Unit>> = MutableLiveData()
    val onShowAttachBottomSheet: LiveData<Event<Unit>> = showAttachBottomSheet

    private val showVoiceMessageBottomSheet: MutableLiveData<Event<VoiceMessageBottomSheet>> = MutableLiveData()
    val onShowVoiceMessageBottomSheet: LiveData<Event<VoiceMessageBottomSheet>> = showVoiceMessageBottomSheet

    private val showToastEvent: MutableLiveData<Event<Toast.Args>> = MutableLiveData()
    val onShowToastEvent: LiveData<Event<Toast.Args>> = showToastEvent

    /**
     * Carries the error from validateMessage when a message or an edit does not fit the chat's
     * channel; nothing is sent then.
     */
    private val showChannelError: MutableLiveData<Event<ChannelError>> = MutableLiveData()
    val onShowChannelError: LiveData<Event<ChannelError>> = showChannelError

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////// Methods
    ////////////////////////////////////////////////////////////////////////////////////////////////

    fun onToggleReaction(messageItem: DialogMessageItem, reaction: String) {
        // Only content that is a MessageWithReactions can be reacted to; anything else returns
        // without a request.
        if (messageItem.content !is MessageWithReactions) return

        launchWithExceptionHandler {
            // The decision uses the reactions already attached to the shown item, matched by the
            // reaction string.
            val existingReaction = messageItem.info.reactions?.find { it.reaction == reaction }

            // The tap removes a reaction when it is the user's own, or when an admin taps one that
            // is not a customer's. In every other case, including a reaction left only by others,
            // the tap adds the user's reaction. For example, a customer's reaction tapped by an
            // admin is added to, not removed.
            if (existingReaction != null && (existingReaction.isMyReaction || (!existingReaction.isCustomerReaction && viewModel.mgMeUser.isAdmin))) {
                mgUserReactionsRepository.deleteUserReaction(messageItem.content.id, reaction)
                logReaction(messageItem, LoggerEvent.Code.RemoveReaction, "Remove reaction")
            } else {
                mgUserReactionsRepository.addUserReaction(messageItem.content.id, reaction)
                logReaction(messageItem, LoggerEvent.Code.AddReaction, "Add reaction")
            }
        }
    }

    /**
     * Returns the edit as a function rather than applying it, so the caller can hand it to the
     * paging source's UpdateItem or run it directly. Text and command messages get the new text
     * and SENDING status; other kinds keep their content in the returned item.
     */
    fun editBasicMessage(editMessageId: String, sendText: String): (DialogMessage) -> DialogMessage =
        { dialogMessage ->
            val updatedMessage = when (val content = dialogMessage.content) {
                is TextMessage -> content.copy(content = sendText, status = MessageStatus.SENDING)
                is CommandMessage -> content.copy(content = sendText, status = MessageStatus.SENDING)
                else -> content
            }.let { dialogMessage.copy(content = it) }

            val channelError = validateMessage(viewModel.chat, updatedMessage.content)

            if (channelError == null) {
                // postValue may be called from any thread, so the reset works wherever the
                // transform runs. The new state is applied on a later main-thread pass.
                _inputViewState.postValue(ViewState.Simple.Empty)

                // The server request runs in its own coroutine, so the transform returns the
                // SENDING copy right away without waiting for it.
                launchWithExceptionHandler {
                    mgRepository.editMessage(editMessageId, sendText)
                }
                updatedMessage
            } else {
                // On a validation error the original item is returned unchanged, and the input
                // keeps the text and the edit state so the user can correct it.
                showChannelError.set(channelError)
                dialogMessage
            }
        }

    /**
     * Builds a text or command message with a random local id and the current time cut to whole
     * seconds, then hands it to sendMessage inside a coroutine.
     */
    fun sendBasicMessage(sendText: String, quotedMessage: Message? = null) {
        launchWithExceptionHandler {
            val chat = viewModel.chat
            val mgMeUser = viewModel.mgMeUser

            // Text that starts with a slash command is sent as a command message
            val message = if (sendText.matches(Regex("^/[a-z_]+"))) {
                // matches needs the whole text to fit. "/start" and "/new_order" become commands,
                // while "/Start", "/start now" or "/2" stay text. A command message takes no
                // quote, so quotedMessage is dropped for it.
                CommandMessage(
                    "CommandMessage." + UUID.randomUUID(),
                    listOf(MessageAction.DELETE),
                    mgMeUser,
                    Chat.Set1.toSet2(chat),
                    sendText,
                    null,
                    null,
                    null,
                    null,
                    false,
                    MessageStatus.SENDING,
                    LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS),
                    MessageType.TEXT
                )
            } else {
                // Only text messages carry quotedMessage, the message being replied to.
                TextMessage(
                    "TextMessage." + UUID.randomUUID(),
                    listOf(MessageAction.DELETE),
                    mgMeUser,
                    Chat.Set1.toSet2(chat),
                    sendText,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    quotedMessage,
                    null,
                    MessageStatus.SENDING,
                    LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS),
                    MessageType.TEXT
                )
            }
            sendMessage(message)
        }
    }

    /**
     * Splits attachments into messages the channel accepts. Images and all other files form
     * separate groups, and each group is cut into chunks no larger than the channel's per-message
     * limit for that kind. Every chunk becomes its own media message, sent in order with images
     * first.
     */
    fun sendMessageWithFiles(messageFiles: List<FileItemInfo>, sendText: String) {
        launchWithExceptionHandler {
            val fileItems = messageFiles.map { it.item }

            // windowed with a step equal to its size and partialWindows true gives consecutive
            // chunks with a shorter last one, so 7 images at a limit of 5 give chunks of 5 and 2.
            // The limit has to be positive, since windowed rejects 0.
            val imageMaxFileCount = getMaxFileCount(viewModel.chat.channel, MessageImageItem::class)
            val imageChunks = fileItems.filterIsInstance<MessageImageItem>()
                .windowed(imageMaxFileCount, imageMaxFileCount, true)

            val fileMaxFileCount = getMaxFileCount(viewModel.chat.channel, MessageFileItem::class)
            // Everything that is not a MessageImageItem counts against the file limit.
            val fileChunks = fileItems.filter { it !is MessageImageItem }
                .windowed(fileMaxFileCount, fileMaxFileCount, true)

            // The text goes with the last chunk sent
            var textChunkIndex = if (fileChunks.isEmpty()) imageChunks.size - 1 else -1
            // With 7 images, 3 files and limits of 5 and 10, the image chunks are [5, 2] and the
            // file chunks are [3]. Since files exist, textChunkIndex is -1 here, so no image
            // message gets the text; it then becomes 0 below and the file message carries it.
            // Without files it is 1, the index of the last image chunk.
            imageChunks.forEachIndexed { index, images ->
                val message = buildMediaMessage(
                    viewModel.chat,
                    viewModel.mgMeUser,
                    images,
                    if (index == textChunkIndex) sendText else null,
                )
                // Sends are sequential. For media messages sendMessage waits on the rendezvous
                // channel, so the next chunk is not built until a collector has taken the previous
                // one.
                sendMessage(message)
            }

            // From here the text belongs to the last file chunk. With no files this is -1, and the
            // loop below does not run.
            textChunkIndex = fileChunks.size - 1
            fileChunks.forEachIndexed { index, files ->
                val message = buildMediaMessage(
                    viewModel.chat,
                    viewModel.mgMeUser,
                    files,
                    if (index == textChunkIndex) sendText else null,
                )
                sendMessage(message)
            }
        }
    }

    /**
     * This overload first loads the full order by id and builds the message from that copy. The
     * overload taking an Order.SetChatMessage uses its argument as it stands.
     */
    fun sendOrderMessage(lastOrder: Order.Set2) {
        launchWithExceptionHandler {
            // await suspends until the Rx source gives the order. An error from it is thrown into
            // the coroutine, and nothing is sent.
            val order = orderRepository.getOrderSetById(lastOrder.id).await()
            val chat = viewModel.chat
            val mgMeUser = viewModel.mgMeUser

            // A missing total gives a null cost. The delivery part carries the delivery type name,
            // the cost, a formatted address and the address notes; the address and notes are null
            // when the order has no address.
            sendMessage(
                OrderMessage(
                    "OrderMessage." + UUID.randomUUID(),
                    order.id,
                    listOf(MessageAction.DELETE),
                    mgMeUser,
                    Chat.Set1.toSet2(chat),
                    order.totalSumm?.let { it.toCost() },
                    order.createdAt,
                    OrderDelivery(
                        order.deliveryType?.name,
                        order.deliveryCost.toCost(),
                        order.deliveryAddress?.let { toFormatAddress(it) },
                        order.deliveryAddress?.notes
                    ),
                    order.orderProducts.discountsSumm(order.deliveryCost),
                    null,
                    null,
                    null,
                    null,
                    null,
                    order.orderProducts.toOrderItems(),
                    false,
                    false,
                    order.number,
                    order.payments.toOrderPayments(),
                    MessageStatus.SENDING,
                    LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS),
                    MessageType.ORDER
                )
            )
        }
    }

    /**
     * Builds the same order message directly from data the chat already has, with no repository
     * call.
     */
    fun sendOrderMessage(lastOrder: Order.SetChatMessage) {
        launchWithExceptionHandler {
            val chat = viewModel.chat
            val mgMeUser = viewModel.mgMeUser

            sendMessage(
                OrderMessage(
                    "OrderMessage." + UUID.randomUUID(),
                    lastOrder.id,
                    listOf(MessageAction.DELETE),
                    mgMeUser,
                    Chat.Set1.toSet2(chat),
                    lastOrder.totalSumm?.let { it.toCost() },
                    lastOrder.createdAt,
                    OrderDelivery(
                        lastOrder.deliveryType?.name,
                        lastOrder.deliveryCost.toCost(),
                        lastOrder.deliveryAddress?.let { toFormatAddress(it) },
                        lastOrder.deliveryAddress?.notes
                    ),
                    lastOrder.orderProducts.discountsSumm(lastOrder.deliveryCost),
                    null,
                    null,
                    null,
                    null,
                    null,
                    lastOrder.orderProducts.toOrderItems(),
                    false,
                    false,
                    lastOrder.number,
                    lastOrder.payments.toOrderPayments(),
                    MessageStatus.SENDING,
                    LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS),
                    MessageType.ORDER
                )
            )
        }
    }

    fun sendProductMessage(offer: Offer.Set2) {
        launchWithExceptionHandler {
            val chat = viewModel.chat
            val mgMeUser = viewModel.mgMeUser

            // Only the first price is used; with no price the cost has an empty currency and an
            // amount of 0. The picture is the offer's first image, else the product's image, and a
            // missing name becomes an empty string.
            sendMessage(
                ProductMessage(
                    "ProductMessage." + UUID.randomUUID(),
                    listOf(MessageAction.DELETE),
                    offer.article,
                    mgMeUser,
                    Chat.Set1.toSet2(chat),
                    Cost(
                        offer.prices?.firstOrNull()?.price?.currency.orEmpty(),
                        offer.prices?.firstOrNull()?.price?.amount?.toFloat() ?: 0f
                    ),
                    null,
                    null,
                    null,
                    null,
                    null,
                    offer.images?.firstOrNull() ?: offer.product?.imageUrl,
                    false,
                    false,
                    offer.name.orEmpty(),
                    offer.id,
                    MessageStatus.SENDING,
                    LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS),
                    MessageType.PRODUCT,
                    offer.unit?.sym,
                    offer.product?.url
                )
            )
        }
    }

    /**
     * Common end of every send: the message is checked against the chat's channel, shown in the
     * list, stored in the local queue and reported to analytics, in that order. A failed check
     * stops before any of this and leaves the input untouched.
     */
    private suspend fun sendMessage(message: Message) {
        val channelError = validateMessage(viewModel.chat, message)
        if (channelError != null) {
            showChannelError.post(channelError)
            return
        }

        // Every send that passes validation resets the input, whichever entry point built the
        // message.
        _inputViewState.postValue(ViewState.Simple.Empty)
        // The message is shown right away with its local id. Without a current paging source it is
        // only stored.
        viewModel.currentPagingSource?.mutate(AddReplaceItem(DialogMessage(message, false)))

        // Media messages are held back in the queue until their files are uploaded
        if (message is MediaPayloadMessage) {
            // The message is stored first and then handed on for upload. The send suspends until
            // the flow's collector takes it.
            mgRepository.saveMessageToDb(message, MessageQueueStatus.BLOCKING)
            sendUploadMessageEvent.send(message)
        } else {
            // Messages without media are marked READY_TO_BE_SENT at once, with nothing more to
            // wait for.
            mgRepository.saveMessageToDb(message, MessageQueueStatus.READY_TO_BE_SENT)
        }

        // Analytics parameters are built from the message. For example, a reply in a channel whose
        // type is named X gives MessageType "text", ChannelType "X" and Quote true, and a
        // three-item media message adds EntitiesCount 3. ChannelType and EntitiesCount are left
        // out when the channel type is unknown or the message carries no media.
        val type = message.type
        val channelType = viewModel.chat.channel?.type
        val hasQuote = (message as? TextMessage)?.quote != null
        val entitiesCount = (message as? MediaPayloadMessage)?.items?.size

        val params = mutableMapOf<String, Any>()
        params[LoggerEvent.Param.MessageType.name] = type.name.lowercase(Locale.ROOT)
        channelType?.name?.let { params[LoggerEvent.Param.ChannelType.name] = it }
        if (hasQuote) {
            params[LoggerEvent.Param.Quote.name] = true
        }
        entitiesCount?.let { params[LoggerEvent.Param.EntitiesCount.name] = it }

        // The same event goes to each registered logger.
        logAnalyticsEventUseCase.loggers.forEach { logger ->
            logger.log(LoggerEvent(LoggerEvent.Code.SendMessageToChat, "Send message to chat", params))
        }
    }

    /**
     * Logs a reaction change with the message's channel type as the only parameter, or with a null
     * parameter map when the chat has no channel type.
     */
    private fun logReaction(
        messageItem: DialogMessageItem,
        loggerCode: LoggerEvent.Code,
        loggerMessage: String,
    ) {
        val chatType = messageItem.content.chat.channel?.type

        logAnalyticsEventUseCase.loggers.forEach { logger ->
            logger.log(
                LoggerEvent(
                    loggerCode,
                    loggerMessage,
                    chatType?.let { mapOf(LoggerEvent.Param.ChannelType.name to chatType.name) },
                )
            )
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////// Exceptions
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onCoroutineException(throwable: Throwable) {
        // Each failure is logged and then shown to the user as an error toast, with a message
        // derived from the throwable.
        logExceptionUseCase.log(throwable)
        showToastEvent.post(
            Toast.Args(
                action = Toast.Action.ERROR,
                message = throwable.toErrorMessage()
            )
        )
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////// View state
    ////////////////////////////////////////////////////////////////////////////////////////////////

    sealed class ViewState(
        open val messageText: String?,
        open val messageFiles: List<FileItemInfo>?,
    ) : Parcelable {

        /**
         * Gives the same kind of state with new text, keeping whatever else the state holds.
         */
        abstract fun copyOnTextChanged(messageText: String?): ViewState

        /**
         * Holds the message being edited, and its files are always null. As a plain class it has
         * no copy, so copyOnTextChanged builds a new instance.
         */
        @Parcelize
        class Edit(
            override val messageText: String?,
            val editMessage: BasicMessage,
        ) : ViewState(messageText, null) {
            override fun copyOnTextChanged(messageText: String?): ViewState {
                return Edit(messageText, editMessage)
            }
        }

        /**
         * State with no text or files; text changes leave it as it is.
         */
        @Parcelize
        object LoadingTemplate : ViewState(null, null) {
            override fun copyOnTextChanged(messageText: String?) = this
        }

        /**
         * Reply to the quoted message. Its files are always null, so attaching turns the state
         * into Simple.
         */
        @Parcelize
        data class Reply(
            override val messageText: String?,
            val quoteItem: MessageQuoteItem
        ) : ViewState(messageText, null) {
            override fun copyOnTextChanged(messageText: String?): ViewState {
                return copy(messageText = messageText)
            }
        }

        /**
         * The only state that carries attachments. The send and attach code treat a null file list
         * and an empty one alike, as no files.
         */
        @Parcelize
        data class Simple(
            override val messageText: String?,
            override val messageFiles: List<FileItemInfo>?
        ) : ViewState(messageText, messageFiles) {
            override fun copyOnTextChanged(messageText: String?): ViewState {
                return copy(
                    messageText = messageText,
                    messageFiles = messageFiles
                )
            }

            companion object {
                /**
                 * Shared empty state, used whenever the input is reset.
                 */
                val Empty = Simple(null, null)
            }
        }
    }

    /** Builds the input delegate of ChatDialogVM (the DI root implements it). */
    fun interface Factory {
        fun create(viewModel: ChatDialogVM, handle: SavedStateHandle): ChatDialogInputDelegate
    }
}
