/*
 * Binds customer notes to list rows that show the note text rendered from HTML, its creation time
 * and the manager's nickname, and a tap passes the note to onItemClickListener. Diffing treats
 * notes with equal ids as one item and redraws a row when any field differs.
 */
package com.telravia.mobile.presentation.main.customernotes

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemCustomerNoteBinding
import com.telravia.mobile.model.customer.note.CustomerNote
import com.telravia.mobile.presentation.app.toDateTime1String

class CustomerNoteViewBinder(
    val onItemClickListener: (CustomerNote) -> Unit,
    private val isVertical: Boolean
) : ViewBindingViewBinder<CustomerNote, ItemCustomerNoteBinding>() {

    override fun areItemsTheSame(oldItem: CustomerNote, newItem: CustomerNote): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CustomerNote, newItem: CustomerNote): Boolean = oldItem == newItem

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ItemCustomerNoteBinding {
        return ItemCustomerNoteBinding.inflate(inflater, parent, false).apply {
            // Inflating against parent without attaching gives the root layout params, so width
            // can be changed here. Rows that are not vertical keep the width from the layout.
            if (isVertical) root.layoutParams = root.layoutParams.apply { width = MATCH_PARENT }
        }
    }

    override fun bind(binding: ItemCustomerNoteBinding, item: CustomerNote) {
        val context = binding.root.context

        // A null text clears the row instead of leaving a recycled value. Compact mode separates
        // block elements with single line breaks.
        val text = item.text?.let { HtmlCompat.fromHtml(it, FROM_HTML_MODE_COMPACT) }

        val createdAt = item.createdAt?.toDateTime1String()

        // A note with no manager shows the not_specified string.
        val manager = item.manager?.nickName ?: context.getString(R.string.not_specified)

        binding.tvCustomerNoteText.text = text
        binding.tvCustomerNoteCreatedAt.text = createdAt
        binding.tvCustomerNoteManager.text = manager

        binding.root.setOnClickListener { onItemClickListener(item) }
    }
}
