/*
 * Inflates the same layout as the chat's no-messages state, then swaps in the filter header and
 * message texts.
 */
package com.telravia.mobile.presentation.main.chats.viewbinders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemListEmptyDialogBinding
import com.telravia.mobile.presentation.app.viewbinder.BaseEmptyItemViewBinder

/** The empty state of a chat whose messages match no search or filter. */
object EmptyDialogFilterViewBinder : BaseEmptyItemViewBinder() {
    /**
     * The texts are set once, when the binding is created, so binding does not have to set them
     * again.
     */
    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemListEmptyDialogBinding.inflate(inflater, parent).also { binding ->
            binding.root.findViewById<TextView>(R.id.tv_empty_dialog)?.setText(R.string.messages_empty_filter_header)
            // With the safe call, a layout that lacks this id keeps its own text.
            binding.root.findViewById<TextView>(R.id.tv_empty_dialog_message)?.setText(R.string.messages_empty_filter_message)
        }
}
