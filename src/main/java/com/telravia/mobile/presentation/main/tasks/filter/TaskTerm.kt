package com.telravia.mobile.presentation.main.tasks.filter

import com.telravia.mobile.R
import com.telravia.mobile.model.task.TaskTerm
import com.telravia.mobile.presentation.App

/** The name of a deadline choice, as the task filter shows it. */
fun TaskTerm.toLocalizedString(): String = App.APPLICATION.getString(
    when (this) {
        TaskTerm.ALL -> R.string.task_term_all
        TaskTerm.FUTURE -> R.string.task_term_future
        TaskTerm.CURRENT -> R.string.task_term_current
        TaskTerm.FOLLOWING -> R.string.task_term_following
        TaskTerm.PREVIOUS -> R.string.task_term_previous
    }
)
