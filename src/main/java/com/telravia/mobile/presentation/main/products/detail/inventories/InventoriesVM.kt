package com.telravia.mobile.presentation.main.products.detail.inventories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The stock screen of an order product's offer. Its state lives in InventoriesPresenter; this
 * holds the screen's launch arguments.
 */
class InventoriesVM {

    /** What the screen edits and the key its result goes back under. */
    @Parcelize
    class Args(
        val inventoryHelper: InventoryHelper,
        val requestKey: String,
    ) : Parcelable {
        override fun toString(): String = super.toString() + " requestKey=" + requestKey
    }
}
