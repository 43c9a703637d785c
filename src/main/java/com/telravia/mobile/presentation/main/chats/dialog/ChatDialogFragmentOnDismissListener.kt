/*
 * One popup dismiss listener serves several popups, chosen by classId. For ids 0 and 1 the target
 * is the chat fragment; for any other id it is an analytics view. Id 0 removes the message context
 * overlay, 1 unchecks the header arrow, and the rest tell the analytics view its popup closed.
 */
package com.telravia.mobile.presentation.main.chats.dialog

import android.view.ViewGroup
import android.widget.PopupWindow
import com.telravia.core.android.animation.fadeOutByAnimation
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.R
import com.telravia.mobile.presentation.app.view.checkable.CheckableImageView
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsView
import com.telravia.mobile.presentation.main.chats.pool.ChatViewHoldersPool

class
ChatDialogFragmentOnDismissListener(
    private val classId: Int,
    private val target: Any
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (classId) {
            0 -> {
                val fragment = target as ChatDialogFragment
                // The list and the binding are only touched while the fragment still has a view.
                if (fragment.view != null) {
                    // The casts fail unless the list uses a ChatViewHoldersPool whose overlay
                    // holder is a ViewBindingViewHolder.
                    val holder = (fragment.rvList.recycledViewPool as ChatViewHoldersPool)
                        .overlayViewHolder as ViewBindingViewHolder<*>
                    // Fades out the message context overlay and then detaches the overlaid message view
                    fragment.binding.overlayShadow.fadeOutByAnimation(R.anim.fade_out_message_context_overlay) {
                        (holder.itemView.parent as? ViewGroup)?.removeView(holder.itemView)
                    }
                }
            }
            1 -> {
                val fragment = target as ChatDialogFragment
                // Unchecks the header's arrow toggle when its popup closes.
                fragment.headerBinding.ivDownArrow.isChecked = false
            }
            else -> (target as BaseAnalyticsView<*>).onPopupDismissed()
        }
    }
}
