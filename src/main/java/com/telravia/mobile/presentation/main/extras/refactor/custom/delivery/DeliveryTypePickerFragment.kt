/*
 * Hosts the delivery-type picker screen: the view model comes from the fragment's viewModels
 * delegate, and the list adapter is built lazily on first use. The analytics scene depends on the
 * request key the caller passed in the arguments.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.delivery

import androidx.fragment.app.viewModels
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.orders.detail.delegates.delivery.OrderDeliveryDelegate
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterPresenter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class DeliveryTypePickerFragment : Hilt_DeliveryTypePickerFragment() {

    override val model by viewModels<DeliveryTypePickerVM>()
    override val sceneDesc: AnalyticsSceneDesc?
        get() = when (model.args.requestKey) {
            OrderDeliveryDelegate.RequestKey.PICK_DELIVERY_TYPE.toString() -> {
                AnalyticsSceneDesc("order-edit-delivery-type")
            }
            OrderFilterPresenter.RequestKey.DELIVERY_TYPE.toString() -> {
                AnalyticsSceneDesc("order-filter-delivery-type")
            }
            else -> null
        }

    override val listAdapter by lazy { createListAdapter() }
}
