package com.telravia.mobile.presentation.main.extras.refactor.header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.databinding.ItemListHeaderBinding

/**
 * A section header row of a paged picker: the header's title, or its title resource when it has
 * no title. Headers can't be picked.
 */
object ExtraHeaderViewBinder : ViewBindingViewBinder<ExtraHeader, ItemListHeaderBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemListHeaderBinding.inflate(inflater, parent)

    override fun bind(binding: ItemListHeaderBinding, item: ExtraHeader) {
        val titleResId = item.titleResId
        binding.tvItemHeaderTitle.text = item.title
            ?: if (titleResId != null) binding.root.context.getString(titleResId) else null
    }

    override fun areItemsTheSame(oldItem: ExtraHeader, newItem: ExtraHeader): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ExtraHeader, newItem: ExtraHeader): Boolean = oldItem == newItem
}
