package com.telravia.mobile.presentation.main.orders.detail.store

import androidx.fragment.app.viewModels

import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StorePickerFragment : Hilt_StorePickerFragment() {

    override val model: StorePickerVM by viewModels()

    /**
     * The same view model as model, typed as the simple picker's (the base works through model), so both point at the same
     * view model instance.
     */
    val extraModel: SimpleExtraPickerVM
        get() = model

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-filter-shipment-stores")

}
