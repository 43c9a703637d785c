package com.telravia.mobile.presentation.app.view.delivery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.telravia.mobile.databinding.MergeOrderDeliveryBinding
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.OrderDeliveryAddress
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.presentation.app.toDate1String
import com.telravia.mobile.presentation.app.view.order.showOrderValue
import com.telravia.mobile.presentation.app.view.order.writesToOrder
import androidx.core.os.bundleOf
import com.telravia.mobile.model.geohelper.EntityType
import com.telravia.mobile.model.geohelper.GeoCityFilter
import com.telravia.mobile.model.geohelper.GeoEntity
import com.telravia.mobile.model.geohelper.GeoRegionFilter
import com.telravia.mobile.model.geohelper.GeoStreetsFilter
import com.telravia.mobile.presentation.main.extras.refactor.custom.geohelper.GeoHelperPickerFragment
import com.telravia.mobile.presentation.main.extras.refactor.custom.geohelper.GeoHelperPickerVM
import com.telravia.mobile.presentation.main.orders.detail.OrderVM

/**
 * The delivery section of the order screen. Its buttons share [OrderDeliveryLayoutClickListener],
 * which reads [model] at click time.
 */
class OrderDeliveryLayout(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    /** Must be set before any button is clicked. */
    lateinit var model: OrderVM

    val binding: MergeOrderDeliveryBinding

    init {
        orientation = VERTICAL
        binding = MergeOrderDeliveryBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setViewModel(viewModel: OrderVM) {
        model = viewModel
    }

    /**
     * Wires the section's pickers and buttons (each through [OrderDeliveryLayoutClickListener]),
     * the typed address parts and the manual costs, and shows the order's delivery whenever it
     * changes.
     */
    fun setupView(lifecycleOwner: LifecycleOwner) {
        binding.run {
            listOf(
                silOrderDeliveryType, btnOrderDeliveryCostManual, btnOrderDeliveryNetCostManual,
                btnCancelIntegrationDelivery, btnClearAddress, btnLoadZipCode, silOrderDeliveryRegion,
                silOrderDeliveryCity, silAddressStreet, btnParseAddress, silOrderDeliveryDate,
                silOrderDeliveryTime, silOrderDeliveryCourier,
            ).forEachIndexed { action, view -> view.setOnClickListener(OrderDeliveryLayoutClickListener(this@OrderDeliveryLayout, action)) }
            silOrderDeliveryIndex.writesToOrder({ model }) { requireDeliveryAddress().index = it }
            silAddressBuilding.writesToOrder({ model }) { requireDeliveryAddress().building = it }
            silAddressFlat.writesToOrder({ model }) { requireDeliveryAddress().flat = it }
            silOrderDeliveryCost.writesToOrder({ model }) {
                deliveryCost = it?.replace(',', '.')?.toDoubleOrNull()?.let { cost -> Money(cost, model.siteCurrencyCode) }
            }
            silOrderDeliveryNetCost.writesToOrder({ model }) {
                deliveryNetCost = it?.replace(',', '.')?.toDoubleOrNull()?.let { cost -> Money(cost, model.siteCurrencyCode) }
            }
        }
        model.orderLiveData.observe(lifecycleOwner) { order -> show(order) }
    }

    private fun show(order: Order.Set1) = binding.run {
        silOrderDeliveryType.text = order.deliveryType?.name
        // A cost is typed only while it is set by hand; otherwise the CRM's value is shown.
        silOrderDeliveryCost.isEnabled = order.deliveryCostIsManual
        silOrderDeliveryCost.showOrderValue(order.deliveryCost?.amount)
        silOrderDeliveryNetCost.isEnabled = order.deliveryNetCostIsManual
        silOrderDeliveryNetCost.showOrderValue(order.deliveryNetCost?.amount)
        btnCancelIntegrationDelivery.isVisible = order.integrationDeliveryData != null
        val address = order.deliveryAddress
        silOrderDeliveryIndex.showOrderValue(address?.index)
        silOrderDeliveryRegion.text = address?.region
        silOrderDeliveryCity.text = address?.city
        silAddressStreet.text = address?.street
        silAddressBuilding.showOrderValue(address?.building)
        silAddressFlat.showOrderValue(address?.flat)
        silOrderDeliveryDate.text = order.deliveryDate?.toDate1String()
        silOrderDeliveryTime.text = order.deliveryTime?.let { time ->
            time.custom ?: listOfNotNull(time.from, time.to).joinToString(" – ").ifEmpty { null }
        }
        silOrderDeliveryCourier.text = order.courier?.simpleName
        llDeliveryServiceDetails.update(order, model.deliveryDelegate)
    }

    /**
     * Opens the geo helper picker for the address part [type]: regions of the order's country,
     * cities of the address's region, streets of its city; the current part, if any, preselected.
     * The result comes back under the request key [geoHelperRequestKey] of [type].
     */
    fun pickGeoHelperEntity(type: EntityType) {
        val order = model.deliveryDelegate.order
        val address = order.deliveryAddress
        val (initialData, filter) = when (type) {
            EntityType.REGION -> address?.region?.let { GeoEntity(address.regionId?.toString(), it) } to
                GeoRegionFilter(countryIso = order.country)
            EntityType.CITY -> address?.city?.let { GeoEntity(address.cityId?.toString(), it) } to
                GeoCityFilter(regionId = address?.regionId?.toString(), countryIso = order.country)
            EntityType.STREET -> address?.street?.let { GeoEntity(address.streetId?.toString(), it) } to
                GeoStreetsFilter(cityId = address?.cityId?.toString())
        }
        model.navigateTo(GeoHelperPickerFragment().apply {
            arguments = bundleOf(
                "args" to GeoHelperPickerVM.Args(geoHelperRequestKey(type), type, initialData, filter)
            )
        })
    }

    companion object {
        /** The request key a geo helper pick of [type] answers under. */
        fun geoHelperRequestKey(type: EntityType): String = "PICK_GEO_HELPER_${type.name}"
    }
}

/** The order's delivery address, made empty the first time one of its parts is typed. */
internal fun Order.Set1.requireDeliveryAddress(): OrderDeliveryAddress =
    deliveryAddress ?: OrderDeliveryAddress().also { deliveryAddress = it }
