package com.telravia.mobile.presentation.main.filtertemplates

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telravia.mobile.databinding.ItemFilterTemplateBinding
import com.telravia.mobile.model.filter.FilterTemplate

/**
 * A saved filter template's row: its name, the edit and delete buttons (each hands [onClick] the
 * button and the row's template) and the handle that starts dragging the row to another place.
 */
class TemplateVH(
    val binding: ItemFilterTemplateBinding,
    private val onClick: (View, FilterTemplate) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private var template: FilterTemplate? = null

    init {
        val clickListener = View.OnClickListener { view -> template?.let { onClick(view, it) } }
        binding.btnEdit.setOnClickListener(clickListener)
        binding.btnDelete.setOnClickListener(clickListener)
        binding.ivDragHandler.setOnTouchListener(DragHandleTouchListener())
    }

    /** Shows [item]; a placeholder (null) shows an empty row without actions. */
    fun bind(item: FilterTemplatesVM.ViewItem?) {
        template = item?.template
        binding.tvName.text = item?.template?.name
        binding.btnEdit.isEnabled = item != null
        binding.btnDelete.isEnabled = item != null
    }

    private inner class DragHandleTouchListener : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean =
            event.actionMasked == MotionEvent.ACTION_DOWN && FilterTemplateViewBinderTouchListener.startDrag(this@TemplateVH)
    }

    companion object {

        /** Rows are the same template by id; their content is the same when the template is equal. */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FilterTemplatesVM.ViewItem>() {
            override fun areItemsTheSame(oldItem: FilterTemplatesVM.ViewItem, newItem: FilterTemplatesVM.ViewItem): Boolean =
                oldItem.template.id == newItem.template.id

            override fun areContentsTheSame(oldItem: FilterTemplatesVM.ViewItem, newItem: FilterTemplatesVM.ViewItem): Boolean =
                oldItem.template == newItem.template
        }
    }
}
