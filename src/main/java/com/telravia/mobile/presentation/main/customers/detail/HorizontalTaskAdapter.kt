/*
 * Filters whatever list it is given down to Task.Set1 entries and binds each to a horizontal card
 * showing the task text, its date-time and its performer. Each submitList replaces the whole list
 * and redraws every card, with no diffing. Every bind attaches a new click listener built from the
 * task at that position and this adapter, whose onTaskClickListener keeps the callback passed in
 * at construction.
 */
package com.telravia.mobile.presentation.main.customers.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemTaskHorizontalBinding
import com.telravia.mobile.model.task.Task
import com.telravia.mobile.model.user.Group
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.main.files.FileAdapterClickListener

/**
 * A customer's open tasks as horizontal cards: text, due time and performer. A tap hands the
 * task's id to [onTaskClickListener].
 */
class HorizontalTaskAdapter(
    onClickListener: (String) -> Unit,
) : RecyclerView.Adapter<ViewBindingViewHolder<ItemTaskHorizontalBinding>>() {

    val onTaskClickListener: (String) -> Unit = onClickListener

    private var tasks: List<Task.Set1> = emptyList()

    /** Shows [list]; anything but tasks in it is skipped. */
    fun submitList(list: List<*>?) {
        // Elements of any other type, and nulls, are dropped, and a null list gives no cards:
        // [task, order, null] shows one card.
        tasks = list.orEmpty().filterIsInstance<Task.Set1>()
        // Every card rebinds, because no item-level change is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tasks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ItemTaskHorizontalBinding> =
        ViewBindingViewHolder(ItemTaskHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ItemTaskHorizontalBinding>, position: Int) {
        val task = tasks[position]
        with(holder.binding) {
            val context = root.context
            tvTaskText.text = task.text ?: context.getString(R.string.not_specified)
            tvTaskDatetime.text = task.datetime?.toDateTime1String()
            // A user shows its nickname and a group shows its name. Any other performer, or none,
            // sets the text to null, so a recycled card does not keep the previous task's
            // performer.
            tvTaskPerformer.text = when (val performer = task.unionPerformer) {
                is User -> performer.nickName
                is Group -> performer.name
                else -> null
            }
            // A fresh listener on each bind ties a reused card to the task it shows now.
            root.setOnClickListener(FileAdapterClickListener(4, task, this@HorizontalTaskAdapter))
        }
    }
}
