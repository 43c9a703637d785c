package com.telravia.mobile.model.mg.template

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A message template of a chat channel (a WhatsApp Business template): [text] with its
 * placeholders, in [lang].
 */
@Parcelize
data class MGMessageTemplate(
    val id: String,
    val name: String?,
    val text: String?,
    val lang: String?,
) : Queryable, Parcelable
