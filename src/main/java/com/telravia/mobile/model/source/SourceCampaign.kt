package com.telravia.mobile.model.source

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A value of the order source's campaign, as order filters pick it.
 */
@Parcelize
data class SourceCampaign(
    val name: String,
) : Queryable, Parcelable
