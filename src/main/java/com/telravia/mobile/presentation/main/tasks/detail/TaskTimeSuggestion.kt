package com.telravia.mobile.presentation.main.tasks.detail

import androidx.annotation.StringRes
import com.telravia.mobile.R

/** A quick deadline the task screen offers; tapping one sets the task's date and time. */
enum class TaskTimeSuggestion(@StringRes val titleRes: Int) {
    POSTPONE_1_HOUR(R.string.task_time_suggestion_postpone_1_hour),
    LATER_TODAY(R.string.task_time_suggestion_later_today),
    TOMORROW(R.string.task_time_suggestion_tomorrow),
    IN_3_DAYS(R.string.task_time_suggestion_in_3_days),
}
