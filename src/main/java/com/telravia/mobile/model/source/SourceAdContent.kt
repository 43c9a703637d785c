package com.telravia.mobile.model.source

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A value of the order source's adContent, as order filters pick it.
 */
@Parcelize
data class SourceAdContent(
    val name: String,
) : Queryable, Parcelable
