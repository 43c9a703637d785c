package com.telravia.mobile.presentation.app.view.delivery

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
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
