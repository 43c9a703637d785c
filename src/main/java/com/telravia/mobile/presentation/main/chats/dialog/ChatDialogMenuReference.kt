/*
 * Routes a two-argument callback to a bound receiver according to classId. Id 0 treats the
 * receiver as the chat dialog fragment and handles a message context-menu choice: reply, copy,
 * edit, delete, saving customer contact info from links, or copying an order number. Any other id
 * treats the receiver as the input delegate and toggles a reaction. Reply and edit rewrite the
 * input delegate's view state and then fire its soft-input event. Delete also cancels the
 * message's pending WorkManager uploads.
 */
package com.telravia.mobile.presentation.main.chats.dialog

import com.telravia.mobile.toClipboard
import com.telravia.mobile.presentation.app.utils.show
import android.net.Uri
import android.text.Spannable
import androidx.core.os.bundleOf
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkManagerImpl
import com.telravia.core.call
import com.telravia.mobile.R
import com.telravia.mobile.model.mg.chat.message.BasicMessage
import com.telravia.mobile.model.mg.chat.message.MediaPayloadMessage
import com.telravia.mobile.presentation.app.view.chats.MessageQuoteItem
import com.telravia.mobile.presentation.main.chats.dialog.helper.CopyToClipboardAction
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.delegate.ChatDialogInputDelegate
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem
import com.telravia.mobile.presentation.main.chats.items.DialogOrderItem
import com.telravia.mobile.presentation.main.chats.span.ExtendedClickableSpan
import com.telravia.mobile.presentation.main.longpick.LongPickDialogFragment
import com.telravia.mobile.presentation.main.longpick.LongPickVM
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * classId picks the branch in invoke, and receiver must be the type that branch casts to; a
 * mismatch throws ClassCastException only when invoke runs.
 */
