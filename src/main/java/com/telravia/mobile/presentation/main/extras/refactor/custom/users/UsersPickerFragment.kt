/*
 * Shows a paged user picker whose base class works with String values, with the view model
 * injected by Hilt and the adapter taken from the inherited createListAdapter. The analytics scene
 * it reports is chosen from the request key in the view model's arguments, so each caller's use of
 * the same screen is tagged separately.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.users

import androidx.fragment.app.viewModels
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerPresenter
import com.telravia.mobile.presentation.main.customers.filter.CustomerFilterPresenter
import com.telravia.mobile.presentation.main.orders.detail.delegates.settings.OrderSettingsDelegate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UsersPickerFragment : Hilt_UsersPickerFragment<String>() {

    /**
     * Scoped to this fragment; its args come from the bundle that UsersPickerVM.newInstance
     * attaches.
     */
    override val model: UsersPickerVM by viewModels()

    /**
     * Built on first access, so the adapter is created once per fragment instance.
     */
    override val listAdapter by lazy {
        createListAdapter()
    }

    /**
     * Recomputed on each read by comparing the request key with each caller's key string. A key
     * such as REQUEST_KEY_MANAGER_ANALYTICS_2 matches no branch, falls to the prefix check and
     * gives analytics-parameter-manager; any other unmatched key gives null.
     */
    override val sceneDesc: AnalyticsSceneDesc?
        get() = with(model.args.requestKey) {
            when (this) {
                EditCustomerPresenter.RequestKey.CUSTOMERS_MANAGER.toString() -> {
                    AnalyticsSceneDesc("customer-edit-manager")
                }

                CustomerFilterPresenter.RequestKey.PICK_MANAGERS.toString() -> {
                    AnalyticsSceneDesc("customer-filter-manager")
                }

                CustomerFilterPresenter.RequestKey.PICK_MANAGER_GROUPS.toString() -> {
                    AnalyticsSceneDesc("customer-filter-manager-group")
                }

                "REQUEST_KEY_MANAGER_DELIVERY_ROUTE" -> {
                    AnalyticsSceneDesc("delivery-navigator-manager")
                }

                "KEY_REQUEST_CALL_MANAGER" -> {
                    AnalyticsSceneDesc("call-filter-manager")
                }

                "KEY_REQUEST_CUSTOMER_CORPORATE_MANAGER" -> {
                    AnalyticsSceneDesc("corp-customer-filter-manager")
                }

                OrderSettingsDelegate.RequestKey.PICK_MANAGER.toString() -> {
                    AnalyticsSceneDesc("order-edit-manager")
                }

                else -> if (model.args.requestKey.startsWith("REQUEST_KEY_MANAGER_ANALYTICS")) {
                    AnalyticsSceneDesc("analytics-parameter-manager")
                } else null
            }
        }
}
