package com.telravia.mobile.domain.repository

import com.telravia.field_map.FieldMetaMap
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.OrderHistoryFilter
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.OrderPrivilegeType
import com.telravia.mobile.model.order.Status
import com.telravia.mobile.model.order.calculate.CalculateDimensionsPayload
import com.telravia.mobile.model.order.history.OrderHistoryItemChangeStatus
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.order.product.OrderProductMarkingCode
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryTariff
import com.telravia.mobile.model.other.Attachment
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.success.SuccessPayload
import io.reactivex.Completable
import io.reactivex.Single

/** Orders of the CRM: lists, details, saving, statuses, sums and marking codes. */
interface OrderRepository {
    fun getOrderSetById(id: String): Single<Order.Set1>

    suspend fun ordersSet3(filter: OrderFilter?, after: String?, first: Int?): Connection<Order.Set3>

    /** A page of the orders [filter] matches with their payments and invoices (payment links). */
    suspend fun ordersSet5(filter: OrderFilter?, after: String?, first: Int?): Connection<Order.Set5>

    /** A page of the orders [filter] matches with their delivery address and time (a delivery route's orders). */
    suspend fun ordersSet6(filter: OrderFilter?, after: String?, first: Int?): Connection<Order.Set6>

    /** The pick-up points of the delivery service [integrationModuleCode] for the store [storeId] whose name or address holds [search]. */
    suspend fun integrationDeliveryDepartments(integrationModuleCode: String, storeId: String?, search: String?): List<com.telravia.mobile.model.integration.delivery.IntegrationDeliveryDepartment>

    /** The number of orders matching [filter]. */
    fun ordersTotalCount(filter: OrderFilter?): Single<Int>

    suspend fun createOrder(order: Order.Set1): Order.Set1

    /** Sends the fields of [order] that differ from [prev] and answers the order as stored. */
    fun editOrder(order: Order.Set1, prev: Order.Set1?): Single<Order.Set1>

    /** Saves the order fields in [input] (its id among them) and answers the order as saved. */
    suspend fun editOrder(input: Map<String, Any?>): Order.Set1

    fun deleteOrder(id: String): Single<Boolean>

    fun updateStatus(order: Order, status: Status, comment: String?): Single<Order.Set1>

    fun updatePrice(orderProduct: OrderProduct): Completable

    /** Whether [order] differs from [initialOrder] in nothing editOrder would send. */
    fun isSavedInTermsOfEditOrder(order: Order.Set1, initialOrder: Order.Set1?): Boolean

    fun calculateOrderSumsRx(order: Order.Set1, previousOrder: Order.Set1?): Single<Order.Set1>

    /** The fields of calculateOrderSums' input that [order] changed against [initialOrder]. */
    fun calculateOrderSumsInputChangeSet(order: Order.Set1, initialOrder: Order.Set1?): FieldMetaMap

    suspend fun calculateOrderDiscountPrivileges(order: Order.Set1): List<OrderPrivilegeType>

    suspend fun calculateDimensions(input: FieldMetaMap): CalculateDimensionsPayload

    suspend fun defaultSite(customerId: String?, mgCustomerId: String?): Site?

    suspend fun getAttachmentsCount(orderId: String): Int

    fun isDeclaredValueBannerVisible(): Boolean

    /** The user closed the declared value banner: it stays hidden from now on. */
    fun hideDeclaredValueBanner()

    suspend fun orderHistory(filter: OrderHistoryFilter?, after: String?, first: Int?): Connection<OrderHistoryItemChangeStatus>

    /** A page of the order's history: every change, with where it came from. */
    suspend fun orderHistoryItems(filter: OrderHistoryFilter?, after: String?, first: Int?): Connection<com.telravia.mobile.model.order.history.OrderHistoryItem>

    suspend fun setGenericDeliveryExternalId(externalId: String, orderId: String): SuccessPayload

    suspend fun addMarkingCode(orderProductId: String, code: String): OrderProductMarkingCode

    suspend fun editMarkingCode(id: String, code: String): OrderProductMarkingCode

    suspend fun deleteMarkingCode(id: String)

    /**
     * A page of the orders [filter] matches (or, given a search [query], the orders whose text
     * holds it), as the order list shows them; with [customFieldCodes] only those custom fields;
     * sorted by [orderBy] (OrderOrderBy elements; null: the server's order).
     */
    fun getOrders(filter: OrderFilter?, after: String?, query: String?, first: Int?, customFieldCodes: List<String>?, orderBy: List<*>? = null): Single<Connection<Order.Set2>>

    /** A page of the orders [filter] matches, as a chat message about an order shows them. */
    suspend fun ordersSetChatMessage(filter: OrderFilter?, after: String?, first: Int?): Connection<Order.SetChatMessage>

    /** The files attached to the order [orderId]. */
    suspend fun orderAttachments(orderId: String): List<Attachment>

    /** The tariffs the integrated delivery service of [order] offers for it. */
    suspend fun integrationDeliveryTariffs(order: Order.Set1): List<IntegrationDeliveryTariff>

    /** A page of the items the delivery service suggests for the autocomplete field [filter] names. */
    suspend fun integrationDeliveryAutocomplete(
        filter: com.telravia.mobile.model.filter.IntegrationDeliveryAutocompleteFilter,
        after: String?,
        first: Int,
    ): Connection<com.telravia.mobile.model.data.ExtraDataValue.ExtraAutoCompleteValue>
}
