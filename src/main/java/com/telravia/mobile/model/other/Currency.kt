package com.telravia.mobile.model.other

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A currency of the account by its ISO 4217 code; [isBase] marks the account's base currency.
 */
@Parcelize
data class Currency(val code: String, val isBase: Boolean = false) : Parcelable, Queryable
