package com.telravia.mobile.presentation.main.tasks

import android.content.Context
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.pick.sorting.models.SortingSelectableField
import kotlinx.parcelize.Parcelize

/** The regular fields the task list can be sorted by: the CRM sorts tasks by their date and time only (TaskOrderByFields). */
@Parcelize
enum class TasksSortingField : SortingSelectableField {
    DATETIME;

    override val ordinalVal: Int get() = ordinal

    override fun getPresentation(context: Context): String = context.getString(R.string.field_name_datetime)
}
