package com.telravia.mobile.presentation.main.more.notifications.newnotification.groups

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraViewBinder

/**
 * The user groups a new notification goes to, each an Extra row with a check box. A tap checks or
 * unchecks the row and hands it to [onListItemClicked] (the picker's model, which keeps the
 * chosen groups); the adapter keeps the checked ids only to draw the boxes. The screen opens with
 * nothing chosen.
 */
class UserGroupsAdapter(
    private val onListItemClicked: (Extra) -> Unit,
) : PagingDataAdapter<Extra, ViewBindingViewHolder<ViewBinding>>(DIFF_CALLBACK) {

    private val checkedIds = mutableSetOf<String>()

    private val viewBinder = SimpleExtraViewBinder(
        true,
        { group: Extra ->
            if (!checkedIds.remove(group.id)) checkedIds.add(group.id)
            onListItemClicked(group)
        },
        { group: Extra -> group.id in checkedIds },
        false,
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ViewBinding> =
        viewBinder.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ViewBinding>, position: Int) {
        // A placeholder row (not loaded yet) has no group and stays as it is.
        getItem(position)?.let { viewBinder.bind(holder.binding, it) }
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Extra>() {
            override fun areItemsTheSame(oldItem: Extra, newItem: Extra) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Extra, newItem: Extra) = oldItem == newItem
        }
    }
}
