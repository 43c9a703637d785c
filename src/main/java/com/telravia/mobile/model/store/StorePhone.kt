/*
 * Wraps one nullable number string, read by a generated Moshi adapter and passable as an Android
 * Parcelable.
 */
package com.telravia.mobile.model.store

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StorePhone(val number: String?) : Queryable, Parcelable
