/*
 * Binds companies to the two-line radio row with its radio button hidden. The adapter treats rows
 * as the same company by id and skips rebinding when the items are equal.
 */
package com.telravia.mobile.presentation.main.pick.company

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.databinding.ItemTwoLineRadioBinding
import com.telravia.mobile.model.company.Company
import com.telravia.mobile.presentation.main.pick.tags.TagClickListener

/**
 * A company row of the company picker: the company's name and its corporate customer's name. A
 * tap hands the company to [onItemClickListener] (action 19 of TagClickListener).
 */
class CompanyViewBinder(
    val onItemClickListener: (Company.Set2) -> Unit,
) : ViewBindingViewBinder<Company.Set2, ItemTwoLineRadioBinding>() {

    /**
     * The radio button is hidden once, when the row is created. bind never shows it, so a recycled
     * row keeps it hidden.
     */
    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemTwoLineRadioBinding.inflate(inflater, parent, false).also { it.rbTwoLineRadio.isGone = true }

    override fun bind(binding: ItemTwoLineRadioBinding, item: Company.Set2) {
        binding.tvTwoLineRadioPrimary.text = item.name
        val customerName = item.customerCorporate?.nickName
        binding.tvTwoLineRadioSecondary.text = customerName
        // Rows are recycled, so visibility is set on every bind. A company with no corporate
        // customer, or with a blank nickname, hides the second line; the next company that has one
        // shows it again.
        binding.tvTwoLineRadioSecondary.isGone = customerName.isNullOrBlank()
        // A new listener is made on each bind and carries the current item, so a recycled row
        // never reports the company it showed before.
        binding.root.setOnClickListener(TagClickListener(this, 19, item))
    }

    override fun areItemsTheSame(oldItem: Company.Set2, newItem: Company.Set2): Boolean = oldItem.id == newItem.id

    /**
     * Compared with ==, that is equals, so an unchanged company keeps its row without a rebind.
     */
    override fun areContentsTheSame(oldItem: Company.Set2, newItem: Company.Set2): Boolean = oldItem == newItem
}
