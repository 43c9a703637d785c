/*
 * Supplies paged delivery types for the picker and marks those that don't fit the order. A Pager
 * builds a DeliveryTypePagingSource from the repository and the saved arguments, ten items per
 * page, and each loaded type becomes an extra. Types whose payment types or sites don't match the
 * order stay in the list but get a title saying why. Arguments are read from the SavedStateHandle
 * under "args", the same key newInstance writes into the fragment bundle.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.delivery

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.map
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.order.delivery.DeliveryType
import com.telravia.mobile.model.order.payment.Payment
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import com.telravia.mobile.presentation.main.extras.toExtra
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize

internal class DeliveryTypePickerVM(
    private val referenceRepository: ReferenceRepository,
    handle: SavedStateHandle,
    leuc: LogExceptionUseCase,
) : SimpleExtraPickerVM(handle, leuc) {

    /**
     * Must use the same "args" key as newInstance below, or the arguments won't be found.
     */
    override val args: Args = handle.getOrThrow<Args>("args")

    /**
     * The Unit-argument overload just delegates to the no-argument version.
     */
    override suspend fun loadListResults(args: Unit) = loadListResults()

    override fun loadListResults() = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { DeliveryTypePagingSource(referenceRepository, args) },
    ).flow.map { pagingData ->
        val orderPaymentTypes = args.orderPaymentTypes
        // Delivery types that don't accept every order payment type or the order's site are marked unavailable
        pagingData.map { deliveryType ->
            with(deliveryType) {
                // Payment fits when the order has no payments, or the type's payment ids contain
                // every non-null order payment type id. If the order has payments and the type's
                // paymentTypes is null, it fails. Example: the type accepts ids 1 and 2, and the
                // order pays with 2 and 3, so the type is unavailable and its title names payment
                // 3.
                val isPaymentAvailable = orderPaymentTypes.isNullOrEmpty()
                        || paymentTypes?.map { it.id }?.containsAll(orderPaymentTypes.mapNotNull { it.type?.id }) == true
                // Site fits when the order has no site, the type lists no sites, or one listed
                // site has the order's site id.
                val isSiteAvailable = args.orderSite == null
                        || sites.isNullOrEmpty()
                        || sites?.find { it.id == args.orderSite.id } != null
                if (isPaymentAvailable && isSiteAvailable) {
                    toExtra()
                } else {
                    toExtra()
                        .copy(
                            title = if (!isPaymentAvailable) {
                                val paymentTypeIds = paymentTypes?.map { type -> type.id } ?: emptyList()
                                // The !! can't fail, since isPaymentAvailable is false only when
                                // orderPaymentTypes is non-empty. The first order payment whose
                                // type id the delivery type lacks is named, with an empty name as
                                // fallback.
                                App.APPLICATION.getString(R.string.option_unavailable_for_payment).format(
                                    orderPaymentTypes!!.firstOrNull { it.type?.let { t -> t.id !in paymentTypeIds } == true }?.type?.name.orEmpty(),
                                )
                            } else {
                                // The !! can't fail here, since isSiteAvailable is false only when
                                // orderSite is non-null.
                                App.APPLICATION.getString(R.string.option_unavailable_for_site).format(
                                    args.orderSite!!.name,
                                )
                            },
                        )
                }
            }
        }
    }

    /** What the order holds now: its delivery type (shown picked), its payments and its site. */
    @Parcelize
    data class Args(
        override val requestKey: String,
        @StringRes override val fragmentTitle: Int,
        val currentDeliveryType: DeliveryType.Set1?,
        val orderPaymentTypes: List<Payment.Set1>?,
        val orderSite: Site?,
    ) : ExtraPickerArgs(
        requestKey = requestKey,
        fragmentTitle = fragmentTitle,
        listSelected = listOfNotNull(currentDeliveryType?.toExtra()).toMutableList(),
    )

    companion object {
        /**
         * Puts the Parcelable args under "args" in the fragment's arguments, which the view
         * model's SavedStateHandle then reads.
         */
        fun newInstance(args: Args): Fragment = DeliveryTypePickerFragment().apply {
            arguments = bundleOf("args" to args)
        }
    }
}