class ChatDialogMenuReference(private val classId: Int, private val receiver: Any?) : (Any?, Any?) -> Unit {
    /**
     * first and second arrive untyped, and each branch casts them to the bound method's parameter
     * types.
     */
    override fun invoke(first: Any?, second: Any?) {
        // Every id except 0 goes to the reaction branch, which reads first as the message item and
        // second as the reaction string.
        when (this.classId) {
            0 -> {
                // first is the chosen menu item id. An id that matches none of the R.id branches
                // below does nothing.
                val itemId = (first as Number).toInt()
                val model = second as DialogMessageItem
                val f = this.receiver as ChatDialogFragment
                if (itemId == R.id.cl_reply) {
                    val model2 = f.model
                    val item = MessageQuoteItem(model.content)
                    val inputDelegate = model2.inputDelegate
                    val data = inputDelegate._inputViewState
                    // getValue()?.let keeps the typed text and switches the mode to Reply quoting
                    // this message; if the state holds no value yet, null is written back and no
                    // reply starts.
                    data.setValue(
                        data.getValue()?.let{
                            ChatDialogInputDelegate.ViewState.Reply(
                                it.messageText,
                                item,
                            )
                        }
                    )
                    // The soft-input event fires after the state is written, so observers already
                    // see the Reply state when the keyboard is requested.
                    inputDelegate.showSoftInputEvent.call()
                } else if (itemId == R.id.cl_copy) {
                    val copyContent = model.copyContent
                    val dialogMenuHelper = f.dialogMenuHelper
                    val requireContext =
                        (dialogMenuHelper.fragment).requireContext()
                    // Items with no copy content are skipped silently; otherwise the clipboard
                    // entry is labelled with the messages_message string.
                    if (copyContent != null) {
                        val string = requireContext.getString(R.string.messages_message)
                        toClipboard(
                            requireContext,
                            copyContent,
                            string,
                            CopyToClipboardAction(
                                requireContext,
                                false,
                            ),
                        )
                    }
                } else if (itemId == R.id.cl_edit) {
                    val model2 = f.model
                    val content = model.content
                    val inputDelegate = model2.inputDelegate
                    // Only BasicMessage content can be edited; for other content types this choice
                    // does nothing and the keyboard is not requested.
                    if (content is BasicMessage) {
                        val data = inputDelegate._inputViewState
                        data.setValue(data.getValue()?.let{
                            ChatDialogInputDelegate.ViewState.Edit(
                                it.messageText,
                                content,
                            )
                        })
                        inputDelegate.showSoftInputEvent.call()
                    }
                } else if (itemId == R.id.cl_delete) {
                    val model2 = f.model
                    val content = model.content
                    // The message is deleted through the view model first, and only then is its
                    // upload work cancelled.
                    model2.deleteMessage(content)
                    val workManagerHelper = f.workManagerHelper
                    val content2 = model.content
                    val instance =
                        WorkManagerImpl.getInstance(workManagerHelper.appContext)
                    // Uploads run as unique work named by the message id and tagged by each file id.
                    instance.cancelUniqueWork(content2.id)
                    // Media messages also cancel each file's work by tag, matching the item-id
                    // tags set when uploads are enqueued; a null items list skips this step.
                    if (content2 is MediaPayloadMessage) {
                        val items = content2.items
                        if (items != null) {
                            for (fileItem in items) {
                                instance.cancelAllWorkByTag(fileItem.id)
                            }
                        }
                    }
                } else if (itemId == R.id.cl_save_info) {
                    val childFragmentManager = f.childFragmentManager
                    val dialogMenuHelper2 = f.dialogMenuHelper
                    // The message text must be a Spannable here, or the cast throws.
                    val messageText = model.messageText as Spannable
                    // Spans are collected over the whole text; for example, a message with one
                    // email link and one web link yields two spans.
                    val spans = messageText.getSpans(
                        0,
                        messageText.length,
                        ExtendedClickableSpan::class.java,
                    )
                    val longPickDialogFragment = LongPickDialogFragment()
                    // The sheet starts with an args bundle of nulls and an empty list, and the
                    // header and actions are added afterwards.
                    longPickDialogFragment.arguments = bundleOf(
                        "args" to LongPickVM.Args(null, null, emptyList(), null, null),
                    )
                    longPickDialogFragment.addHeader(
                        dialogMenuHelper2.fragment.getString(
                            R.string.messages_dialog_span_menu_save_customer_info,
                        ),
                    )
                    for (extendedClickableSpan in spans) {
                        // Each ExtendedClickableSpan payload is cast to Uri, so any other payload
                        // type fails here.
                        val payload = extendedClickableSpan.payload as Uri
                        if (payload.scheme == "mailto" || payload.scheme == "tel") {
                            longPickDialogFragment.addAction(
                                R.drawable.ic_save,
                                if (payload.scheme == "mailto") {
                                    dialogMenuHelper2.fragment.getString(
                                        R.string.messages_dialog_span_menu_save_customer_email,
                                    )
                                } else {
                                    dialogMenuHelper2.fragment.getString(
                                        R.string.messages_dialog_span_menu_save_customer_tel,
                                    )
                                },
                                payload.schemeSpecificPart,
                                if (payload.scheme == "mailto") {
                                    "MESSAGE_MENU_SET_CUSTOMER_EMAIL"
                                } else {
                                    "MESSAGE_MENU_SET_CUSTOMER_PHONE"
                                }
                            )
                        }
                    }
                    // The sheet is shown even when no link matched; in that case it holds only the
                    // header.
                    childFragmentManager.show(longPickDialogFragment, "SPAN_BOTTOM_SHEET_DIALOG")
                } else if (itemId == R.id.cl_copy_order_number) {
                    // The safe cast gives a null number for non-order items, so nothing is copied.
                    val orderNumber = (model as? DialogOrderItem)?.orderNumber
                    val dialogMenuHelper3 = f.dialogMenuHelper
                    val requireContext2 = dialogMenuHelper3.fragment.requireContext()
                    if (orderNumber != null) {
                        val string2 = requireContext2.getString(R.string.messages_message)
                        toClipboard(
                            requireContext2,
                            orderNumber,
                            string2,
                            CopyToClipboardAction(
                                requireContext2,
                                false,
                            ),
                        )
                    }
                }
            }

            else -> {
                (this.receiver as ChatDialogInputDelegate).onToggleReaction(
                    first as DialogMessageItem,
                    second as String,
                )
            }
        }
    }
}
