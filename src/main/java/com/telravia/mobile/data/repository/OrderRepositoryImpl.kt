/*
 * Maps the repository's order operations onto the CRM's GraphQL queries and mutations, either as
 * suspending calls or as Rx Singles and Completables built with rxSingle and rxCompletable.
 * orderInput flattens an Order.Set1 into an ordered map, and changedFields compares two such maps
 * key by key; editing, the saved check and the sums change set all build on that pair. Creation,
 * editing and status changes that return an order with an id publish an OrderChanged event, and so
 * does a deletion the CRM confirms. Creating an order also deletes its chat customer's draft.
 */
package com.telravia.mobile.data.repository

import android.content.SharedPreferences
import com.telravia.field_map.FieldMetaMap
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.mutation.order.AddMarkingCodeMutation
import com.telravia.mobile.data.webservice.graphql.mutation.order.CreateOrderMutation
import com.telravia.mobile.data.webservice.graphql.mutation.order.DeleteMarkingCodeMutation
import com.telravia.mobile.data.webservice.graphql.mutation.order.DeleteOrderMutation
import com.telravia.mobile.data.webservice.graphql.mutation.order.EditMarkingCodeMutation
import com.telravia.mobile.data.webservice.graphql.mutation.order.EditOrderMutation
import com.telravia.mobile.data.webservice.graphql.mutation.order.SetGenericDeliveryExternalIdMutation
import com.telravia.mobile.data.webservice.graphql.mutation.order.UpdateOrderProductPriceMutation
import com.telravia.mobile.data.webservice.graphql.mutation.order.UpdateOrderStatusMutation
import com.telravia.mobile.data.webservice.graphql.query.order.CalculateDimensionsQuery
import com.telravia.mobile.data.webservice.graphql.query.order.CalculateOrderDiscountPrivilegesQuery
import com.telravia.mobile.data.webservice.graphql.query.order.CalculateOrderSumsQuery
import com.telravia.mobile.data.webservice.graphql.query.order.DefaultSiteQuery
import com.telravia.mobile.data.webservice.graphql.query.order.OrderAttachmentsCountQuery
import com.telravia.mobile.data.webservice.graphql.query.order.OrderHistoryQuery
import com.telravia.mobile.data.webservice.graphql.query.order.OrderQuery
import com.telravia.mobile.data.webservice.graphql.query.order.OrdersQuery
import com.telravia.mobile.data.webservice.graphql.query.order.OrdersSet5Query
import com.telravia.mobile.data.webservice.graphql.query.order.OrdersTotalCountQuery
import com.telravia.mobile.domain.repository.OrderDraftRepository
import com.telravia.mobile.domain.repository.OrderRepository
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
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.success.SuccessPayload
import com.telravia.field_map.asFieldMetaMap
import com.telravia.mobile.data.webservice.graphql.query.input.IntegrationDeliveryTariffListInput
import com.telravia.mobile.data.webservice.graphql.query.order.IntegrationDeliveryTariffsQuery
import com.telravia.mobile.data.webservice.graphql.query.AttachmentsQuery
import com.telravia.mobile.data.webservice.graphql.query.order.OrdersSet2Query
import com.telravia.mobile.data.webservice.graphql.query.order.OrdersSetChatMessageQuery
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryTariff
import com.telravia.mobile.model.order.OrderChanged
import com.telravia.mobile.model.orderby.OrderOrderBy
import com.telravia.mobile.model.other.Attachment
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.rx2.await

/**
 * The CRM's orders: lists, the order screen's loading and saving, statuses, sums and marking codes.
 * An order is sent as the input map of its editable fields (references by id or code); an edit
 * sends the order's id and only the fields that differ from the order as it was loaded.
 */
