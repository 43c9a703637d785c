/*
 * Holds one customer address as mutable fields, the DeliveryAddress parts plus its own name, main
 * and full-form flags, metro and notes, with Parcel code that @Parcelize generates from the
 * constructor parameters.
 */
package com.telravia.mobile.model.customer.address

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.DeliveryAddress
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * An address of a customer; [isMain] marks the main one. A locally created address has no id yet.
 */
@Parcelize
data class CustomerAddress(
    var id: String? = null,
    var name: String? = null,
    var isMain: Boolean = false,
    var isFullForm: Boolean = false,
    override var index: String? = null,
    override var country: String? = null,
    override var region: String? = null,
    override var city: String? = null,
    override var street: String? = null,
    override var building: String? = null,
    override var house: String? = null,
    override var housing: String? = null,
    override var block: Int? = null,
    override var flat: String? = null,
    override var floor: Int? = null,
    var metro: String? = null,
    var notes: String? = null,
    override var text: String? = null,
) : DeliveryAddress, Queryable, Parcelable {

    /**
     * Computed from id on each read and not a constructor parameter, so it is not written to the
     * parcel; after a round trip it follows the restored id.
     */
    @IgnoredOnParcel
    val isLocallyCreated: Boolean get() = id == null
}
