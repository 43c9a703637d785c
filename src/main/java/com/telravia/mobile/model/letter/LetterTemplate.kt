package com.telravia.mobile.model.letter

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A letter template of the account: its [subject] and [text] may hold placeholders the CRM fills
 * in when sending.
 */
@Parcelize
data class LetterTemplate(
    val id: String,
    val name: String?,
    val subject: String?,
    val text: String?,
) : Queryable, Parcelable
