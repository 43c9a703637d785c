/*
 * Shows the courier picker as a paging list, sends a tapped row to the view model's fillExtra, and
 * picks the analytics scene from the request key the picker was opened with.
 */
package com.telravia.mobile.presentation.main.couriers

import androidx.fragment.app.viewModels
import androidx.paging.PagingDataAdapter
import com.telravia.core.android.recyclerview.adapter.SimplePagingDataAdapter
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc

class CouriersPickerFragment : Hilt_CouriersPickerFragment<String>() {

    override val model: CouriersPickerVM by viewModels()

    override val listAdapter: PagingDataAdapter<*, *> by lazy {
        SimplePagingDataAdapter(
            viewBinder = CouriersViewBinder(
                onItemClickListener = {
                    model.fillExtra(it)
                }
            )
        )
    }

    /**
     * Only the exact key DELIVERY_COURIERS_KEY gives the navigator scene; any other key gives the
     * order-edit scene.
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = when (model.args.requestKey) {
            "DELIVERY_COURIERS_KEY" -> AnalyticsSceneDesc("delivery-navigator-courier")
            else -> AnalyticsSceneDesc("order-edit-delivery-courier")
        }
}
