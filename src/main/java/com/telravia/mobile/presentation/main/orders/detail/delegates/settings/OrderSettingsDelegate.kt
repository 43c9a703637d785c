/*
 * Lets the user pick the order's country, manager, order method, order type and site. Each click
 * opens the extras picker in single mode, with the field's current value preselected and the
 * request tagged with its RequestKey name. onFragmentResult takes the first picked model, writes
 * it into the matching field of the order and redraws the screen.
 */
package com.telravia.mobile.presentation.main.orders.detail.delegates.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.model.order.OrderMethod
import com.telravia.mobile.model.order.OrderType
import com.telravia.mobile.model.other.Country
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.main.base.delegate.BaseViewModelDelegate
import com.telravia.mobile.presentation.main.extras.ExtraType
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import dagger.assisted.AssistedFactory

/**
 * The order's main settings: country, manager, order method, order type and site. Each is picked
 * in the extras picker and written into the order on the picker's result.
 */
class OrderSettingsDelegate(
    val viewModel: OrderVM,
    private val handle: SavedStateHandle,
) : BaseViewModelDelegate(viewModel), FragmentResultGenericListener<OrderSettingsDelegate.RequestKey> {

    /**
     * Read anew on each use, so every pick goes into the order that loadSaveDelegate holds at that
     * moment, not into one captured when this delegate was built.
     */
    private val order get() = viewModel.loadSaveDelegate.order

    enum class RequestKey { PICK_COUNTRY, PICK_MANAGER, PICK_ORDER_METHOD, PICK_ORDER_TYPE, PICK_SITE }

    /**
     * The order keeps only the country's code, so a Country is built from that code for the picker
     * to show as selected.
     */
    fun onPickCountryClick() = pick(ExtraType.COUNTRY, RequestKey.PICK_COUNTRY, order.country?.let { Country(it) })

    fun onPickManagerClick() = pick(ExtraType.MANAGER, RequestKey.PICK_MANAGER, order.manager)

    fun onPickOrderMethodClick() = pick(ExtraType.ORDER_METHOD, RequestKey.PICK_ORDER_METHOD, order.orderMethod)

    fun onPickOrderTypeClick() = pick(ExtraType.ORDER_TYPE, RequestKey.PICK_ORDER_TYPE, order.orderType)

    fun onPickSiteClick() = pick(ExtraType.SITE, RequestKey.PICK_SITE, order.site)

    /**
     * listOfNotNull opens the picker with nothing selected when the field is unset. The request
     * key travels as the constant's name, for example "PICK_SITE".
     */
    private fun pick(extraType: ExtraType, requestKey: RequestKey, selected: Parcelable?) =
        viewModel.pickExtras(
            ExtrasVM.Args(
                extraType = extraType,
                isSingleMode = true,
                selectedItems = listOfNotNull(selected),
                order = order,
                requestKey = requestKey.toString(),
            )
        )

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        // Only the first picked item counts; an empty pick clears the field. The picker's rows carry the model as their payload.
        val picked = result.getParcelableArrayList<Parcelable>("result.selectedItems")?.firstOrNull()?.let { (it as? Extra)?.payload ?: it }
        // Each key writes exactly one field. A null pick, from an empty or missing result, sets
        // that field to null.
        when (requestKey) {
            // Only the picked country's isoCode is stored, matching how onPickCountryClick
            // rebuilds the Country for preselection.
            RequestKey.PICK_COUNTRY -> order.country = (picked as Country?)?.isoCode
            RequestKey.PICK_MANAGER -> order.manager = picked as User.Set1?
            RequestKey.PICK_ORDER_METHOD -> order.orderMethod = picked as OrderMethod?
            RequestKey.PICK_ORDER_TYPE -> order.orderType = picked as OrderType?
            RequestKey.PICK_SITE -> order.site = picked as Site?
        }
        // Runs after every result, including ones that cleared a field, so the screen always shows
        // the order's current values.
        viewModel.updateView()
    }

    @AssistedFactory
    interface Factory {
        fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderSettingsDelegate
    }
}
