/*
 * Picks one string resource per task condition and reads it through the application context; the
 * when has no else, so every constant needs a string.
 */
package com.telravia.mobile.presentation.app.model

import com.telravia.mobile.R
import com.telravia.mobile.model.filter.TasksGroup
import com.telravia.mobile.presentation.App

/** The customers filter's task condition as its field shows it. */
fun TasksGroup.toLocalizedString(): String = App.APPLICATION.getString(
    when (this) {
        TasksGroup.WITHOUT_TASKS -> R.string.tasks_group_without_tasks
        TasksGroup.WITH_TASKS -> R.string.tasks_group_with_tasks
        TasksGroup.WITH_EXPIRED_TASKS -> R.string.tasks_group_with_expired_tasks
    }
)
