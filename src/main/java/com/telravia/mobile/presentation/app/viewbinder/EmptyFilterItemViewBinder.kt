package com.telravia.mobile.presentation.app.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemListEmptyFilterBinding

/**
 * The plain "nothing matches the filter" row (item_list_empty_filter): the not-found text, with no
 * button, since a list that uses it offers no filter screen of its own from the row.
 */
object EmptyFilterItemViewBinder : BaseEmptyFilterItemViewBinder() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemListEmptyFilterBinding.inflate(inflater, parent, false)

    override fun bind(binding: ViewBinding, item: Any) {
        binding as ItemListEmptyFilterBinding
        binding.tvEmptyFilter.setText(R.string.not_found)
        binding.tvEmptyFilterMessage.visibility = View.GONE
        binding.btnShowFilters.visibility = View.GONE
    }
}
