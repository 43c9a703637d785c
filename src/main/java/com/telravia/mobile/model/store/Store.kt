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
    val address: StoreAddress?,
    val email: String? = null,
    val description: String? = null,
) : Queryable, Parcelable {

    /** The name lists and filters show of the store (as its picker titles it). */
    override fun toString(): String = name ?: code ?: id
}

/** Where a store is: its address as the CRM writes it ([text]) or in parts, and its point on the map. */
@Parcelize
data class StoreAddress(
    val text: String?,
    val city: String? = null,
    val street: String? = null,
    val building: String? = null,
    val coordinates: StoreCoordinates? = null,
) : Queryable, Parcelable {

    /** The address as one line: the CRM's text, or the parts that are set, comma-separated. */
    fun toStringAddress(): String? =
        text?.takeIf { it.isNotBlank() }
            ?: listOfNotNull(city, street, building).filter { it.isNotBlank() }.joinToString(", ").takeIf { it.isNotEmpty() }
}

/** A point on the map. */
@Parcelize
data class StoreCoordinates(
    val latitude: Double,
    val longitude: Double,
) : Queryable, Parcelable
