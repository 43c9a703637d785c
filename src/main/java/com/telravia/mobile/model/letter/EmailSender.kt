package com.telravia.mobile.model.letter

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/** An address letters may go out from: its [email], display [name] and whose it is ([type]). */
@Parcelize
data class EmailSender(
    val id: String,
    val email: String,
    val name: String?,
    val type: EmailSendersType?,
) : Queryable, Parcelable
