package com.telravia.mobile.presentation.main.orders.detail.delivery.integrationDelivery

import androidx.fragment.app.viewModels
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc

class IntegrationDeliveryDepartmentFragment : Hilt_IntegrationDeliveryDepartmentFragment<String>() {


    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("shipment-point-list")

    override val model: IntegrationDeliveryDepartmentListVM by viewModels()

    /**
     * Built once on first use; a tap records the department on the model before closing the list.
     */
    override val listAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        IntegrationDeliveryDepartmentLVA(
            onItemClick = {
                model.changeDepartment(it)
                dismiss()
            }
        )
    }
}
