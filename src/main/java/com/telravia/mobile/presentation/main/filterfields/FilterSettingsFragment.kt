/*
 * Settings screen for filter fields, injected through Hilt. Its title and analytics scene depend
 * on whether the orders filter or the customers filter opened it.
 */
package com.telravia.mobile.presentation.main.filterfields

import android.os.Parcelable

import androidx.fragment.app.viewModels

import com.telravia.mobile.R
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.base.AbstractSettingsVM
import com.telravia.mobile.presentation.main.base.settings.FilterFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.base.settings.FilterFieldsOwnerPresentation.CustomerFilterFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.base.settings.FilterFieldsOwnerPresentation.OrderFilterFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.customers.filter.CustomerFilterPresenter
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterPresenter

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FilterSettingsFragment : Hilt_FilterSettingsFragment<FilterFieldsOwnerPresentation>() {

    override val viewModel: FilterSettingsVM by viewModels()
    /**
     * The when is used as an expression, so it must be exhaustive over the owner. Each branch
     * reads a string resource.
     */
    override val title: String
        get() = with(requireContext()) {
            when (viewModel.args.owner) {
                OrderFilterFieldsOwnerPresentation -> getString(R.string.orders_filter_settings_fragment_title)
                CustomerFilterFieldsOwnerPresentation -> getString(R.string.orders_filter_settings_fragment_title)
            }
        }
    override val headerViewBinder: ViewBinderUniversal?
        get() = null
    /**
     * Reads the "args" parcelable directly from the fragment arguments. A missing entry throws at
     * the !!, and the cast expects AbstractSettingsVM.Args.
     */
    override val sceneDesc: AnalyticsSceneDesc?
        get() = with(
            requireArguments()
                .getParcelable<Parcelable>("args")!! as AbstractSettingsVM.Args<*>
        ) {
            // The source key is matched against each presenter's UPDATE_FILTER_SETTINGS request
            // key as a string. For example, the order presenter's key gives
            // "order-filter-preferences", and any other key yields no scene.
            when (sourceFragmentKey) {
                OrderFilterPresenter.RequestKey.UPDATE_FILTER_SETTINGS.toString() -> {
                    AnalyticsSceneDesc("order-filter-preferences")
                }

                CustomerFilterPresenter.RequestKey.UPDATE_FILTER_SETTINGS.toString() -> {
                    AnalyticsSceneDesc("customer-filter-preferences")
                }

                else -> null
            }
        }
}
