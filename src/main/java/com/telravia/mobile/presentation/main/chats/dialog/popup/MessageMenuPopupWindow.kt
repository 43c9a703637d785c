/*
 * Shows a message's action menu and emoji reaction picker as a popup over the chat screen. The
 * init block wires every action row and emoji tap to the supplied callbacks, passing the
 * DialogMessageItem held in a view tag, and then dismisses the popup. The reaction list follows
 * the LiveData for as long as the lifecycle owner lives, and the popup is dismissed when that
 * owner is destroyed. The item tags must be set before the menu is shown, or the casts in the
 * click handlers fail.
 */
package com.telravia.mobile.presentation.main.chats.dialog.popup

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.telravia.mobile.R
import com.telravia.mobile.features.chats.presentation.databinding.FragmentChatDialogBinding
import com.telravia.mobile.features.chats.presentation.databinding.PopupWindowChatMessageMenuBinding
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem
import com.telravia.mobile.presentation.main.chats.viewbinders.DialogMessageViewBinder

/**
 * The popup wraps its content in both directions, and the trailing true makes it focusable so it
 * takes input focus while shown.
 */
class MessageMenuPopupWindow(
    private val binding: FragmentChatDialogBinding,
    private val menuViewBinding: PopupWindowChatMessageMenuBinding,
    private val dialogMessageViewBinder: DialogMessageViewBinder,
    lifecycleOwner: LifecycleOwner,
    private val availableReactionsLiveData: LiveData<List<String>?>,
    private val menuOnClickListener: (Int, DialogMessageItem) -> Unit,
    private val emojiOnClickListener: (String, DialogMessageItem) -> Unit
) : PopupWindow(
    menuViewBinding.root,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {
    init {
        isTouchable = true

        val elevation: Float =
            menuViewBinding.root.context.resources.getDimension(R.dimen.grid_0_75)
        setElevation(elevation)

        // The message comes from the tag of dialogMessageCustom, so that view's tag must hold the
        // DialogMessageItem before an emoji can be tapped.
        menuViewBinding.emojiPickerLayout.setOnEmojiClickListener { emoji ->
            emojiOnClickListener.invoke(
                emoji,
                menuViewBinding.dialogMessageCustom.tag as DialogMessageItem
            )
            dismiss()
        }

        menuViewBinding.emojiPickerLayout.setContextMenuBinding(menuViewBinding)

        // A null reaction list becomes an empty one, so the picker then shows no emoji.
        availableReactionsLiveData.observe(
            lifecycleOwner,
        ) { reactionsList ->
            menuViewBinding.emojiPickerLayout.setEmojiList(reactionsList.orEmpty())
        }

        // Each row passes its own view id, which lets one callback tell the actions apart, and its
        // own tag as the message.
        menuViewBinding.clReply.setOnClickListener {
            menuOnClickListener.invoke(it.id, it.tag as DialogMessageItem)
            dismiss()
        }
        menuViewBinding.clCopy.setOnClickListener {
            menuOnClickListener.invoke(it.id, it.tag as DialogMessageItem)
            dismiss()
        }
        menuViewBinding.clEdit.setOnClickListener {
            menuOnClickListener.invoke(it.id, it.tag as DialogMessageItem)
            dismiss()
        }
        menuViewBinding.clDelete.setOnClickListener {
            menuOnClickListener.invoke(it.id, it.tag as DialogMessageItem)
            dismiss()
        }
        menuViewBinding.clSaveInfo.setOnClickListener {
            menuOnClickListener.invoke(it.id, it.tag as DialogMessageItem)
            dismiss()
        }
        menuViewBinding.clCopyOrderNumber.setOnClickListener {
            menuOnClickListener.invoke(it.id, it.tag as DialogMessageItem)
            dismiss()
        }

        // Close the popup together with the owning view lifecycle
        lifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss()
                }
            }
        )
    }

    /**
     * The given listener is wrapped in a new one that forwards onDismiss, and a null argument
     * clears the listener.
     */
    override fun setOnDismissListener(onDismissListener: OnDismissListener?) {
        super.setOnDismissListener(
            onDismissListener?.let { listener -> OnDismissListener { listener.onDismiss() } }
        )
    }

    companion object {
        /**
         * A bias of exactly 0.0f aligns the card and picker to START, and any other value, such as
         * 0.5f, aligns them to END; views whose params are not LinearLayout.LayoutParams are
         * skipped.
         */
        fun updateLayoutBias(binding: PopupWindowChatMessageMenuBinding, bias: Float) {
            listOf(
                binding.cardView,
                binding.emojiPickerLayout
            ).forEach {
                (it.layoutParams as? LinearLayout.LayoutParams)?.gravity =
                    if (bias == 0.0f) {
                        Gravity.START
                    } else {
                        Gravity.END
                    }
            }
        }
    }
}
