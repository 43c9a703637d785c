package com.telravia.mobile.data.webservice.graphql.query.customer

import com.telravia.mobile.model.customer.note.CustomerNote
import com.telravia.mobile.model.user.User
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

/** A note about a customer as the CRM answers it. */
@Parcelize
@JsonClass(generateAdapter = true)
data class CustomerNoteDto(
    override val id: String,
    override val text: String?,
    override val createdAt: LocalDateTime?,
    override val manager: User.Set1?,
) : CustomerNote
