package com.telravia.mobile.model.offer

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.store.Store
import com.telravia.mobile.model.store.StoreInventoryType
import kotlinx.parcelize.Parcelize

/**
 * The stock of an offer in one store.
 */
@Parcelize
data class Inventory(
    val store: Store?,
    var quantity: Double?,
) : Queryable, Parcelable {

    /** True when the store keeps this kind of stock. */
    fun equalsInventoryType(type: StoreInventoryType): Boolean = store?.inventoryType == type

    companion object {
        /**
         * The inventories held in the given stores, in the order of [inventories].
         */
        @JvmStatic
        fun filterByStores(inventories: List<Inventory>, stores: List<Store>): List<Inventory> {
            val storeIds = stores.map { it.id }.toSet()
            return inventories.filter { it.store?.id in storeIds }
        }
    }
}
