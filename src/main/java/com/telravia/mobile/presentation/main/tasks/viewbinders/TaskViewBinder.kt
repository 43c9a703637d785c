package com.telravia.mobile.presentation.main.tasks.viewbinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.features.tasks.presentation.databinding.ItemTaskBinding
import com.telravia.mobile.model.task.Task
import com.telravia.mobile.model.user.Group
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.app.toTime1String
import com.telravia.mobile.presentation.main.chats.items.TaskItem

/**
 * A task row of the task list: its text, performer, time and whether it is done. The date is shown
 * by the DateItem header above the row. A tap opens the task, a long tap its menu.
 */
class TaskViewBinder(
    val onItemClickListener: (Task.Set2) -> Unit,
    val onItemLongClickListener: (Task.Set2) -> Unit,
) : ViewBindingViewBinder<TaskItem, ItemTaskBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemTaskBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemTaskBinding, item: TaskItem) {
        val task = item.content
        binding.tvTaskText.text = task.text
        // The box only shows the state; closing and reopening go through the long-tap menu.
        binding.cbTaskComplete.isChecked = task.complete == true
        binding.cbTaskComplete.isClickable = false
        val performer = when (val user = task.unionPerformer) {
            is User -> (user as User.Set1).nickName
            is Group -> (user as Group.Set1).name
            else -> null
        }
        binding.tvTaskPerformer.text = performer
        binding.tvTaskPerformer.isVisible = performer != null
        binding.tvTaskTime.text = task.datetime?.toTime1String()
        binding.root.setOnClickListener { onItemClickListener(task) }
        binding.root.setOnLongClickListener {
            onItemLongClickListener(task)
            true
        }
    }

    override fun areItemsTheSame(oldItem: TaskItem, newItem: TaskItem): Boolean =
        oldItem.content.id == newItem.content.id

    override fun areContentsTheSame(oldItem: TaskItem, newItem: TaskItem): Boolean =
        oldItem.content == newItem.content
}
