package com.telravia.mobile.model.task

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The size of a task's comment connection, selected as `taskComments { totalCount }` so the task
 * query doesn't select the comments (a comment holds its task, which would select itself).
 */
@Parcelize
data class TaskCommentCount(
    val totalCount: Int? = null,
) : Queryable, Parcelable
