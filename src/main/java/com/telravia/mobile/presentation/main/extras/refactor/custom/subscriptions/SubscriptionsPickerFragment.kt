/*
 * Subscriptions picker screen that always reports the same analytics scene. It shows its list
 * through a dedicated paging adapter and gets a fragment-scoped view model.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.subscriptions

import androidx.fragment.app.viewModels

import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionsPickerFragment : Hilt_SubscriptionsPickerFragment<Unit>() {
    /**
     * Built on first access, with this fragment passed in.
     */
    override val listAdapter by lazy { SubscriptionsPickerPagingAdapter(this) }
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("customer-filter-subscriptions")

    override val model: SubscriptionsPickerVM by viewModels()
}
