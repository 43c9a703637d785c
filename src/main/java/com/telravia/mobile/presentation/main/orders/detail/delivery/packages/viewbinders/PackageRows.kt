package com.telravia.mobile.presentation.main.orders.detail.delivery.packages.viewbinders

import com.telravia.mobile.presentation.main.extras.refactor.base.PickerListItem
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model.ProductByPackageModel

/*
 * The rows of the package page (PackageVM builds them, PackageFragment draws them): the
 * create-package row and the goods row go to CreatePackageViewBinder, the action row and the
 * product rows to the merged PeriodGroupViewBinder (its modes 3 and 4). The holders below only
 * name the row classes as the screen reads them.
 */

/** The action row of a created package (copy, delete). */
object ActionPackageViewBinder {
    class ActionPackage : PickerListItem {
        override fun equals(other: Any?): Boolean = other is ActionPackage
        override fun hashCode(): Int = ActionPackage::class.java.hashCode()
    }
}

/** The goods header row; [isVisibleAddAll] shows its "add all" link (some goods are not packed yet). */
object GoodsAndActionViewBinder {
    data class GoodsAndAction(@JvmField val isVisibleAddAll: Boolean) : PickerListItem
}

/**
 * A product row: the ordered product with its packing ([productByPackage]), how much of it this
 * package holds ([packageQuantity]) and whether the count can be changed ([isEditable]).
 */
object PackageViewBinder {
    data class PackageItem(
        @JvmField val productByPackage: ProductByPackageModel,
        @JvmField val packageQuantity: Float,
        @JvmField val isEditable: Boolean,
    ) : PickerListItem {
        /** The CRM id of the row's order product. */
        val idPackageCrm: String? get() = productByPackage.order.id
    }
}
