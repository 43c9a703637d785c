package com.telravia.mobile.model.other

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A country by its ISO 3166-1 alpha-2 code.
 */
@Parcelize
data class Country(val isoCode: String?) : Parcelable, Queryable
