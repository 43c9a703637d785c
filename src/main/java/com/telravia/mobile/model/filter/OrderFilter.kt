/*
 * Holds the order list's conditions as mutable fields that a filter screen edits in place. Six
 * date conditions are RelativeDateRange values: synchronizeRelativeDates works their bounds out
 * for a given day and records that day in synchronizeDate, so a repeat call on the same day does
 * nothing. The *Simple properties turn picked lists into comma-joined display text. isFilterSet
 * and clearFilters cover the same conditions, with two exceptions. The three search texts are
 * wiped by clearing but never count as set. customerId, customerCorporateId and ids are left alone
 * by both. clone copies the whole filter through a parcel.
 */
package com.telravia.mobile.model.filter

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.model.FilterWCustomFields
import com.telravia.mobile.model.FilterWithRelativeDates
import com.telravia.mobile.model.HasRelativeDate
import com.telravia.mobile.model.app.EntityMark
import com.telravia.mobile.model.customfield.ScalarCustomFieldFilter
import com.telravia.mobile.model.mg.channel.MGChannel
import com.telravia.mobile.model.order.OrderMethod
import com.telravia.mobile.model.order.OrderType
import com.telravia.mobile.model.order.Status
import com.telravia.mobile.model.order.courier.Courier
import com.telravia.mobile.model.order.delivery.DeliveryType
import com.telravia.mobile.model.order.payment.PaymentStatus
import com.telravia.mobile.model.order.payment.PaymentType
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.source.SourceAdContent
import com.telravia.mobile.model.source.SourceCampaign
import com.telravia.mobile.model.source.SourceMedium
import com.telravia.mobile.model.source.SourceName
import com.telravia.mobile.model.store.Store
import com.telravia.mobile.model.user.User
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

/**
 * The filter of the order list (and of order analytics widgets).
 */
