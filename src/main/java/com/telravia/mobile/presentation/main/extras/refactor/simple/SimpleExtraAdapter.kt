package com.telravia.mobile.presentation.main.extras.refactor.simple

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment

/**
 * The paged list of a picker whose rows are all Extras, drawn by [SimpleExtraViewBinder]: a check
 * box (several may be picked) or a radio button (one) on the left, checked while [isItemSelected]
 * holds; a tap goes to [onItemSelected], which picks or drops the row. The fragment form takes
 * all three from the fragment's model.
 */
open class SimpleExtraAdapter(
    isMultiSelect: Boolean,
    onItemSelected: (Extra) -> Unit,
    isItemSelected: (Extra) -> Boolean,
) : PagingDataAdapter<Extra, ViewBindingViewHolder<ViewBinding>>(DIFF_CALLBACK) {

    constructor(fragment: ExtraPickerFragment<*>) : this(
        fragment.model.args.isMultiSelect,
        { extra: Extra -> fragment.model.onItemSelected(extra) },
        { extra: Extra -> fragment.model.isItemSelected(extra) },
    )

    private val viewBinder = SimpleExtraViewBinder(isMultiSelect, onItemSelected, isItemSelected, false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ViewBinding> =
        viewBinder.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ViewBinding>, position: Int) {
        // A placeholder row (not loaded yet) has no item and stays as it is.
        getItem(position)?.let { viewBinder.bind(holder.binding, it) }
    }

    private companion object {
        /** Rows are the same when their ids match; redrawn when any field differs. */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Extra>() {
            override fun areItemsTheSame(oldItem: Extra, newItem: Extra) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Extra, newItem: Extra) = oldItem == newItem
        }
    }
}
