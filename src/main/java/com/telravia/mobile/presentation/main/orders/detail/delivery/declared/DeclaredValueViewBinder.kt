package com.telravia.mobile.presentation.main.orders.detail.delivery.declared

import com.telravia.mobile.model.order.product.OrderProduct

/**
 * The rows of the declared-value screen. They are drawn by
 * [com.telravia.mobile.presentation.main.extras.refactor.custom.geohelper.GeoHelperViewBinder]
 * with class id 1, the binder the declared-value screen builds.
 */
class DeclaredValueViewBinder {

    /** One order product of the delivery with the value declared for it, null when none is. */
    data class PackageItem(
        val orderProduct: OrderProduct,
        val declaredValue: Double?,
    )
}
