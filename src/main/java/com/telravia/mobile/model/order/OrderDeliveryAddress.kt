package com.telravia.mobile.model.order

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.DeliveryAddress
import kotlinx.parcelize.IgnoredOnParcel
import com.telravia.mobile.model.settings.SettingsYesNo
import kotlinx.parcelize.Parcelize

/**
 * The delivery address of an order. With [fullForm] the address is edited part by part, otherwise
 * as the free [text].
 */
@Parcelize
data class OrderDeliveryAddress(
    override var index: String? = null,
    override var block: Int? = null,
    override var building: String? = null,
    override var city: String? = null,
    var cityId: Int? = null,
    var cityType: String? = null,
    override var country: String? = null,
    override var flat: String? = null,
    override var floor: Int? = null,
    var fullForm: Boolean = false,
    override var house: String? = null,
    override var housing: String? = null,
    var metro: String? = null,
    var notes: String? = null,
    override var region: String? = null,
    var regionId: Int? = null,
    override var street: String? = null,
    var streetId: Int? = null,
    var streetType: String? = null,
    override var text: String? = null,
    var id: String? = null,
) : DeliveryAddress, Queryable, Parcelable {

    /**
     * True when the address names a house: set by the preview copy from its street or building.
     */
    @IgnoredOnParcel
    var hasHouse: Boolean = false

    /** An empty address in the given form. */
    constructor(fullForm: Boolean) : this(index = null, fullForm = fullForm)

    /** The house part of an address, as previews show it. */
    constructor(
        street: String?,
        building: String?,
        house: String?,
        housing: String?,
        flat: String?,
        hasHouse: Boolean,
        block: Int?,
        floor: Int?,
        text: String?,
    ) : this(
        street = street,
        building = building,
        house = house,
        housing = housing,
        flat = flat,
        block = block,
        floor = floor,
        text = text,
        index = null,
    ) {
        this.hasHouse = hasHouse
    }

    /**
     * Whether the address is to be split into its parts before it is saved: the account asks for
     * it ([tryParseOrderAddress] is YES) and the address is still one free text.
     */
    fun needParseOrderAddress(tryParseOrderAddress: SettingsYesNo?): Boolean =
        tryParseOrderAddress == SettingsYesNo.YES && !fullForm && !text.isNullOrBlank()
}
