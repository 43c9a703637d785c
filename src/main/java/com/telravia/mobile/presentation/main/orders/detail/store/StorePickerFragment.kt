package com.telravia.mobile.presentation.main.orders.detail.store

import androidx.fragment.app.viewModels

import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StorePickerFragment : Hilt_StorePickerFragment() {

    override val model: StorePickerVM by viewModels()

    /**
     * The base class works through extraModel, so returning model keeps both pointing at the same
     * view model instance.
     */
    override val extraModel: SimpleExtraPickerVM
        get() = model

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-filter-shipment-stores")

}
