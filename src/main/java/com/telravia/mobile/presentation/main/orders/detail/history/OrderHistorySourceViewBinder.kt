/*
 * Shows who or what made one order history entry as a list row: the source type picks the avatar
 * and the name, and the creation time is shown below them. Only API entries turn the name into a
 * link, whose tap passes the integration module codes or the key comment to the constructor's
 * callback. Rows are matched by id and redrawn when the items differ.
 */
package com.telravia.mobile.presentation.main.orders.detail.history

import com.telravia.mobile.resolveColor
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemOrderHistorySourceBinding
import com.telravia.mobile.model.order.history.SourceType
import com.telravia.mobile.presentation.app.toDateTime1String

class OrderHistorySourceViewBinder(
    private val onClickListener: (String) -> Unit,
) : ViewBindingViewBinder<OrderHistorySourceAdapterItem, ItemOrderHistorySourceBinding>() {

    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemOrderHistorySourceBinding {
        return ItemOrderHistorySourceBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemOrderHistorySourceBinding, item: OrderHistorySourceAdapterItem) {
        // Rows are reused, and only the API branch sets a listener, so the name is reset first;
        // otherwise a reused row would keep an earlier API row's link color and tap action.
        binding.tvName.setOnInfoClickListener(null)
        val history = item.data
        when (history.sourceType) {
            SourceType.UNKNOWN -> {
                binding.ivAvatar.setImageResource(R.drawable.ic_avatar_help)
                binding.tvName.setText(R.string.unknown)
            }

            SourceType.TELRAVIA_WEB -> {
                binding.ivAvatar.setImageResource(R.drawable.ic_avatar_telravia_web)
                binding.tvName.setText(R.string.order_history_source_simlaweb)
            }

            // Here sourceType is null, so the safe call yields null and the name is left with no
            // text.
            null -> {
                binding.ivAvatar.setImageResource(R.drawable.ic_avatar_help)
                binding.tvName.text = history.sourceType?.name
            }

            SourceType.MANAGER -> {
                // The manager's photo URL goes to setAvatar with the initials as the fallback
                // text; with no manager both are null, and so is the nickname below.
                binding.ivAvatar.setAvatar(
                    avatarUrl = history.manager?.photoUrl,
                    fallbackText = history.manager?.lastNameFirstNameInitials()
                )
                binding.tvName.text = history.manager?.nickName
            }

            SourceType.API -> {
                binding.ivAvatar.setImageResource(R.drawable.ic_avatar_api)
                binding.tvName.setText(R.string.order_history_source_api)
                val integrationModules = history.apiKey?.integrationModules
                val apiKeyComment = history.apiKey?.comment
                // Module codes win over the comment: codes 12 and 7 give "12, 7", the default
                // joinToString separator. If there are no modules, a non-blank comment is used. If
                // there is neither, null is passed and the name stays plain.
                binding.tvName.setOnInfoClickListener(
                    info = if (!integrationModules.isNullOrEmpty()) {
                        integrationModules.joinToString { it.code.toString() }
                    } else if (!apiKeyComment.isNullOrBlank()) {
                        apiKeyComment
                    } else {
                        null
                    }
                )
            }

            SourceType.COMBINE -> {
                binding.ivAvatar.setImageResource(R.drawable.ic_avatar_combine)
                binding.tvName.setText(R.string.order_history_source_combine)
            }

            SourceType.SPLIT -> {
                binding.ivAvatar.setImageResource(R.drawable.ic_avatar_split)
                binding.tvName.setText(R.string.order_history_source_split)
            }

            SourceType.IMPORT -> {
                binding.ivAvatar.setImageResource(R.drawable.ic_avatar_copy)
                binding.tvName.setText(R.string.order_history_source_copy)
            }

            SourceType.EVENT -> {
                binding.ivAvatar.setImageResource(R.drawable.ic_bot_avatar)
                // The name comes from the rule, so a missing rule leaves the name empty.
                binding.tvName.text = history.rule?.name
            }

            SourceType.WEBCHAT -> {
                binding.ivAvatar.setImageResource(R.drawable.ic_bot_avatar)
                binding.tvName.setText(R.string.order_history_source_chatbot)
            }

            SourceType.CODE -> {
                binding.ivAvatar.setImageResource(R.drawable.ic_avatar_code)
                binding.tvName.setText(R.string.order_history_source_code)
            }
            SourceType.COLLECTOR -> {
                binding.ivAvatar.setImageResource(R.drawable.ic_source_collector)
                binding.tvName.setText(R.string.order_history_source_collector)
            }
        }
        // The time is set after the when, so every source type, null included, shows it.
        binding.tvCreatedAt.text = history.createdAt.toDateTime1String()
    }

    /**
     * Non-null info gives link color and a tap that sends that same string to onClickListener.
     * Null brings back the primary text color and takes the tap away. Blue and black are handed to
     * resolveColor as the fallback colors.
     */
    private fun TextView.setOnInfoClickListener(info: String?) {
        if (info != null) {
            setTextColor(resolveColor(context, android.R.attr.textColorLink, Color.BLUE))
            setOnClickListener { onClickListener(info) }
            isClickable = true
        } else {
            setTextColor(resolveColor(context, android.R.attr.textColorPrimary, Color.BLACK))
            setOnClickListener(null)
            isClickable = false
        }
    }

    /**
     * Rows count as the same entry when their ids match, even if other fields changed.
     */
    override fun areItemsTheSame(oldItem: OrderHistorySourceAdapterItem, newItem: OrderHistorySourceAdapterItem): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Contents are compared with the items' own equals, so any difference redraws the row.
     */
    override fun areContentsTheSame(oldItem: OrderHistorySourceAdapterItem, newItem: OrderHistorySourceAdapterItem): Boolean {
        return oldItem == newItem
    }
}