class OrderRepositoryImpl(
    private val appServiceProvider: AppServiceProvider,
    private val orderDraftRepository: OrderDraftRepository,
    private val settingsSharedPreferences: SharedPreferences,
) : OrderRepository {

    /**
     * The extra buffer of 16 lets tryEmit succeed without suspending while collectors lag. With no
     * subscriber, an event is simply lost. Once 16 events are waiting on a slow collector, tryEmit
     * returns false and further events are dropped.
     */
    private val _orderChangedFlow = MutableSharedFlow<OrderChanged>(extraBufferCapacity = 16)

    /** The orders this repository created, edited or deleted, as they happen. */
    val orderChangedFlow: SharedFlow<OrderChanged> = _orderChangedFlow.asSharedFlow()

    /**
     * The request runs only when the Single is subscribed. An order the CRM does not return
     * becomes an IllegalStateException, which the Single delivers as an error.
     */
    override fun getOrderSetById(id: String): Single<Order.Set1> = rxSingle {
        checkNotNull(appServiceProvider.get().order(OrderQuery(id)).order) { "No order $id" }
    }

    /**
     * after is the cursor to continue from and first is the page size; the Set3, Set5 and Set6
     * variants differ only in their query and the order fields they return.
     */
    override suspend fun ordersSet3(filter: OrderFilter?, after: String?, first: Int?): Connection<Order.Set3> =
        appServiceProvider.get().orders(OrdersQuery(after, first, filter)).orders

    override suspend fun ordersSet5(filter: OrderFilter?, after: String?, first: Int?): Connection<Order.Set5> =
        appServiceProvider.get().ordersSet5(OrdersSet5Query(after, first, filter)).orders

    override suspend fun ordersSet6(filter: OrderFilter?, after: String?, first: Int?): Connection<Order.Set6> =
        appServiceProvider.get().ordersSet6(com.telravia.mobile.data.webservice.graphql.query.order.OrdersSet6Query(after, first, filter)).orders

    /**
     * An empty search string is sent as null, so it does not filter, and a missing list in the
     * answer comes back empty.
     */
    override suspend fun integrationDeliveryDepartments(integrationModuleCode: String, storeId: String?, search: String?): List<com.telravia.mobile.model.integration.delivery.IntegrationDeliveryDepartment> =
        appServiceProvider.get().integrationDeliveryDepartments(
            com.telravia.mobile.data.webservice.graphql.query.order.IntegrationDeliveryDepartmentsQuery(integrationModuleCode, storeId, search?.takeIf(String::isNotEmpty))
        ).integrationDeliveryDepartments.orEmpty()

    override fun ordersTotalCount(filter: OrderFilter?): Single<Int> = rxSingle {
        appServiceProvider.get().ordersTotalCount(OrdersTotalCountQuery(filter)).ordersTotalCount
    }

    /** A draft kept for the chat customer of the order is done with once the order exists. */
    override suspend fun createOrder(order: Order.Set1): Order.Set1 {
        // The id key is removed because orderInput always includes it, null for a new order.
        val created = appServiceProvider.get().createOrder(CreateOrderMutation(orderInput(order) - "id")).createOrder.order
        // The draft is deleted only after the mutation has returned, so a failed creation leaves
        // the chat draft in place.
        order.mgCustomerId?.let { orderDraftRepository.delete(it) }
        // If the answer carries no id, no event is emitted.
        created.id?.let { _orderChangedFlow.tryEmit(OrderChanged.OrderCreated(it)) }
        return created
    }

    /**
     * Only the fields changed since prev are sent, plus the id; an order without an id fails the
     * Single before any request is made.
     */
    override fun editOrder(order: Order.Set1, prev: Order.Set1?): Single<Order.Set1> = rxSingle {
        appServiceProvider.get().editOrder(EditOrderMutation(editOrderInput(order, prev))).editOrder.order
            .also(::onOrderUpdated)
    }

    /**
     * The caller's input map is sent as it is, without comparing it to a loaded order.
     */
    override suspend fun editOrder(input: Map<String, Any?>): Order.Set1 =
        appServiceProvider.get().editOrder(EditOrderMutation(input)).editOrder.order.also(::onOrderUpdated)

    /**
     * The deletion event is emitted only when the CRM reports success; a false answer still
     * completes the Single, with false.
     */
    override fun deleteOrder(id: String): Single<Boolean> = rxSingle {
        appServiceProvider.get().deleteOrder(DeleteOrderMutation(id)).deleteOrder.success
            .also { deleted -> if (deleted) _orderChangedFlow.tryEmit(OrderChanged.OrderDeleted(id)) }
    }

    /**
     * The id is checked inside rxSingle, so an unsaved order surfaces as an error of the Single
     * rather than a thrown exception at call time.
     */
    override fun updateStatus(order: Order, status: Status, comment: String?): Single<Order.Set1> = rxSingle {
        val id = checkNotNull(order.id) { "The order is not saved" }
        appServiceProvider.get().updateOrderStatus(UpdateOrderStatusMutation(id, status.code, comment)).updateOrderStatus.order
            .also(::onOrderUpdated)
    }

    /**
     * The line's initialPrice is sent as its new price; a line without an id fails the Completable
     * without a request.
     */
    override fun updatePrice(orderProduct: OrderProduct): Completable = rxCompletable {
        val id = checkNotNull(orderProduct.id) { "The product line is not saved" }
        appServiceProvider.get().updateOrderProductPrice(UpdateOrderProductPriceMutation(id, orderProduct.initialPrice))
    }

    /**
     * Saved means there is an initial order and every field other than id equals its value there.
     * A new order, whose initialOrder is null, always counts as unsaved.
     */
    override fun isSavedInTermsOfEditOrder(order: Order.Set1, initialOrder: Order.Set1?): Boolean =
        initialOrder != null && changedFields(orderInput(order), orderInput(initialOrder)).isEmpty()

    /**
     * The whole order input is sent, and the CRM answers with the order carrying its recalculated
     * sums.
     */
    override fun calculateOrderSumsRx(order: Order.Set1, previousOrder: Order.Set1?): Single<Order.Set1> = rxSingle {
        appServiceProvider.get().calculateOrderSums(CalculateOrderSumsQuery(orderInput(order))).calculateOrderSums
    }

    /**
     * With no initial order, the whole input is used, id included. Otherwise only the differing
     * fields are used: if only phone changed, the map holds phone alone. They are wrapped with the
     * set holding id.
     */
    override fun calculateOrderSumsInputChangeSet(order: Order.Set1, initialOrder: Order.Set1?): FieldMetaMap {
        val input = orderInput(order)
        val changed = if (initialOrder == null) input else changedFields(input, orderInput(initialOrder))
        return FieldMetaMap(setOf("id"), changed)
    }

    /**
     * The CRM works out the available privilege types from the full order input.
     */
    override suspend fun calculateOrderDiscountPrivileges(order: Order.Set1): List<OrderPrivilegeType> =
        appServiceProvider.get().calculateOrderDiscountPrivileges(CalculateOrderDiscountPrivilegesQuery(orderInput(order)))
            .calculateOrderDiscountPrivileges

    /**
     * The caller's prepared field map is sent without changes.
     */
    override suspend fun calculateDimensions(input: FieldMetaMap): CalculateDimensionsPayload =
        appServiceProvider.get().calculateDimensions(CalculateDimensionsQuery(input.fieldMap)).calculateDimensions

    /** The account's site [id], for a new order on the site the user picked. */
    suspend fun site(id: String): Site? =
        appServiceProvider.get().sites(com.telravia.mobile.data.webservice.graphql.query.SitesQuery()).await().sites.firstOrNull { it.id == id }

    /**
     * The CRM picks the site from the customer or the chat customer; NewOrderCallable falls back
     * to this when no site id was given.
     */
    override suspend fun defaultSite(customerId: String?, mgCustomerId: String?): Site? =
        appServiceProvider.get().defaultSite(DefaultSiteQuery(customerId, mgCustomerId)).defaultSite

    /**
     * An order the CRM does not return, or one without an attachments list, counts as 0.
     */
    override suspend fun getAttachmentsCount(orderId: String): Int =
        appServiceProvider.get().orderAttachmentsCount(OrderAttachmentsCountQuery(orderId)).order?.attachments?.size ?: 0

    /** True unless the settings preferences hold the banner as hidden. */
    override fun isDeclaredValueBannerVisible(): Boolean =
        settingsSharedPreferences.getBoolean(KEY_DECLARED_VALUE_BANNER_VISIBLE, true)

    /**
     * Nothing in this class sets the flag back to true, so the banner stays hidden while the
     * preference is kept.
     */
    override fun hideDeclaredValueBanner() =
        settingsSharedPreferences.edit().putBoolean(KEY_DECLARED_VALUE_BANNER_VISIBLE, false).apply()

    /**
     * Same cursor paging as the order lists: after is the cursor and first is the page size.
     */
    override suspend fun orderHistory(filter: OrderHistoryFilter?, after: String?, first: Int?): Connection<OrderHistoryItemChangeStatus> =
        appServiceProvider.get().orderHistory(OrderHistoryQuery(after, first, filter)).orderHistory

    override suspend fun orderHistoryItems(filter: OrderHistoryFilter?, after: String?, first: Int?): Connection<com.telravia.mobile.model.order.history.OrderHistoryItem> =
        appServiceProvider.get().orderHistoryItems(com.telravia.mobile.data.webservice.graphql.query.order.OrderHistoryItemsQuery(after, first, filter)).orderHistory

    override suspend fun setGenericDeliveryExternalId(externalId: String, orderId: String): SuccessPayload =
        appServiceProvider.get().setGenericDeliveryExternalId(SetGenericDeliveryExternalIdMutation(externalId, orderId))
            .setGenericDeliveryExternalId

    /**
     * A marking code is added through the id of its order product line, but edited and deleted
     * through its own id.
     */
    override suspend fun addMarkingCode(orderProductId: String, code: String): OrderProductMarkingCode =
        appServiceProvider.get().addOrderProductMarkingCode(AddMarkingCodeMutation(orderProductId, code))
            .addOrderProductMarkingCode.markingCode

    override suspend fun editMarkingCode(id: String, code: String): OrderProductMarkingCode =
        appServiceProvider.get().editOrderProductMarkingCode(EditMarkingCodeMutation(id, code))
            .editOrderProductMarkingCode.markingCode

    /**
     * The answer is not read; only a failing call is noticed, through the exception it throws.
     */
    override suspend fun deleteMarkingCode(id: String) {
        appServiceProvider.get().deleteOrderProductMarkingCode(DeleteMarkingCodeMutation(id))
    }

    /**
     * orderBy accepts any list; only its OrderOrderBy elements reach the query.
     */
    override fun getOrders(
        filter: OrderFilter?,
        after: String?,
        query: String?,
        first: Int?,
        customFieldCodes: List<String>?,
        orderBy: List<*>?,
    ): Single<Connection<Order.Set2>> = rxSingle {
        // The search text is set on a copy of the filter, or on a new empty filter, so the
        // caller's filter object keeps its own text. For example, query "ab" with no filter sends
        // an OrderFilter whose text is "ab"; a null query sends the filter unchanged.
        val searchFilter = if (query == null) filter else (filter?.clone() ?: OrderFilter()).also { it.text = query }
        val orders = appServiceProvider.get().ordersSet2(OrdersSet2Query(after, first, searchFilter, orderBy?.filterIsInstance<OrderOrderBy>())).orders
        // A null list of codes leaves each order's custom fields as loaded.
        if (customFieldCodes == null) {
            orders
        } else {
            // The page is changed in place, and each order is replaced by a copy that keeps only
            // the custom fields whose codes are listed. An empty list of codes therefore leaves
            // every order with no custom fields.
            orders.also { page ->
                page.node = page.node?.mapTo(ArrayList()) { order ->
                    order.copy(customFields = order.customFields?.filter { it.code in customFieldCodes })
                }
            }
        }
    }

    /**
     * Another cursor-paged order list, differing only in the order fields it returns.
     */
    override suspend fun ordersSetChatMessage(filter: OrderFilter?, after: String?, first: Int?): Connection<Order.SetChatMessage> =
        appServiceProvider.get().ordersSetChatMessage(OrdersSetChatMessageQuery(after, first, filter)).orders

    /**
     * A missing node list in the answer comes back as an empty list.
     */
    override suspend fun orderAttachments(orderId: String): List<Attachment> =
        appServiceProvider.get().attachments(AttachmentsQuery(orderId = orderId)).attachments.node.orEmpty()

    /**
     * The tariff input is built from the order and sent as its field map.
     */
    override suspend fun integrationDeliveryTariffs(order: Order.Set1): List<IntegrationDeliveryTariff> =
        appServiceProvider.get().integrationDeliveryTariffs(
            IntegrationDeliveryTariffsQuery(IntegrationDeliveryTariffListInput(order).asFieldMetaMap().fieldMap)
        ).integrationDeliveryTariffs

    override suspend fun integrationDeliveryAutocomplete(
        filter: com.telravia.mobile.model.filter.IntegrationDeliveryAutocompleteFilter,
        after: String?,
        first: Int,
    ): Connection<com.telravia.mobile.model.data.ExtraDataValue.ExtraAutoCompleteValue> =
        appServiceProvider.get().integrationDeliveryAutocomplete(
            com.telravia.mobile.data.webservice.graphql.query.order.IntegrationDeliveryAutocompleteQuery(filter, after, first)
        ).integrationDeliveryAutocomplete

    /**
     * An order without an id emits nothing.
     */
    private fun onOrderUpdated(order: Order.Set1) {
        order.id?.let { _orderChangedFlow.tryEmit(OrderChanged.OrderUpdated(it)) }
    }

    /** The order's id and what differs from [prev] (everything when there is no loaded order). */
    private fun editOrderInput(order: Order.Set1, prev: Order.Set1?): Map<String, Any?> {
        // Every orderInput result has the same keys in the same order, so the comparison below
        // pairs each field with its own earlier value.
        val input = orderInput(order)
        val changed = if (prev == null) input else changedFields(input, orderInput(prev))
        // The id is added after the diff because changedFields always drops it. For example, an
        // edit that only changed the email sends email and id. An order without an id fails here.
        return changed + ("id" to checkNotNull(order.id) { "The order is not saved" })
    }

    /**
     * Each value is compared with equals to the initial map's value for the same key. Because
     * lists and maps are compared whole, a single changed product line resends the entire
     * orderProducts list.
     */
    private fun changedFields(input: Map<String, Any?>, initial: Map<String, Any?>): Map<String, Any?> =
        input.filter { (key, value) -> key != "id" && initial[key] != value }

    /** The fields of [order] that the CRM takes when an order is created or edited. */
    private fun orderInput(order: Order.Set1): Map<String, Any?> = linkedMapOf(
        "id" to order.id,
        "site" to order.site?.code,
        "status" to order.status?.code,
        "statusComment" to order.statusComment,
        "customerId" to order.customer?.id,
        "customerCorporateId" to order.customerCorporate?.id,
        "firstName" to order.firstName,
        "lastName" to order.lastName,
        "patronymic" to order.patronymic,
        "phone" to order.phone,
        "additionalPhone" to order.additionalPhone,
        "email" to order.email,
        "managerId" to order.manager?.id,
        "orderType" to order.orderType?.code,
        "orderMethodId" to order.orderMethod?.id,
        "deliveryTypeId" to order.deliveryType?.id,
        "deliveryAddress" to order.deliveryAddress,
        "deliveryCost" to order.deliveryCost,
        "deliveryNetCost" to order.deliveryNetCost,
        "deliveryDate" to order.deliveryDate?.toString(),
        "deliveryTime" to order.deliveryTime,
        "courierId" to order.courier?.id,
        "shipmentStore" to order.shipmentStore?.code,
        "shipmentDate" to order.shipmentDate?.toString(),
        "shipped" to order.shipped,
        "weight" to order.weight,
        "length" to order.length,
        "width" to order.width,
        "height" to order.height,
        "country" to order.country,
        "discountManualPercent" to order.discountManualPercent,
        "discountManualAmount" to order.discountManualAmount,
        "privilegeType" to order.privilegeType,
        "managerComment" to order.managerComment,
        "customerComment" to order.customerComment,
        "nickName" to order.nickName,
        // A multiple choice sends the codes of its elements, any other field its value.
        "customFields" to order.customFields?.associate { if (it.isMultiselectEnabled) it.code to it.dictionaryValue?.map { e -> e.code } else it.code to it.value },
        "payments" to order.payments?.map { payment ->
            mapOf(
                "id" to payment.id, "typeId" to payment.type?.id, "statusId" to payment.status?.id, "amount" to payment.amount,
                "amountManual" to payment.amountManual, "comment" to payment.comment, "paidAt" to payment.paidAt?.toString(),
            )
        },
        "orderProducts" to order.orderProducts?.node?.filter { !it.deleted }?.map { product ->
            mapOf(
                "id" to product.id,
                // A line added on the device is known by its local key until the CRM gives it an id.
                "localId" to product.identifier.takeIf { product.isLocallyCreated },
                "offerId" to product.offer.id,
                "quantity" to product.quantity,
                "initialPrice" to product.initialPrice,
                "comment" to product.comment,
                "basePurchasePrice" to product.basePurchasePrice,
                "discountManualAmount" to product.discountManualAmount,
                "discountManualPercent" to product.discountManualPercent,
            )
        },
        // What the app edits of an integrated delivery: the points, the payer, the tariff, the
        // packages, the declared values and the service's extra fields
        "integrationDeliveryData" to order.integrationDeliveryData?.let { data ->
            mapOf(
                "shipmentPoint" to data.shipmentPoint?.code,
                "pickupPoint" to data.pickupPoint?.code,
                "payerType" to data.payerType,
                "tariff" to data.tariff?.code,
                "packages" to data.packages?.map { pack ->
                    mapOf(
                        "id" to pack.id, "width" to pack.width, "height" to pack.height,
                        "length" to pack.length, "weight" to pack.weight, "items" to pack.items,
                    )
                },
                "itemsDeclaredValue" to data.itemsDeclaredValue,
                "extraData" to data.extraData,
            )
        },
    )

    private companion object {
        // The settings preferences store the banner flag under this key; when the key is absent,
        // the banner counts as visible.
        const val KEY_DECLARED_VALUE_BANNER_VISIBLE = "KEY_DECLARED_VALUE_BANNER_VISIBLE"
    }
}
