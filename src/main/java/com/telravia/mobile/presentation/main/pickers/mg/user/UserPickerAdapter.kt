package com.telravia.mobile.presentation.main.pickers.mg.user

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraViewBinder
import com.telravia.mobile.presentation.main.pickers.toExtra

/**
 * The chat users (managers) of the user picker. Each user is shown and picked as its Extra row
 * (ChatUser.toExtra), so [onItemSelected] and [isItemSelected] work on the picker's selection.
 */
class UserPickerAdapter(
    onItemSelected: (Extra) -> Unit,
    isItemSelected: (Extra) -> Boolean,
    isMultiSelect: Boolean,
) : PagingDataAdapter<ChatUser, ViewBindingViewHolder<ViewBinding>>(DIFF_CALLBACK) {

    private val viewBinder = SimpleExtraViewBinder(isMultiSelect, onItemSelected, isItemSelected, false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ViewBinding> =
        viewBinder.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ViewBinding>, position: Int) {
        // A placeholder row (not loaded yet) has no user and stays as it is.
        getItem(position)?.let { viewBinder.bind(holder.binding, it.toExtra()) }
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatUser>() {
            override fun areItemsTheSame(oldItem: ChatUser, newItem: ChatUser) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ChatUser, newItem: ChatUser) = oldItem == newItem
        }
    }
}
