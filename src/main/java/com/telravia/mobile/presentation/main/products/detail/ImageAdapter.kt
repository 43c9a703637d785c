package com.telravia.mobile.presentation.main.products.detail

import com.telravia.mobile.presentation.main.previewfields.SimpleItemTouchHelperCallback
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.tasks.detail.TaskTimeSuggestion

/**
 * A list adapter whose items are all drawn by one view binder (product images, analytics widgets,
 * ...), whose list [set] replaces. Built from a class id it draws chips: 2 draws texts (phone
 * numbers, e-mail addresses) and hands the tapped text to its listener, 3 draws task time
 * suggestions and hands the tapped suggestion to its listener.
 */
class ImageAdapter(viewBinder: ViewBindingViewBinder<*, *>) : SimpleAdapter(viewBinder), SimpleItemTouchHelperCallback.ItemMoveAdapter {

    /** Takes a dragged row's steps (the analytics settings' order); none: rows stay where they are. */
    var itemMoveListener: ((fromPosition: Int, toPosition: Int) -> Boolean)? = null

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean = itemMoveListener?.invoke(fromPosition, toPosition) ?: false

    constructor(classId: Int, onClick: (String) -> Unit) : this(
        when (classId) {
            2 -> ChipViewBinder(String::class.java, { it }, onClick)
            else -> throw IllegalArgumentException("No text chips for class id $classId")
        },
    )

    constructor(classId: Int, onSuggestionClick: SuggestionListener) : this(
        when (classId) {
            3 -> ChipViewBinder(
                TaskTimeSuggestion::class.java,
                { it.titleRes },
                onSuggestionClick::onSuggestionClick,
            )
            else -> throw IllegalArgumentException("No suggestion chips for class id $classId")
        },
    )

    fun interface SuggestionListener {
        fun onSuggestionClick(suggestion: TaskTimeSuggestion?)
    }

    /** Replaces the shown list with [items]. */
    fun set(items: List<*>) {
        submitList(items.toList())
    }

    /**
     * Draws each item as a chip captioned by [caption] (a text, or a string resource id) that
     * hands its item to [onClick].
     */
    private class ChipViewBinder<T : Any>(
        private val itemClass: Class<T>,
        private val caption: (T) -> Any,
        private val onClick: (T) -> Unit,
    ) : ViewBindingViewBinder<Any, ViewBinding>() {

        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
            val chip = inflater.inflate(R.layout.item_suggestion_chip, parent, false)
            return ViewBinding { chip }
        }

        override fun bind(binding: ViewBinding, item: Any) {
            val chip = binding.root as TextView
            val value = itemClass.cast(item)
            when (val text = caption(value)) {
                is Int -> chip.setText(text)
                else -> chip.text = text.toString()
            }
            chip.setOnClickListener { onClick(value) }
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
