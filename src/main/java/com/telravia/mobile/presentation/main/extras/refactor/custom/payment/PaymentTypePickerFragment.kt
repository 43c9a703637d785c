/*
 * Shows a paged list of payment types to pick from. It pairs PaymentTypePickerVM with a
 * SimpleExtraAdapter on the ExtraPickerFragment base, typed with Unit as its list parameter. The
 * analytics scene depends on the request key the picker was opened with.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.payment

import androidx.fragment.app.viewModels
import androidx.paging.PagingDataAdapter
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraAdapter
import com.telravia.mobile.presentation.main.orders.detail.delegates.payment.OrderPaymentDelegate
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterPresenter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentTypePickerFragment :
    ExtraPickerFragment<Unit>() {

    override val model: PaymentTypePickerVM by viewModels()

    override val listAdapter: PagingDataAdapter<Extra, *> by lazy { SimpleExtraAdapter(this) }

    /**
     * Only these two request keys get a scene description. Any other key yields null.
     */
    override val sceneDesc: AnalyticsSceneDesc?
        get() = when (model.args.requestKey) {
            OrderPaymentDelegate.RequestKey.PICK_PAYMENT_TYPE.toString() -> AnalyticsSceneDesc("order-edit-payment-type")
            OrderFilterPresenter.RequestKey.PAYMENT_TYPE.toString() -> AnalyticsSceneDesc("order-filter-payment-types")
            else -> null
        }

}
