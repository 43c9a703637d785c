package com.telravia.mobile.presentation.main.analytics.settings

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.R
import com.telravia.mobile.features.analytics.presentation.databinding.ItemAnalyticsSettingsWidgetBinding
import com.telravia.mobile.model.analytics.AnalyticsWidget

/** The rows of the analytics settings: the user's widgets, to reorder, edit or delete. */
object AnalyticsSettingsAdapter {

    /**
     * One widget row: its name, an edit and a delete button, and a handle that starts dragging the
     * row (through [onStartDrag]) as soon as it is touched.
     */
    class FieldsViewBinder(
        private val onEdit: (AnalyticsWidget) -> Unit,
        private val onDelete: (AnalyticsWidget) -> Unit,
        private val onStartDrag: (RecyclerView.ViewHolder) -> Unit,
    ) : ViewBindingViewBinder<AnalyticsWidget, ItemAnalyticsSettingsWidgetBinding>() {

        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
            ItemAnalyticsSettingsWidgetBinding.inflate(inflater, parent, false)

        @SuppressLint("ClickableViewAccessibility")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ViewBinding> {
            val holder = super.onCreateViewHolder(parent, viewType)
            val binding = holder.binding as ItemAnalyticsSettingsWidgetBinding
            binding.ivAnalyticsWidgetDrag.setImageResource(R.drawable.ic_24_list)
            binding.ivAnalyticsWidgetEdit.setImageResource(R.drawable.ic_edit)
            binding.ivAnalyticsWidgetDelete.setImageResource(R.drawable.ic_delete_outlined)
            binding.ivAnalyticsWidgetDrag.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) onStartDrag(holder)
                false
            }
            return holder
        }

        override fun bind(binding: ItemAnalyticsSettingsWidgetBinding, item: AnalyticsWidget) {
            binding.tvAnalyticsWidgetTitle.text = item.name
            binding.ivAnalyticsWidgetEdit.setOnClickListener { onEdit(item) }
            binding.ivAnalyticsWidgetDelete.setOnClickListener { onDelete(item) }
        }

        override fun areItemsTheSame(oldItem: AnalyticsWidget, newItem: AnalyticsWidget) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: AnalyticsWidget, newItem: AnalyticsWidget) = oldItem == newItem
    }
}
