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
 * box (several may be picked) or a radio button (one) on the left, checked while [fragment]'s
 * model holds the row as selected; a tap picks or drops the row through that model.
 */
class SimpleExtraAdapter(fragment: ExtraPickerFragment<*>) :
    PagingDataAdapter<Extra, ViewBindingViewHolder<ViewBinding>>(DIFF_CALLBACK) {

    private val viewBinder = SimpleExtraViewBinder(
        fragment.model.args.isMultiSelect,
        { extra: Extra -> fragment.model.onItemSelected(extra) },
        { extra: Extra -> fragment.model.isItemSelected(extra) },
        false,
    )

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
