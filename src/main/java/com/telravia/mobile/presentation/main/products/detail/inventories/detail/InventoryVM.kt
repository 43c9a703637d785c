package com.telravia.mobile.presentation.main.products.detail.inventories.detail

import android.os.Parcelable
import com.telravia.mobile.model.offer.Inventory
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoryHelper
import kotlinx.parcelize.Parcelize

/**
 * One store's stock of an order product's offer (InventoryFragment keeps its own state); this
 * holds the screen's launch arguments.
 */
class InventoryVM {

    /**
     * The order and offer being edited, the store's [inventory], the most that may be taken from
     * it ([maxQuantiy]) and the key the result goes back under.
     */
    @Parcelize
    class Args(
        @JvmField val inventoryHelper: InventoryHelper,
        @JvmField val inventory: Inventory,
        @JvmField val maxQuantiy: Double,
        @JvmField val requestKey: String,
    ) : Parcelable
}
