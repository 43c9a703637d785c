/*
 * One click listener serves several views of the chat dialog, chosen by classId. Id 0 opens the
 * message-template sheet, 1 scrolls to the message loaded in the player, and 13 starts tag picking
 * for the customer from the header menu. Any other id goes to the fragment's shared onViewClicked.
 * Cases 0 and 13 do not show anything themselves; they only post events or toasts on the model.
 */
package com.telravia.mobile.presentation.main.chats.dialog

import android.view.View
import androidx.core.os.bundleOf
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.mg.template.MGMessageTemplateEventType
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.chats.waba.ChatTemplateBottomSheet
import com.telravia.mobile.presentation.main.communications.edit.waba.SendTemplateVM
import com.telravia.mobile.presentation.main.pick.tags.PickTagVM

class
ChatDialogFragmentOnClickListener(
    private val fragment: ChatDialogFragment,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (classId) {
            0 -> {
                fragment.model.run {
                    // The recipient is the chat's phone, so the sheet offers no list of the customer's phones.
                    val customerPhones = customer.value?.let { Customer.Phones(it.id, null) }
                    val phone = chat.customer?.phone
                    val channelId = chat.channel?.id

                    // Both a saved customer and the chat customer's phone are needed. Without
                    // either one, an info toast asks the user to save the customer and no sheet
                    // opens.
                    if (customerPhones == null || phone == null) {
                        showToastEvent.set(
                            Toast.Args(
                                type = Toast.Action.INFO,
                                resource = R.string.toast_dialog_save_customer_to_send_template,
                            )
                        )
                        return@run
                    }

                    // The sheet is built here with its arguments and passed on as an event. The
                    // channel id may be null, and the blocked-chat page is given as the
                    // communication source.
                    openChatTemplate.value = Event(
                        ChatTemplateBottomSheet().apply {
                            arguments = bundleOf(
                                ChatTemplateBottomSheet.KEY_ARGS to SendTemplateVM.Args(
                                    ChatTemplateBottomSheet.REQUEST_KEY,
                                    customerPhones,
                                    null,
                                    phone,
                                    channelId,
                                    MGMessageTemplateEventType.CUSTOMER_SEND_MESSAGE,
                                    LoggerEvent.Param.CommunicationSourcePage.Source.blockedChat
                                )
                            )
                        }
                    )
                }
            }
            1 -> {
                // Scrolls the list to the message whose media is currently loaded in the player
                val content = fragment.exoPlayerWrapper.content
                // There is nothing to scroll to when no message's media has been loaded in the
                // player.
                if (content != null) {
                    fragment.listScrollHelper.scrollToMessage(content.id)
                }
            }
            13 -> {
                fragment.model.run {
                    val id = customer.value?.id
                    // Adding a tag needs a saved customer id. Without one, a warning toast is
                    // shown instead of the tag picker.
                    if (id == null) {
                        showToastEvent.set(
                            Toast.Args(
                                type = Toast.Action.WARNING,
                                resource = R.string.toast_dialog_save_customer,
                            )
                        )
                    } else {
                        addTagEvent.value = Event(PickTagVM.Args("ADD_TAG", null, id))
                    }
                }
                // The header menu is dismissed in both outcomes.
                fragment.headerPopupMenu.dismiss()
            }
            else -> ChatDialogFragment.onViewClicked(fragment, v)
        }
    }
}
