/*
 * Supplies the payment type picker with a paged list in which each payment type is checked against
 * the order's delivery type and site from Args. loadListResults hands back a Pager flow, and each
 * page is mapped item by item. A payment type the order cannot use keeps its place in the list,
 * but its title is replaced with the reason.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.payment

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.order.delivery.DeliveryType
import com.telravia.mobile.model.order.payment.PaymentType
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import com.telravia.mobile.presentation.main.extras.toExtra
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize

@HiltViewModel
class PaymentTypePickerVM @Inject constructor(
    val referenceRepository: ReferenceRepository,
    savedStateHandle: SavedStateHandle,
    leuc: LogExceptionUseCase,
) : SimpleExtraPickerVM(savedStateHandle, leuc) {

    /**
     * With Hilt's viewModels(), the saved state starts from the fragment's arguments, so the
     * caller must put an Args there under "args".
     */
    override val args: Args = savedStateHandle.getOrThrow("args")

    override suspend fun loadListResults(params: Unit): Flow<PagingData<Extra>> {
        return createListResults()
    }

    /**
     * The factory builds a new PaymentTypePagingSource from this view model each time Paging needs
     * a fresh source.
     */
    private fun createListResults(): Flow<PagingData<Extra>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { PaymentTypePagingSource(this) },
    ).flow.map { pagingData ->
        pagingData.map { paymentType: PaymentType.Set1 ->
            val orderDeliveryType = args.orderDeliveryType
            val orderSite = args.orderSite
            // When a delivery type is set, a null or non-matching deliveryTypes fails the check.
            // For example, order type id 3 against ids [1, 2] gives false.
            val deliveryTypeCondition =
                orderDeliveryType == null || paymentType.deliveryTypes?.any { it.id == orderDeliveryType.id } == true
            // A payment type without sites is available for every site
            val siteCondition = orderSite == null ||
                paymentType.sites.isNullOrEmpty() ||
                paymentType.sites?.any { it.id == orderSite.id } == true
            // A failed check only replaces the title. The other fields stay as toExtra made them.
            if (deliveryTypeCondition && siteCondition) {
                paymentType.toExtra()
            } else {
                paymentType.toExtra().copy(
                    title = if (!deliveryTypeCondition) {
                        // The delivery type message wins when both checks fail. A failed delivery
                        // check implies orderDeliveryType is non-null, so the !! holds.
                        App.APPLICATION.getString(R.string.option_unavailable_for_delivery_type)
                            .format(args.orderDeliveryType!!.name)
                    } else {
                        // This branch is reached only when the site check failed, so orderSite is
                        // non-null.
                        App.APPLICATION.getString(R.string.option_unavailable_for_site)
                            .format(args.orderSite!!.name)
                    }
                )
            }
        }
    }

    /**
     * Leaving orderDeliveryType or orderSite null skips the matching availability check.
     */
    @Parcelize
    data class Args(
        override val requestKey: String,
        @StringRes override val fragmentTitle: Int,
        val orderDeliveryType: DeliveryType.Set1?,
        val orderSite: Site?,
        override val payload: Parcelable?,
    ) : ExtraPickerArgs(
        requestKey = requestKey,
        fragmentTitle = fragmentTitle,
        payload = payload
    )

}
