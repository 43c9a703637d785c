/*
 * Binds a corporate customer's companies to horizontal cards, using one view binding per holder.
 * ListAdapter compares each submitted list with the old one through DIFF_CALLBACK, so only the
 * cards whose company changed are bound again.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemCompanyHorizontalBinding
import com.telravia.mobile.model.company.Company
import com.telravia.mobile.presentation.app.toDateTime1String

/**
 * The companies of a corporate customer as horizontal cards, and the company picker's list.
 * A tap on a card hands its company to [onClickListener].
 */
class HorizontalCompanyAdapter(
    val onClickListener: OnClickListener?,
) : ListAdapter<Company.Set2, ViewBindingViewHolder<ItemCompanyHorizontalBinding>>(DIFF_CALLBACK) {

    /**
     * Receives the company of the tapped card; with a null listener a tap does nothing.
     */
    fun interface OnClickListener {
        fun onClick(company: Company.Set2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ItemCompanyHorizontalBinding> =
        ViewBindingViewHolder(ItemCompanyHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ItemCompanyHorizontalBinding>, position: Int) {
        val company = getItem(position)
        with(holder.binding) {
            val context = root.context
            // A null, empty or blank name shows the not-specified text instead.
            tvCompanyName.text = company.name?.takeIf { it.isNotBlank() } ?: context.getString(R.string.not_specified)
            val contragent = company.contragent
            tvCompanyLegalName.text = contragent?.legalName
            // The legal name and INN lines are hidden when the value is null or blank; a blank INN
            // is still put into its template but stays hidden.
            tvCompanyLegalName.isVisible = !contragent?.legalName.isNullOrBlank()
            tvCompanyInn.text = contragent?.INN?.let { context.getString(R.string.customer_company_inn, it) }
            tvCompanyInn.isVisible = !contragent?.INN.isNullOrBlank()
            // A null creation date shows the not-specified text; any other date is formatted by
            // toDateTime1String.
            tvCompanyCreatedAt.text = company.createdAt?.toDateTime1String() ?: context.getString(R.string.not_specified)
            ivIsMain.isVisible = company.isMain
            // Set on every bind so a recycled card reports the company it now shows.
            root.setOnClickListener { onClickListener?.onClick(company) }
        }
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Company.Set2>() {
            // An equal id means the same company, so an edited company is shown as a change in
            // place rather than a removal and an insertion.
            override fun areItemsTheSame(oldItem: Company.Set2, newItem: Company.Set2) = oldItem.id == newItem.id

            // Equality of the whole item decides whether a card is bound again, so a change in any
            // field redraws it.
            override fun areContentsTheSame(oldItem: Company.Set2, newItem: Company.Set2) = oldItem == newItem
        }
    }
}
