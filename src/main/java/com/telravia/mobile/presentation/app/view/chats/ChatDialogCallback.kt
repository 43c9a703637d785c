/*
 * Packs several two-argument callbacks into one class and picks the behaviour by classId. Ids 0 to
 * 2 forward an order, order-item or product click with an isOpenAll flag to a MessageViewListener.
 * Id 3 reacts to a state change by toggling chat dialog views and the fragment's back-press
 * callback. The untyped fields are cast per id, so a mismatched id and value fails only when the
 * callback is invoked.
 */
package com.telravia.mobile.presentation.app.view.chats

import android.view.View
import com.telravia.mobile.features.chats.presentation.databinding.FragmentChatDialogBinding
import com.telravia.mobile.presentation.main.chats.dialog.ChatDialogFragment
import com.telravia.mobile.presentation.main.chats.dialog.MessageViewListener
import com.telravia.mobile.presentation.main.chats.items.DialogOrderItem
import com.telravia.mobile.presentation.main.chats.items.DialogProductItem
import kotlin.jvm.internal.Lambda

/** Several two-argument callbacks sharing one class; [classId] selects which one runs. */
class ChatDialogCallback(
    @JvmField val messageViewListener: Any?,
    @JvmField val classId: Int,
    @JvmField val item: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (classId) {
            // Ids 0 to 2 go to the typed overload; first must be Unit and second a Boolean, or the
            // casts throw ClassCastException.
            0, 1, 2 -> {
                invoke(first as Unit, second as Boolean)
                return Unit
            }

            3 -> {
                first as View
                // For id 3 the first argument is only type-checked as a View and the second is
                // read as an Int state. The messageViewListener field must hold a
                // FragmentChatDialogBinding, and item a ChatDialogFragment.
                val newState = (second as Number).toInt()
                val binding = messageViewListener as FragmentChatDialogBinding
                // State 5 unchecks the send field's action icon, shows the floating date, disables
                // the back-press callback and hides the scroll-down button. Any other state does
                // the reverse, except that the button is left as it is.
                if (newState == 5) {
                    binding.milSendMessage.binding.ivAction.isChecked = false
                    binding.floatingDate.visibility = View.VISIBLE
                    val onBackPressedCallback = (item as ChatDialogFragment).onBackPressedCallback
                    onBackPressedCallback.isEnabled = false
                    binding.fabScrollDown.hide()
                } else {
                    binding.milSendMessage.binding.ivAction.isChecked = true
                    binding.floatingDate.visibility = View.GONE
                    val onBackPressedCallback = (item as ChatDialogFragment).onBackPressedCallback
                    onBackPressedCallback.isEnabled = true
                }
                return Unit
            }

            // Any other id is kotlin-reflect's descriptor-pair lambda merged in here; it stands in
            // ChatDialogCallbackLibraryRest.kt.
            else -> throw IllegalArgumentException("classId $classId is a kotlin-reflect lambda")
        }
    }

    /**
     * append is never read. classId 0 opens an order and 1 an order item; every other id opens a
     * product. In each case item is cast to the type that id expects.
     */
    fun invoke(append: Unit, isOpenAll: Boolean) {
        val listener = messageViewListener as MessageViewListener
        when (classId) {
            0 -> listener.onOrderClick(item as DialogOrderItem, isOpenAll)
            1 -> listener.onOrderItemClick(item as DialogOrderItem.OrderItemInfo, isOpenAll)
            else -> listener.onProductClick(item as DialogProductItem, isOpenAll)
        }
    }
}
