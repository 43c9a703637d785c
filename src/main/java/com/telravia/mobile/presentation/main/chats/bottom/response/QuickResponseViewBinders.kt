/*
 * Two row binders for the quick-response sheet's lists: one for a response and one for the header
 * naming a group. Each binder builds its row, fills it from the item, and answers the list's
 * diffing. Rows match when their ids are equal, and a matched row is bound again only when the two
 * items are not equal.
 */
package com.telravia.mobile.presentation.main.chats.bottom.response

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.features.chats.presentation.databinding.ItemQuickResponseBinding
import com.telravia.mobile.model.mg.chat.response.QuickResponse
import com.telravia.mobile.model.mg.chat.response.QuickResponseGroup

/**
 * A quick response in the sheet: its code as typed in the chat ("/" and the name) over the start
 * of its text. A tap picks it.
 */
class QuickResponseViewBinder(
    private val onClick: (QuickResponse) -> Unit,
) : ViewBindingViewBinder<QuickResponse, ItemQuickResponseBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemQuickResponseBinding.inflate(inflater, parent)

    override fun bind(binding: ItemQuickResponseBinding, item: QuickResponse) {
        binding.tvName.text = "/" + item.code
        binding.tvTemplate.text = item.text
        // Null or empty text hides the preview line instead of leaving a blank gap under the code.
        binding.tvTemplate.isVisible = !item.text.isNullOrEmpty()
        binding.root.setOnClickListener { onClick(item) }
    }

    /**
     * An edited response keeps its row because its id is unchanged; the contents check then finds
     * the items unequal and has the row bound again.
     */
    override fun areItemsTheSame(oldItem: QuickResponse, newItem: QuickResponse) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: QuickResponse, newItem: QuickResponse) = oldItem == newItem
}

/** The name of a group above its responses, in the list of all groups' responses. */
class QuickResponseGroupHeaderViewBinder : ViewBindingViewBinder<QuickResponseGroup, QuickResponseGroupHeaderViewBinder.Binding>() {

    class Binding(private val root: LinearLayout, val tvName: TextView) : ViewBinding {
        override fun getRoot() = root
    }

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // The header layout is inflated unattached (false) so the list can attach it itself; the
        // name view is then added in code, bold and as wide as the row.
        val root = inflater.inflate(R.layout.item_quick_response_option_or_group_header, parent, false) as LinearLayout
        val tvName = TextView(parent.context).apply { setTypeface(typeface, Typeface.BOLD) }
        root.addView(tvName, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        return Binding(root, tvName)
    }

    override fun bind(binding: Binding, item: QuickResponseGroup) {
        // A group with a null name shows the string for a group without a name instead of an empty
        // header.
        binding.tvName.text = item.name
            ?: binding.root.context.getString(R.string.messages_dialog_quick_response_group_without_name)
    }

    override fun areItemsTheSame(oldItem: QuickResponseGroup, newItem: QuickResponseGroup) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: QuickResponseGroup, newItem: QuickResponseGroup) = oldItem == newItem
}
