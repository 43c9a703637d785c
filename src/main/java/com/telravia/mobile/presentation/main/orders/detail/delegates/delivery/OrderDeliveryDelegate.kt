/*
 * Turns the delivery block's taps and its pickers' results into changes on the order that
 * loadSaveDelegate holds. Each picker answers through onFragmentResult with a RequestKey; the
 * matching branch writes the picked value into the order, its delivery address or its integration
 * delivery data, which integrationDeliveryData creates on first use. After every result, and after
 * most direct edits, the delivery block is told to redraw through onUpdateOrderDeliveryEvent, and
 * the screen through viewModel.updateView. Address parsing and the postal code come from
 * geoHelperRepository inside launchWithExceptionHandler, and their results are applied when the
 * lookup returns.
 */
package com.telravia.mobile.presentation.main.orders.detail.delegates.delivery

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.getSystemService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.mobile.R
import com.telravia.mobile.data.repository.GeoHelperRepositoryImpl
import com.telravia.mobile.model.data.ExtraDataItem
import com.telravia.mobile.model.data.ExtraDataValue
import com.telravia.mobile.model.delivery.DeliveryDataField
import com.telravia.mobile.model.geohelper.GeoEntity
import com.telravia.mobile.model.delivery.DeliveryPayerType
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryData
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryDepartment
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryPackage
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryTariff
import com.telravia.mobile.presentation.app.model.getDeliveryDataFields
import com.telravia.mobile.presentation.main.orders.detail.delivery.tracking.DeliveryTrackingIdVM
import java.time.LocalDate
import com.telravia.mobile.model.order.delivery.DeliveryType
import com.telravia.mobile.model.order.OrderDeliveryAddress
import com.telravia.mobile.model.order.courier.Courier
import com.telravia.mobile.model.order.delivery.TimeInterval
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate
import com.telravia.mobile.presentation.main.base.delegate.BaseViewModelDelegate
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delivery.declared.DeclaredValueVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate
import dagger.assisted.AssistedFactory

/**
 * The order's delivery block: delivery type, date, time and courier, the address with its parsing
 * and postal code, and leaving an integration delivery.
 */
