package com.telravia.mobile.presentation.main.more

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FilterFieldTagsBinding
import com.telravia.mobile.databinding.ItemMoreOptionBinding
import com.telravia.mobile.model.order.plate.BaseOrderPlate
import com.telravia.mobile.model.other.RemoteFile
import com.telravia.mobile.model.ticket.Document
import com.telravia.mobile.presentation.main.analytics.add.AddAnalyticsWidgetVM
import com.telravia.mobile.presentation.main.calls.BinderClickListener
import com.telravia.mobile.presentation.main.files.FileAdapterClickListener
import com.telravia.mobile.presentation.main.more.model.MoreOptionWBadge
import com.telravia.mobile.presentation.main.more.model.MoreOptionWToggle
import com.telravia.mobile.presentation.main.more.model.MoreOptions

/**
 * One binder for the simple option lists: the More tab's tiles ([MoreOptions]), a ticket
 * message's documents ([classId] 9), the debug screens' list (8, label-and-factory pairs), the
 * analytics widget types to add (2), an order's print forms and plain text rows. A tap hands the
 * row's item to [onItemClickListener]. The row kind follows the item's class, so one binder draws
 * whichever of these its list holds; an item of another class has no row here and fails at creation.
 */
class MoreOptionViewBinder(
    val classId: Int,
    onItemClickListener: Function1<*, Unit>,
) : ViewBindingViewBinder<Any, ViewBinding>() {

    constructor(onItemClickListener: Function1<*, Unit>) : this(0, onItemClickListener)

    /** Each caller passes a listener of its own item type; the row's item is always of that type. */
    @Suppress("UNCHECKED_CAST")
    val onItemClickListener: (Any?) -> Unit = onItemClickListener as (Any?) -> Unit

    override fun getItemViewType(item: Any): Int = when (item) {
        is MoreOptions -> VIEW_TYPE_TILE
        is RemoteFile -> VIEW_TYPE_FILE
        is Pair<*, *> -> VIEW_TYPE_PAIR
        is AddAnalyticsWidgetVM.AnalyticsTypeItem -> VIEW_TYPE_ANALYTICS_TYPE
        is CharSequence, is BaseOrderPlate -> VIEW_TYPE_TEXT
        else -> throw IllegalArgumentException("No option row for ${item.javaClass.name}")
    }

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        when (viewType) {
            VIEW_TYPE_TILE -> ItemMoreOptionBinding.inflate(inflater, parent)
            else -> FilterFieldTagsBinding.bindOption(inflater.inflate(R.layout.item_option, parent, false))
        }

    override fun bind(binding: ViewBinding, item: Any) {
        when (item) {
            is MoreOptions -> bindTile(binding as ItemMoreOptionBinding, item)
            is RemoteFile -> {
                val row = binding as FilterFieldTagsBinding
                (row.btnAttachedTags as ImageView).setImageResource(R.drawable.ic_file)
                (row.silTags as TextView).text = item.fileName
                row.root.setOnClickListener(
                    if (item is Document) FileAdapterClickListener(27, this, item)
                    else android.view.View.OnClickListener { onItemClickListener(item) }
                )
            }
            is Pair<*, *> -> {
                val row = binding as FilterFieldTagsBinding
                (row.btnAttachedTags as ImageView).setImageDrawable(null)
                (row.silTags as TextView).text = item.first.toString()
                row.root.setOnClickListener(FileAdapterClickListener(22, this, item))
            }
            is AddAnalyticsWidgetVM.AnalyticsTypeItem -> {
                val row = binding as FilterFieldTagsBinding
                // A locked type shows the lock; tapping it still reaches the listener, which
                // explains the lock.
                val icon = row.btnAttachedTags as ImageView
                icon.setImageResource(R.drawable.ic_lock)
                icon.isVisible = item.isLocked
                (row.silTags as TextView).setText(item.type.title)
                row.root.setOnClickListener { onItemClickListener(item) }
            }
            is CharSequence -> {
                val row = binding as FilterFieldTagsBinding
                (row.btnAttachedTags as ImageView).setImageDrawable(null)
                (row.silTags as TextView).text = item
                row.root.setOnClickListener(BinderClickListener(this, 25, item.toString()))
            }
            is BaseOrderPlate -> {
                val row = binding as FilterFieldTagsBinding
                (row.btnAttachedTags as ImageView).setImageResource(R.drawable.ic_file)
                (row.silTags as TextView).text = item.name ?: item.id
                row.root.setOnClickListener { onItemClickListener(item) }
            }
        }
    }

    /**
     * The tile shows its icon and title; a badge option shows its badge text on its own
     * background while the badge is on, and a toggle option is drawn activated while it is on.
     */
    private fun bindTile(binding: ItemMoreOptionBinding, option: MoreOptions) {
        binding.ivMoreOptionIcon.setImageResource(option.icon)
        binding.tvMoreOptionTitle.setText(option.titleRes)
        val badge = option as? MoreOptionWBadge
        binding.tvMoreOptionBadge.isVisible = badge?.badgeIsEnabled == true
        if (badge != null && badge.badgeIsEnabled) {
            binding.tvMoreOptionBadge.text = badge.badgeText
            binding.tvMoreOptionBadge.setBackgroundResource(badge.badgeBackground)
        }
        binding.root.isActivated = (option as? MoreOptionWToggle)?.isEnabled == true
        binding.root.setOnClickListener(FileAdapterClickListener(20, this, option))
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is MoreOptions && newItem is MoreOptions -> oldItem.areItemsTheSame(newItem)
        oldItem is Document && newItem is Document -> oldItem.id == newItem.id
        oldItem is Pair<*, *> && newItem is Pair<*, *> -> oldItem.first == newItem.first
        oldItem is AddAnalyticsWidgetVM.AnalyticsTypeItem && newItem is AddAnalyticsWidgetVM.AnalyticsTypeItem ->
            oldItem.type == newItem.type
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is MoreOptions && newItem is MoreOptions -> oldItem.areContentTheSame(newItem)
        // A pair's factory is a new lambda each time; its label is what the row shows.
        oldItem is Pair<*, *> && newItem is Pair<*, *> -> oldItem.first == newItem.first
        else -> oldItem == newItem
    }

    private companion object {
        const val VIEW_TYPE_TILE = 0
        const val VIEW_TYPE_ANALYTICS_TYPE = 2
        const val VIEW_TYPE_PAIR = 8
        const val VIEW_TYPE_FILE = 9
        const val VIEW_TYPE_TEXT = 25
    }
}
