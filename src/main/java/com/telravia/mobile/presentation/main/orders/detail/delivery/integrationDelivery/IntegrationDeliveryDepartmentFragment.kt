package com.telravia.mobile.presentation.main.orders.detail.delivery.integrationDelivery

import androidx.fragment.app.viewModels
import androidx.paging.PagingDataAdapter
import com.telravia.mobile.presentation.main.pick.pickrange.SharedLazyInitializer
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc

class IntegrationDeliveryDepartmentFragment : Hilt_IntegrationDeliveryDepartmentFragment<String>() {


    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("shipment-point-list")

    override val model: IntegrationDeliveryDepartmentListVM by viewModels()

    /**
     * Built once on first use; a tap picks the department (the picker then hands it back and closes).
     */
    override val listAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SharedLazyInitializer(15, this)() as PagingDataAdapter<*, *>
    }
}