class OrderDeliveryDelegate(
    private val geoHelperRepository: GeoHelperRepositoryImpl,
    val application: Application,
    val viewModel: OrderVM,
    private val handle: SavedStateHandle,
) : BaseViewModelDelegate(viewModel), OrderLoadSaveDelegate.Callback,
    FragmentResultGenericListener<OrderDeliveryDelegate.RequestKey> {

    /**
     * Read through the getter on each use rather than stored, so every access sees whatever order
     * loadSaveDelegate holds at that moment.
     */
    val order get() = viewModel.loadSaveDelegate.order

    /**
     * Each constant is the key one picker answers with, and onFragmentResult has a branch for
     * each; a constant's toString is what goes out as the picker's request key, as
     * showDeliveryExtraDataDatePicker does.
     */
    enum class RequestKey {
        PICK_DELIVERY_TYPE, PICK_DELIVERY_DATE, EDIT_DELIVERY_TIME, PICK_COURIER_DELIVERY, DECLARED_VALUE,
        EDIT_DELIVERY_EXTERNAL_ID, INTEGRATION_DELIVERY_DEPARTMENT, PICK_DELIVERY_TARIFF, PICK_DELIVERY_PAYER,
        DELIVERY_PACKAGES, PICK_DELIVERY_CHOICE_FIELD, PICK_DELIVERY_AUTOCOMPLETE_FIELD, PICK_DELIVERY_CHECKBOX_FIELD,
        PICK_DELIVERY_EXTRA_DATE_FIELD,
        // OrderDeliveryLayout.geoHelperRequestKey(EntityType): "PICK_GEO_HELPER_" + the type's name.
        PICK_GEO_HELPER_REGION, PICK_GEO_HELPER_CITY, PICK_GEO_HELPER_STREET,
    }

    /** How many orders the picked courier already has that day, as the courier row shows it. */
    sealed class CourierOrdersCount : Parcelable {
        /**
         * Parcelize writes the Parcelable code for each case, so every case meets the Parcelable
         * contract the sealed class declares.
         */
        @kotlinx.parcelize.Parcelize
        object Gone : CourierOrdersCount()

        @kotlinx.parcelize.Parcelize
        object Loading : CourierOrdersCount()

        /**
         * The text is shown as it is.
         */
        @kotlinx.parcelize.Parcelize
        data class Message(val text: String) : CourierOrdersCount()
    }

    /** Opens the delivery time screen with the args the block builds. */
    val pickDeliveryTimeDelegate = InfoBannerNavDelegate()

    /**
     * Fired after each change to the address or the integration data so the delivery block
     * redraws; only the read-only LiveData below is exposed.
     */
    private val updateOrderDelivery = MutableLiveData<Event<Unit>>()
    val onUpdateOrderDeliveryEvent: LiveData<Event<Unit>> = updateOrderDelivery

    /**
     * Swaps in the whole address object and redraws only the delivery block; callers that change
     * more call updateView themselves.
     */
    fun onAddressChanged(address: OrderDeliveryAddress?) {
        order.deliveryAddress = address
        updateOrderDelivery.call()
    }

    /** Leaves the integration delivery: the order keeps no delivery type or cost until one is picked. */
    fun onCancelIntegrationDeliveryClick(reason: String?) {
        // The delivery costs go with the type, since they belonged to the integration delivery
        // being left.
        order.deliveryType = null
        order.deliveryCost = null
        order.deliveryNetCost = null
        // The integration block follows the delivery data, so it empties with it.
        order.integrationDeliveryData = null
        updateOrderDelivery.call()
        viewModel.updateView()
    }

    /**
     * Gives an empty address rather than null, so the order still has an address object and the
     * geo-helper results fill it instead of creating one.
     */
    fun onClearDeliveryAddressFields() = onAddressChanged(OrderDeliveryAddress())

    /** Fills the address's postal code from the address service. */
    fun onLoadZipCode() {
        // With no address there is nothing to look up and nothing happens.
        val address = order.deliveryAddress ?: return
        launchWithExceptionHandler {
            // Only the postal code is taken from the parsed address; the rest of what the user
            // typed stays. A failed parse and a parse without a code both end in the error toast.
            val index = geoHelperRepository.parseOrderDeliveryAddress(address)?.index
            if (index != null) {
                address.index = index
                viewModel.updateView()
            } else {
                viewModel.showToast(Toast.Action.ERROR, application.getString(R.string.divide_address_parse_error))
            }
        }
    }

    /** Splits the address typed as one line into its parts. */
    fun onParseAddressClick() {
        val address = order.deliveryAddress ?: return
        launchWithExceptionHandler {
            // Unlike onLoadZipCode, the parsed address replaces the whole address object.
            val parsed = geoHelperRepository.parseOrderDeliveryAddress(address)
            if (parsed != null) {
                onAddressChanged(parsed)
                viewModel.updateView()
            } else {
                viewModel.showToast(Toast.Action.ERROR, application.getString(R.string.divide_address_parse_error))
            }
        }
    }

    /**
     * Every branch falls through to the two refresh calls at the end, so the block and the screen
     * refresh even when a result was empty and nothing changed.
     */
    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            // The cast is nullable, so an empty pick clears the delivery type.
            RequestKey.PICK_DELIVERY_TYPE ->
                order.deliveryType = SimpleExtraPickerVM.getResultExtras(result)?.firstOrNull()?.payload as DeliveryType.Set1?
            RequestKey.PICK_DELIVERY_DATE -> order.deliveryDate = PickDateDialogFragment.getResultDate(result)
            // As with the type, a result without a time interval clears the delivery time.
            RequestKey.EDIT_DELIVERY_TIME ->
                order.deliveryTime = result.getParcelable<Parcelable>("result.updatedTimeInterval") as TimeInterval?
            RequestKey.PICK_COURIER_DELIVERY ->
                order.courier = SimpleExtraPickerVM.getResultExtras(result)?.firstOrNull()?.payload as Courier?
            RequestKey.DECLARED_VALUE -> result.getParcelable<DeclaredValueVM.Args>("args")?.let {
                // The declared values come back inside the screen's own args and replace the list
                // as a whole.
                integrationDeliveryData().itemsDeclaredValue = it.declaredValues.toList()
            }
            // Neither outcome writes to the order here; only a reload or a toast follows.
            RequestKey.EDIT_DELIVERY_EXTERNAL_ID ->
                when (result.getParcelable<Parcelable>(DeliveryTrackingIdVM.KEY_RESULT) as DeliveryTrackingIdVM.Result?) {
                    // The id was set on the CRM's copy of the order: load it again to show it.
                    DeliveryTrackingIdVM.Result.SUCCESS -> viewModel.loadSaveDelegate.loadOrder(true)
                    // The tracking id can only go on an order the CRM already has.
                    DeliveryTrackingIdVM.Result.ORDER_NOT_SAVED ->
                        viewModel.showToast(R.string.order_delivery_save_order_first, Toast.Action.ERROR)
                    null -> Unit
                }
            // An empty pick leaves the shipment point as it was.
            RequestKey.INTEGRATION_DELIVERY_DEPARTMENT ->
                (SimpleExtraPickerVM.getResultExtras(result)?.firstOrNull()?.payload as IntegrationDeliveryDepartment?)
                    ?.let { integrationDeliveryData().shipmentPoint = it }
            // The tariff's name is copied into tariffName alongside the tariff.
            RequestKey.PICK_DELIVERY_TARIFF -> result.getParcelable<IntegrationDeliveryTariff>("result")?.let {
                integrationDeliveryData().tariff = it
                integrationDeliveryData().tariffName = it.name
            }
            // The extra's id must be a DeliveryPayerType constant name, because valueOf throws
            // IllegalArgumentException for any other text.
            RequestKey.PICK_DELIVERY_PAYER -> SimpleExtraPickerVM.getResultExtras(result)?.firstOrNull()?.let {
                integrationDeliveryData().payerType = DeliveryPayerType.valueOf(it.id)
            }
            RequestKey.DELIVERY_PACKAGES -> result.getParcelableArrayList<IntegrationDeliveryPackage>("args")?.let {
                integrationDeliveryData().packages = it
            }
            // Several ids can be picked: ids a and b are stored as one choice value holding both,
            // while an empty pick removes the field rather than storing an empty choice.
            RequestKey.PICK_DELIVERY_CHOICE_FIELD -> resultField(result)?.let { field ->
                val ids = SimpleExtraPickerVM.getResultExtras(result).orEmpty().map { it.id }
                if (ids.isEmpty()) removeDeliveryExtraDataField(field)
                else putDeliveryExtraDataItem(ExtraDataItem(field.code, ExtraDataValue.ExtraChoiceValue(ids)))
            }
            // Keeps both the id and the title, so the field can show the title without looking it
            // up again.
            RequestKey.PICK_DELIVERY_AUTOCOMPLETE_FIELD -> resultField(result)?.let { field ->
                val picked = SimpleExtraPickerVM.getResultExtras(result)?.firstOrNull()
                if (picked == null) removeDeliveryExtraDataField(field)
                else putDeliveryExtraDataItem(
                    ExtraDataItem(field.code, ExtraDataValue.ExtraAutoCompleteValue(picked.id, picked.title))
                )
            }
            // Stores the first picked id as plain text; an empty pick leaves the field as it was.
            RequestKey.PICK_DELIVERY_CHECKBOX_FIELD -> resultField(result)?.let { field ->
                SimpleExtraPickerVM.getResultExtras(result)?.firstOrNull()?.let { setDeliveryExtraDataField(field, it.id) }
            }
            // The picker's request id is the field's code, as showDeliveryExtraDataDatePicker sets
            // it, and it finds the field again among the order's delivery data fields.
            RequestKey.PICK_DELIVERY_EXTRA_DATE_FIELD -> {
                val code = PickDateDialogFragment.getResultRequestId(result)
                // The date is stored as text, which showDeliveryExtraDataDatePicker parses back
                // with LocalDate.parse; a code that matches no field drops the result.
                getDeliveryDataFields(order)?.firstOrNull { it.code == code }?.let { field ->
                    setDeliveryExtraDataField(field, PickDateDialogFragment.getResultDate(result).toString())
                }
            }
            RequestKey.PICK_GEO_HELPER_REGION -> result.getParcelable<GeoEntity>("result")?.let { region ->
                val address = order.deliveryAddress ?: OrderDeliveryAddress().also { order.deliveryAddress = it }
                // A non-numeric id gives a null regionId.
                val regionId = region.id?.toIntOrNull()
                // Region 5 replaced by id "7" clears the city and street, while picking region 5
                // again keeps them; with both ids null nothing is cleared.
                if (regionId != address.regionId) {
                    // The city and street were looked up within the former region.
                    address.city = null
                    address.cityId = null
                    address.street = null
                    address.streetId = null
                }
                address.region = region.name
                address.regionId = regionId
            }
            RequestKey.PICK_GEO_HELPER_CITY -> result.getParcelable<GeoEntity>("result")?.let { city ->
                val address = order.deliveryAddress ?: OrderDeliveryAddress().also { order.deliveryAddress = it }
                // As for the region, a changed city id clears only the street.
                val cityId = city.id?.toIntOrNull()
                if (cityId != address.cityId) {
                    // The street was looked up within the former city.
                    address.street = null
                    address.streetId = null
                }
                address.city = city.name
                address.cityId = cityId
                address.cityType = city.type
            }
            RequestKey.PICK_GEO_HELPER_STREET -> result.getParcelable<GeoEntity>("result")?.let { street ->
                val address = order.deliveryAddress ?: OrderDeliveryAddress().also { order.deliveryAddress = it }
                // The street is the last level, so nothing below it is cleared.
                address.street = street.name
                address.streetId = street.id?.toIntOrNull()
                address.streetType = street.type
            }
        }
        updateOrderDelivery.call()
        viewModel.updateView()
    }

    /** The order's integration delivery data, made when the order has none yet. */
    private fun integrationDeliveryData(): IntegrationDeliveryData =
        order.integrationDeliveryData ?: IntegrationDeliveryData().also { order.integrationDeliveryData = it }

    /** The delivery data field a picker was opened for: the picker hands its args' source back as "source". */
    private fun resultField(result: Bundle): DeliveryDataField? = result.getParcelable("source")

    /**
     * Drops any item for the same field and appends the new one, so an edited field moves to the
     * end: with items for x and y, a new x gives y, then x. Fires no event itself.
     */
    private fun putDeliveryExtraDataItem(item: ExtraDataItem) {
        val data = integrationDeliveryData()
        data.extraData = data.extraData.orEmpty().filter { it.field != item.field } + item
    }

    /** Stores [value] as the text of the delivery service's extra [field] (a number or a date as text too). */
    fun setDeliveryExtraDataField(field: DeliveryDataField, value: Any?) {
        // A null value stores an item with no value instead of removing it; 12 is stored as the
        // text "12".
        putDeliveryExtraDataItem(ExtraDataItem(field.code, value?.let { ExtraDataValue.ExtraSimpleValue(it.toString()) }))
    }

    /** Drops the extra [field]'s value, so the order sends none for it. */
    fun removeDeliveryExtraDataField(field: DeliveryDataField) {
        // Unlike putDeliveryExtraDataItem, this creates no integration data; with none there is
        // nothing to drop.
        val data = order.integrationDeliveryData ?: return
        data.extraData = data.extraData?.filter { it.field != field.code }
        updateOrderDelivery.call()
    }

    /** Opens the date picker for the extra date [field], starting from its stored date or today. */
    fun showDeliveryExtraDataDatePicker(field: DeliveryDataField, view: View) {
        // Only a simple text value is read; another kind of value counts as no stored date.
        val stored = (order.integrationDeliveryData?.extraData?.firstOrNull { it.field == field.code }?.value
            as? ExtraDataValue.ExtraSimpleValue)?.text
        // Text that is not an ISO date falls back to today instead of failing.
        val date = stored?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: LocalDate.now()
        viewModel.pickDate(
            PickDateDialogFragment.Args(date, field.code, RequestKey.PICK_DELIVERY_EXTRA_DATE_FIELD.toString())
        )
    }

    /** Puts [text] on the clipboard and says so. */
    fun copyToClipboard(view: View, text: String) {
        // The text serves as both the clip's label and its content.
        view.context.getSystemService<ClipboardManager>()
            ?.setPrimaryClip(ClipData.newPlainText(text, text))
        viewModel.showToast(R.string.order_delivery_copied, Toast.Action.SUCCESS)
    }

    @AssistedFactory
    interface Factory {
        /**
         * Only the view model and the saved state handle are passed here; the repository and the
         * application are not.
         */
        fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderDeliveryDelegate
    }
}
