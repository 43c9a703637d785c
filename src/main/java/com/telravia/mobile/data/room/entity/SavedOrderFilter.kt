/*
 * Holds an order-list filter in the form the database keeps. The secondary constructor reads each
 * field of an OrderFilter into the matching property, and toOrderFilter rebuilds an OrderFilter
 * from them by name. Date criteria stay as RelativeDateRange values and delivery-time bounds as
 * strings, exactly as OrderFilter hands them over. The links to a user filter or template sit
 * outside the constructor, so the caller sets them after converting, and neither conversion passes
 * them on. A field added to OrderFilter reaches storage only if it is added to the parameters and
 * to both conversions.
 */
package com.telravia.mobile.data.room.entity

import com.telravia.mobile.model.customfield.ScalarCustomFieldFilter
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.RelativeDateRange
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

/**
 * A saved order-list filter: a user's current one (also the delivery-route filter) or one of
 * their templates. Marks and chat channels are not kept.
 */
class SavedOrderFilter(
    val text: String?,
    val customerId: String?,
    val customerCorporateId: String?,
    val customerSearch: String?,
    val productSearch: String?,
    val statusId: List<Status.Set1>?,
    val user: List<User.Set1>?,
    val site: List<Site>?,
    val createdAt: RelativeDateRange?,
    val statusUpdatedAt: RelativeDateRange?,
    val orderTypes: List<OrderType>?,
    val orderMethods: List<OrderMethod>?,
    val sources: List<SourceName>?,
    val mediums: List<SourceMedium>?,
    val campaigns: List<SourceCampaign>?,
    val adContents: List<SourceAdContent>?,
    val paymentTypes: List<PaymentType.Set1>?,
    val paymentStatuses: List<PaymentStatus.Set1>?,
    val prepaySumFrom: Double?,
    val prepaySumTo: Double?,
    val paymentDate: RelativeDateRange?,
    val fullPaymentDate: RelativeDateRange?,
    val deliveryTypes: List<DeliveryType.Set1>?,
    val deliveryCouriers: List<Courier>?,
    val deliveryDate: RelativeDateRange?,
    val deliveryTimeFrom: String?,
    val deliveryTimeTo: String?,
    val deliveryAddressRegion: String?,
    val deliveryAddressCity: String?,
    val shipmentStores: List<Store>?,
    val shipmentDate: RelativeDateRange?,
    val customFields: List<ScalarCustomFieldFilter>?,
) {

    /**
     * Positional, so the argument order must match the primary constructor's. Many neighbours
     * share a type, such as the RelativeDateRange dates, the prepaySum Double bounds or the
     * delivery String fields. A shifted argument still compiles but stores a value under the wrong
     * criterion.
     */
    constructor(filter: OrderFilter) : this(
        filter.text, filter.customerId, filter.customerCorporateId, filter.customerSearch, filter.productSearch,
        filter.statusId, filter.user, filter.site, filter.createdAt, filter.statusUpdatedAt, filter.orderTypes,
        filter.orderMethods, filter.sources, filter.mediums, filter.campaigns, filter.adContents, filter.paymentTypes,
        filter.paymentStatuses, filter.prepaySumFrom, filter.prepaySumTo, filter.paymentDate, filter.fullPaymentDate,
        filter.deliveryTypes, filter.deliveryCouriers, filter.deliveryDate, filter.deliveryTimeFrom, filter.deliveryTimeTo,
        filter.deliveryAddressRegion, filter.deliveryAddressCity, filter.shipmentStores, filter.shipmentDate,
        filter.customFields,
    )

    /**
     * Not filled by the conversions; it is set after construction when this is a user's current
     * filter.
     */
    var userFilterId: String? = null

    /**
     * Set after construction instead when the filter is one of the user's templates.
     */
    var templateFilterId: String? = null

    /**
     * Maps every constructor property back by name, so order is free here. The link ids are not
     * among the arguments.
     */
    fun toOrderFilter(): OrderFilter = OrderFilter(
        text = text, customerId = customerId, customerCorporateId = customerCorporateId,
        customerSearch = customerSearch, productSearch = productSearch, statusId = statusId, user = user,
        site = site, createdAt = createdAt, statusUpdatedAt = statusUpdatedAt, orderTypes = orderTypes,
        orderMethods = orderMethods, sources = sources, mediums = mediums, campaigns = campaigns,
        adContents = adContents, paymentTypes = paymentTypes, paymentStatuses = paymentStatuses,
        prepaySumFrom = prepaySumFrom, prepaySumTo = prepaySumTo, paymentDate = paymentDate,
        fullPaymentDate = fullPaymentDate, deliveryTypes = deliveryTypes, deliveryCouriers = deliveryCouriers,
        deliveryDate = deliveryDate, deliveryTimeFrom = deliveryTimeFrom, deliveryTimeTo = deliveryTimeTo,
        deliveryAddressRegion = deliveryAddressRegion, deliveryAddressCity = deliveryAddressCity,
        shipmentStores = shipmentStores, shipmentDate = shipmentDate, customFields = customFields,
    )
}
