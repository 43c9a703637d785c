/*
 * Holds one comment on a task: its text, timestamps, the Task.Set1 it belongs to and its User.Set1
 * author. Moshi gets a generated JSON adapter for it, and it can be written to an Android Parcel,
 * with LocalDateTime values handled by LocalDateTimeParceler.
 */
package com.telravia.mobile.model.task

import android.os.Parcelable
import com.telravia.core.android.paging.mutable.PaginationItem
import com.telravia.core.kotlinx.parcelize.LocalDateTimeParceler
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.user.User
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@JsonClass(generateAdapter = true)
@Parcelize
@TypeParceler<LocalDateTime?, LocalDateTimeParceler>()
data class TaskComment(
    val createdAt: LocalDateTime,
    override val id: String,
    val task: Task.Set1,
    val text: String,
    val updatedAt: LocalDateTime? = null,
    val user: User.Set1
) : Queryable, Parcelable, PaginationItem
