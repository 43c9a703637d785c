package com.telravia.mobile.model.other

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The legal entity a site sells as; its [country] decides the VAT rates offered for the site's
 * order products.
 */
@Parcelize
data class SiteContragent(
    val country: String?,
) : Queryable, Parcelable