@Parcelize
data class OrderFilter(
    var text: String? = null,
    var customerId: String? = null,
    var customerCorporateId: String? = null,
    var customerSearch: String? = null,
    var productSearch: String? = null,
    var statusId: List<Status.Set1>? = null,
    var user: List<User.Set1>? = null,
    var site: List<Site>? = null,
    var marks: List<EntityMark>? = null,
    var createdAt: RelativeDateRange? = null,
    var statusUpdatedAt: RelativeDateRange? = null,
    var orderTypes: List<OrderType>? = null,
    var orderMethods: List<OrderMethod>? = null,
    var sources: List<SourceName>? = null,
    var mediums: List<SourceMedium>? = null,
    var campaigns: List<SourceCampaign>? = null,
    var adContents: List<SourceAdContent>? = null,
    var channels: List<MGChannel>? = null,
    var paymentTypes: List<PaymentType.Set1>? = null,
    var paymentStatuses: List<PaymentStatus.Set1>? = null,
    var prepaySumFrom: Double? = null,
    var prepaySumTo: Double? = null,
    var paymentDate: RelativeDateRange? = null,
    var fullPaymentDate: RelativeDateRange? = null,
    var deliveryTypes: List<DeliveryType.Set1>? = null,
    var deliveryCouriers: List<Courier>? = null,
    var deliveryDate: RelativeDateRange? = null,
    var deliveryTimeFrom: String? = null,
    var deliveryTimeTo: String? = null,
    var deliveryAddressRegion: String? = null,
    var deliveryAddressCity: String? = null,
    var shipmentStores: List<Store>? = null,
    var shipmentDate: RelativeDateRange? = null,
    override var customFields: List<ScalarCustomFieldFilter>? = null,
    /** Only the orders with these ids (one order reloaded by its id). */
    var ids: List<String>? = null,
) : FilterWCustomFields(), FilterWithRelativeDates, Parcelable {

    /** The day the relative dates were worked out for: the app's own, never sent to the CRM. */
    @IgnoredOnParcel
    @Transient
    override var synchronizeDate: LocalDate? = null

    // Each *Simple property joins names with joinToString's default ", " separator and gives an
    // empty string, never null, when nothing is picked. For example, statuses named A and B give
    // "A, B".
    val statusesSimple: String get() = statusId?.joinToString { it.name } ?: ""
    val managersSimple: String get() = user?.joinToString { it.nickName.orEmpty() } ?: ""
    // A site without a name shows its code; a site with neither adds an empty entry to the joined
    // text.
    val sitesSimple: String get() = site?.joinToString { it.name ?: it.code.orEmpty() } ?: ""
    val orderTypesSimple: String get() = orderTypes?.joinToString { it.name.orEmpty() } ?: ""
    val orderMethodsSimple: String get() = orderMethods?.joinToString { it.name.orEmpty() } ?: ""
    val sourcesSimple: String get() = sources?.joinToString { it.name } ?: ""
    val mediumsSimple: String get() = mediums?.joinToString { it.name } ?: ""
    val campaignsSimple: String get() = campaigns?.joinToString { it.name } ?: ""
    val adContentsSimple: String get() = adContents?.joinToString { it.name } ?: ""
    val paymentTypesSimple: String get() = paymentTypes?.joinToString { it.name.orEmpty() } ?: ""
    val paymentStatusesSimple: String get() = paymentStatuses?.joinToString { it.name.orEmpty() } ?: ""
    val deliveryTypesSimple: String get() = deliveryTypes?.joinToString { it.name.orEmpty() } ?: ""
    // Couriers are named by Courier.getSimpleName, and a null result from it also becomes an empty
    // string.
    val deliveryCouriersSimple: String get() = Courier.getSimpleName(deliveryCouriers) ?: ""
    val shipmentStoresSimple: String get() = shipmentStores?.joinToString { it.name.orEmpty() } ?: ""

    // Holds only the ranges that are set, skipping nulls, so callers can iterate without null
    // checks.
    override fun getRelativeDatesList(): List<HasRelativeDate> = listOfNotNull(
        createdAt, statusUpdatedAt, paymentDate, fullPaymentDate, deliveryDate, shipmentDate,
    )

    /** Works the bounds of every relative date condition out for [today]; false when they already were. */
    fun synchronizeRelativeDates(today: LocalDate = LocalDate.now()): Boolean {
        // A repeat call on the same day returns false without touching the ranges. Called twice on
        // one day, the first call returns true and the second false.
        if (synchronizeDate == today) return false
        // These are the same six ranges as in getRelativeDatesList, so a new date condition has to
        // be added to both.
        listOfNotNull(createdAt, statusUpdatedAt, paymentDate, fullPaymentDate, deliveryDate, shipmentDate)
            .forEach { it.synchronize(today) }
        // Recorded only after every range has been synchronized. If synchronize throws, the old
        // day stays and the next call tries again.
        synchronizeDate = today
        return true
    }

    /** The search by text, customer or product and the customer it belongs to do not count. */
    override fun isFilterSet(): Boolean =
        !statusId.isNullOrEmpty() || !user.isNullOrEmpty() || !site.isNullOrEmpty() ||
            !marks.isNullOrEmpty() || createdAt?.isSet() == true || statusUpdatedAt?.isSet() == true ||
            !orderTypes.isNullOrEmpty() || !orderMethods.isNullOrEmpty() || !sources.isNullOrEmpty() ||
            !mediums.isNullOrEmpty() || !campaigns.isNullOrEmpty() || !adContents.isNullOrEmpty() ||
            !channels.isNullOrEmpty() || !paymentTypes.isNullOrEmpty() || !paymentStatuses.isNullOrEmpty() ||
            prepaySumFrom != null || prepaySumTo != null || paymentDate?.isSet() == true ||
            fullPaymentDate?.isSet() == true || !deliveryTypes.isNullOrEmpty() ||
            !deliveryCouriers.isNullOrEmpty() || deliveryDate?.isSet() == true || deliveryTimeFrom != null ||
            deliveryTimeTo != null || deliveryAddressRegion != null || deliveryAddressCity != null ||
            !shipmentStores.isNullOrEmpty() || shipmentDate?.isSet() == true || isCustomFieldFilterSet()

    /** Clears every condition; the customer the list belongs to stays. */
    override fun clearFilters() {
        // The search texts are cleared even though isFilterSet ignores them. customerId,
        // customerCorporateId and ids are kept, so a list limited to one customer stays limited.
        text = null
        customerSearch = null
        productSearch = null
        statusId = null
        user = null
        site = null
        marks = null
        // Date ranges are dropped whole; isFilterSet counts a range only when it is non-null and
        // its isSet() returns true.
        createdAt = null
        statusUpdatedAt = null
        orderTypes = null
        orderMethods = null
        sources = null
        mediums = null
        campaigns = null
        adContents = null
        channels = null
        paymentTypes = null
        paymentStatuses = null
        prepaySumFrom = null
        prepaySumTo = null
        paymentDate = null
        fullPaymentDate = null
        deliveryTypes = null
        deliveryCouriers = null
        deliveryDate = null
        deliveryTimeFrom = null
        deliveryTimeTo = null
        deliveryAddressRegion = null
        deliveryAddressCity = null
        shipmentStores = null
        shipmentDate = null
        customFields = null
    }

    /** A deep copy: edits of the copy never reach this filter. */
    fun clone(): OrderFilter {
        // Makes a deep copy by a parcel round trip: the filter is written out and a new filter is
        // built from what was written.
        val parcel = Parcel.obtain()
        try {
            writeToParcel(parcel, 0)
            // Rewinds to the start, because writing left the position at the end and reading from
            // there would find nothing.
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = OrderFilter::class.java.getField("CREATOR").get(null) as Parcelable.Creator<OrderFilter>
            // synchronizeDate is @IgnoredOnParcel, so the round trip loses it; it is copied by
            // hand so the clone keeps the day its ranges were worked out for.
            return creator.createFromParcel(parcel).also { it.synchronizeDate = synchronizeDate }
        } finally {
            // Recycled in finally, so the parcel goes back to the pool even when reading fails.
            parcel.recycle()
        }
    }

    // Both helpers turn only empty input into null. A blank text such as a single space is kept,
    // since it is not empty.
    companion object {
        /** The list, or null when it is empty, so an empty pick clears the condition. */
        @JvmStatic
        fun <T> getNotEmpty(list: List<T>?): List<T>? = list?.takeIf { it.isNotEmpty() }

        /** The text, or null when it is empty, so clearing a search field clears the condition. */
        val String?.notEmpty: String?
            get() = this?.takeIf { it.isNotEmpty() }
    }
}
