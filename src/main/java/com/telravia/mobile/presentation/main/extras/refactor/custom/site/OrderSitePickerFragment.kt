/*
 * Shows the paged site list for an order, using OrderSitePickerVM and a SimpleExtraAdapter on the
 * ExtraPickerFragment base.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.site

import androidx.fragment.app.viewModels
import androidx.paging.PagingDataAdapter
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment
import com.telravia.mobile.presentation.main.extras.refactor.custom.site.OrderSitePickerVM.Args
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderSitePickerFragment : ExtraPickerFragment<Unit>() {

    override val model: OrderSitePickerVM by viewModels()

    override val listAdapter: PagingDataAdapter<Extra, *> by lazy { SimpleExtraAdapter(this) }

    /**
     * Unlike the payment type picker, this scene does not depend on the request key and is never
     * null.
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-edit-site")

}
