package com.telravia.mobile.model.store

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A store (warehouse) of the account.
 */
@Parcelize
data class Store(
    val id: String,
    val code: String?,
    val name: String?,
    val active: Boolean?,
    val type: StoreType?,
    val inventoryType: StoreInventoryType?,
    val phone: StorePhone?,
    val address: String?,
) : Queryable, Parcelable
