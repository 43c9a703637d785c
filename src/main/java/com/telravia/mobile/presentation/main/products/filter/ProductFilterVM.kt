package com.telravia.mobile.presentation.main.products.filter

import android.os.Parcelable
import com.telravia.mobile.model.filter.ProductFilter
import com.telravia.mobile.model.order.Order
import kotlinx.parcelize.Parcelize

/**
 * The product filter screen. Its state lives in ProductFilterPresenter; this holds the screen's
 * launch arguments.
 */
class ProductFilterVM {

    /**
     * The filter to edit; with [useProductShowSetting] the fields follow the product list settings
     * instead of being all shown; the order the products are added to, if any; the result key.
     */
    @Parcelize
    class Args(
        val filter: ProductFilter,
        val useProductShowSetting: Boolean,
        val order: Order.Set1?,
        val requestKey: String,
    ) : Parcelable
}
