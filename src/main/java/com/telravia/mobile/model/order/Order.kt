package com.telravia.mobile.model.order

import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.QueryType
import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.HasCustomFieldList
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.customer.AbstractCustomer
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue
import com.telravia.mobile.model.order.calculate.CalculateDimensionsPayload
import com.telravia.mobile.model.order.courier.Courier
import com.telravia.mobile.model.order.delivery.DeliveryType
import com.telravia.mobile.model.order.delivery.TimeInterval
import com.telravia.mobile.model.order.dto.AttachmentDTO
import com.telravia.mobile.model.order.dto.ConnectionDTO
import com.telravia.mobile.model.order.dto.CustomFieldWithValueDTO
import com.telravia.mobile.model.order.dto.DeliveryServiceDTO
import com.telravia.mobile.model.order.dto.DeliveryTypeDTO
import com.telravia.mobile.model.order.dto.MGLastDialogDTO
import com.telravia.mobile.model.order.dto.MoneyDTO
import com.telravia.mobile.model.order.dto.OrderDeliveryAddressDTO
import com.telravia.mobile.model.order.dto.OrderMethodDTO
import com.telravia.mobile.model.order.dto.OrderProductDTO
import com.telravia.mobile.model.order.dto.PaymentDTO
import com.telravia.mobile.model.order.dto.SourceDTO
import com.telravia.mobile.model.order.dto.StoreDTO
import com.telravia.mobile.model.order.dto.TimeIntervalDTO
import com.telravia.mobile.model.order.history.Source
import com.telravia.mobile.model.order.payment.Payment
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.other.Attachment
import com.telravia.mobile.model.other.Contragent
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.other.SiteDTO
import com.telravia.mobile.model.store.Store
import com.telravia.mobile.model.user.User
import com.telravia.mobile.model.filter.Constraint
import kotlinx.parcelize.IgnoredOnParcel
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryData
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * An order. The nested sets are the projections the app queries.
 */
sealed class Order : Queryable, Parcelable {
    abstract val id: String?

    /**
     * The whole order, as the order screen shows and edits it. An order not saved yet has no id.
     * [onChangedListener] is told about edits of its custom field values.
     */
    @Parcelize
    data class Set1(
        override var id: String? = null,
        var number: String? = null,
        var externalId: String? = null,
        var createdAt: LocalDateTime? = null,
        var actions: List<OrderAction>? = null,
        var site: Site? = null,
        var status: Status.Set1? = null,
        var availableStatuses: List<Status.Set1>? = null,
        var statusComment: String? = null,
        var customer: Customer.Set1? = null,
        var customerCorporate: CustomerCorporate.Set1? = null,
        var contragent: Contragent? = null,
        @QueryTypes(QueryType(Customer.ListItem::class, "Customer"), QueryType(CustomerCorporate.ListItem::class, "CustomerCorporate"))
        var unionCustomer: AbstractCustomer.Set1? = null,
        var customerChanged: Boolean = false,
        var firstName: String? = null,
        var lastName: String? = null,
        var patronymic: String? = null,
        var phone: String? = null,
        var additionalPhone: String? = null,
        var email: String? = null,
        var manager: User.Set1? = null,
        var orderType: OrderType? = null,
        var orderMethod: OrderMethod? = null,
        var orderCommunicationFlags: OrderCommunicationFlags? = null,
        var orderProducts: Connection<OrderProduct>? = null,
        var payments: MutableList<Payment.Set1>? = null,
        var deliveryType: DeliveryType.Set1? = null,
        var deliveryAddress: OrderDeliveryAddress? = null,
        var deliveryCost: Money? = null,
        var deliveryNetCost: Money? = null,
        var deliveryCostIsManual: Boolean = false,
        var deliveryNetCostIsManual: Boolean = false,
        var deliveryDate: LocalDate? = null,
        var deliveryTime: TimeInterval? = null,
        var courier: Courier? = null,
        var shipmentStore: Store? = null,
        var shipmentDate: LocalDate? = null,
        var shipped: Boolean? = null,
        var weight: Double? = null,
        var calculateDimensions: CalculateDimensionsPayload? = null,
        var length: Int? = null,
        var width: Int? = null,
        var height: Int? = null,
        var country: String? = null,
        override var customFields: List<CustomFieldWithSingleValue>? = null,
        var mgLastDialog: MGLastDialogDTO? = null,
        var mgDialogId: String? = null,
        var mgCustomerId: String? = null,
        var totalSumm: Money? = null,
        var prepaySum: Money? = null,
        var summaryDiscount: Money? = null,
        var summaryWeight: Double? = null,
        var discountAutoEnabled: Boolean? = null,
        var summaryDiscounts: String? = null,
        var discountAuto: String? = null,
        var discountManualPercent: Double? = null,
        var discountManualAmount: Money? = null,
        var privilegeType: String? = null,
        var call: Boolean? = null,
        var expired: Boolean? = null,
        var source: Source? = null,
        var managerComment: String? = null,
        var customerComment: String? = null,
        var attachments: List<Attachment.Id>? = null,
        var integrationDeliveryData: IntegrationDeliveryData? = null,
        /** When the order last changed on the CRM; an edit sends it back. */
        var updateStateDate: String? = null,
        /** The company name of a corporate order with no corporate customer attached. */
        var nickName: String? = null,
    ) : Order(), HasCustomFieldList {

        @IgnoredOnParcel
        @Transient
        var onChangedListener: (() -> Unit)? = null

        fun isLocallyCreated(): Boolean = id == null

        /** True while the order is not saved yet (it has no id). */
        @IgnoredOnParcel
        val isLocallyCreated: Boolean
            @JvmName("getIsLocallyCreated") get() = id == null

        /** The order by id and number only. */
        fun toOrderIdNumber(): Set4 = Set4(id, number, updateStateDate)

        /**
         * The order as the order list shows it. The order must be saved; its list-only fields
         * (the DTO projections) stay unset.
         */
        fun toSet2(): Set2 = Set2(
            id = checkNotNull(id) { "The order is not saved" },
            actions = actions,
            additionalPhone = additionalPhone,
            availableStatuses = availableStatuses,
            number = number,
            createdAt = createdAt,
            communicationFlags = orderCommunicationFlags ?: OrderCommunicationFlags(false, false),
            email = email,
            totalSumm = totalSumm,
            prepaySum = prepaySum,
            lastName = lastName,
            firstName = firstName,
            patronymic = patronymic,
            call = call,
            expired = expired,
            orderType = orderType,
            manager = manager,
            phone = phone,
            status = status,
            unionCustomer = unionCustomer,
            updateStateDate = updateStateDate,
            mgLastDialog = mgLastDialog,
            discountManualPercent = discountManualPercent,
            deliveryDate = deliveryDate,
            length = length,
            width = width,
            height = height,
            weight = weight,
            customerComment = customerComment,
            managerComment = managerComment,
            country = country,
            shipmentDate = shipmentDate,
            shipped = shipped,
            externalId = externalId,
        )

        /** True unless the server's list of allowed actions leaves [action] out. */
        fun isActionAllowed(action: OrderAction): Boolean = actions?.contains(action) ?: true

        /** The status belongs to a group that ends the order: complete or cancelled. */
        val isFinalStatus: Boolean get() = status?.group?.code in FINAL_STATUS_GROUP_CODES

        /** The order is in the status "complete". */
        val isCompleted: Boolean get() = status?.code == STATUS_COMPLETE

        /** The order waits for the courier (status "ready-for-delivery"). */
        val isReadyForDelivery: Boolean get() = status?.code == STATUS_READY_FOR_DELIVERY

        /** The order waits to be picked up by the customer (status "ready-for-self-delivery"). */
        val isReadyForSelfDelivery: Boolean get() = status?.code == STATUS_READY_FOR_SELF_DELIVERY

        /** The order reached the customer (status "delivered"). */
        val isDelivered: Boolean get() = status?.code == STATUS_DELIVERED

        /** The task condition "belongs to this order"; the order must be saved. */
        fun toOrderIdNode(): Constraint.Node = Constraint.Node.OrderId(checkNotNull(id) { "The order is not saved" })

        /** True when the order names a corporate customer. */
        fun isCustomerCorporateAttached(): Boolean = customerCorporate != null

        /** The phone numbers of the order that are set. */
        val phoneList: List<String> get() = listOfNotNull(phone, additionalPhone).filter { it.isNotBlank() }

        /** The product lines that are not deleted and whose status does not cancel them. */
        fun getNotCanceledProductList(): List<OrderProduct> =
            orderProducts?.node.orEmpty().filter { !it.deleted && it.status?.cancelStatus != true }

        /** The line with the given [OrderProduct.identifier]. */
        fun getOrderProduct(identifier: String): OrderProduct? =
            orderProducts?.node?.firstOrNull { it.identifier == identifier }

        override fun setCustomFieldValue(code: String?, value: String?) {
            super.setCustomFieldValue(code, value)
            onChangedListener?.invoke()
        }

        override fun setDictionaryValue(code: String, elements: List<Extra>) {
            super.setDictionaryValue(code, elements)
            onChangedListener?.invoke()
        }

        override fun clearCustomFieldValue(code: String) {
            super.clearCustomFieldValue(code)
            onChangedListener?.invoke()
        }

        /**
         * A deep copy (edits of the copy never reach this order), holding [customFields].
         */
        fun clone(customFields: List<CustomFieldWithSingleValue>? = this.customFields): Set1 {
            val parcel = Parcel.obtain()
            try {
                writeToParcel(parcel, 0)
                parcel.setDataPosition(0)
                @Suppress("UNCHECKED_CAST")
                val creator = Set1::class.java.getField("CREATOR").get(null) as Parcelable.Creator<Set1>
                return creator.createFromParcel(parcel).also { it.customFields = customFields }
            } finally {
                parcel.recycle()
            }
        }
    }

    /** An order as the order list shows it, with the fields its preview settings can show. */
    @Parcelize
    data class Set2(
        override val id: String,
        val actions: List<OrderAction>?,
        val additionalPhone: String?,
        val availableStatuses: List<Status.Set1>?,
        val number: String?,
        val createdAt: LocalDateTime?,
        val communicationFlags: OrderCommunicationFlags,
        val email: String?,
        val totalSumm: Money?,
        val prepaySum: Money?,
        val lastName: String?,
        val firstName: String?,
        val patronymic: String?,
        val call: Boolean?,
        val expired: Boolean?,
        val orderType: OrderType?,
        val manager: User.Set1?,
        val phone: String?,
        val status: Status.Set1?,
        @QueryTypes(QueryType(Customer.ListItem::class, "Customer"), QueryType(CustomerCorporate.ListItem::class, "CustomerCorporate"))
        val unionCustomer: AbstractCustomer?,
        val updateStateDate: String?,
        val mgLastDialog: MGLastDialogDTO?,
        val summ: MoneyDTO? = null,
        val orderProducts: ConnectionDTO<OrderProductDTO>? = null,
        val discountManualPercent: Double? = null,
        val discountManualAmount: MoneyDTO? = null,
        val deliveryAddress: OrderDeliveryAddressDTO? = null,
        val deliveryTime: TimeIntervalDTO? = null,
        val deliveryDate: LocalDate? = null,
        val deliveryCost: MoneyDTO? = null,
        val deliveryNetCost: MoneyDTO? = null,
        val deliveryType: DeliveryTypeDTO? = null,
        val deliveryService: DeliveryServiceDTO? = null,
        val length: Int? = null,
        val width: Int? = null,
        val height: Int? = null,
        val weight: Double? = null,
        val customerComment: String? = null,
        val managerComment: String? = null,
        val site: SiteDTO? = null,
        val orderMethod: OrderMethodDTO? = null,
        val country: String? = null,
        val attachments: List<AttachmentDTO>? = null,
        val payments: List<PaymentDTO>? = null,
        val shipmentDate: LocalDate? = null,
        val shipped: Boolean? = null,
        val shipmentStore: StoreDTO? = null,
        val source: SourceDTO? = null,
        val customFields: List<CustomFieldWithValueDTO>? = null,
        val externalId: String? = null,
    ) : Order() {

        /** True unless the server's list of allowed actions leaves [action] out. */
        fun isActionAllowed(action: OrderAction): Boolean = actions?.contains(action) ?: true

        /** The phone numbers of the order that are set. */
        val phoneList: List<String> get() = listOfNotNull(phone, additionalPhone).filter { it.isNotBlank() }

        /** The order by id and number only. */
        fun toOrderIdNumber(): Set4 = Set4(id, number, updateStateDate)
    }

    /** An order by number, sum and marks. */
    @Parcelize
    data class Set3(
        override val id: String?,
        val number: String?,
        val createdAt: LocalDateTime?,
        val totalSumm: Money?,
        val prepaySum: Money?,
        val call: Boolean?,
        val expired: Boolean?,
        val status: Status.Set1?,
    ) : Order()

    /** An order by number, with the date of its last change. */
    @Parcelize
    data class Set4(
        override val id: String?,
        val number: String?,
        val updateStateDate: String?,
    ) : Order()

    /** An order with its payments, as payment links list it. */
    @Parcelize
    data class Set5(
        override val id: String,
        val number: String?,
        val createdAt: LocalDateTime?,
        val totalSumm: Money?,
        val prepaySum: Money?,
        val call: Boolean?,
        val expired: Boolean?,
        val status: Status.Set1?,
        val payments: List<Payment.Set3>?,
    ) : Order()

    /** An order with its delivery address and time, as the delivery route lists it. */
    @Parcelize
    data class Set6(
        override val id: String,
        val number: String?,
        val createdAt: LocalDateTime?,
        val deliveryTime: TimeInterval?,
        val totalSumm: Money?,
        val prepaySum: Money?,
        val call: Boolean?,
        val expired: Boolean?,
        val status: Status.Set1?,
        val deliveryAddress: OrderDeliveryAddress?,
    ) : Order()

    /** An order by number with its customer's name. */
    @Parcelize
    data class Set7(
        override val id: String,
        val number: String?,
        val createdAt: LocalDateTime?,
        val totalSumm: Money?,
        @QueryTypes(QueryType(Customer.Set4::class, "Customer"), QueryType(CustomerCorporate.Set4::class, "CustomerCorporate"))
        val unionCustomer: AbstractCustomer.Name?,
    ) : Order()

    /** An order as a chat message about it shows it. */
    @Parcelize
    data class SetChatMessage(
        override val id: String,
        val createdAt: LocalDateTime?,
        val deliveryType: DeliveryType.Set1?,
        val deliveryAddress: OrderDeliveryAddress?,
        val deliveryCost: Money,
        val number: String?,
        val orderProducts: Connection<OrderProduct>?,
        val status: Status.Set1?,
        val payments: List<Payment.Set1>,
        val prepaySum: Money?,
        val totalSumm: Money?,
        val call: Boolean?,
        val expired: Boolean?,
    ) : Order() {

        /** The product lines that are not deleted and whose status does not cancel them. */
        fun getNotCanceledProductList(): List<OrderProduct> =
            orderProducts?.node.orEmpty().filter { !it.deleted && it.status?.cancelStatus != true }
    }

    /** Only the id of an order. */
    @Parcelize
    data class Id(override val id: String) : Order()

    /** Only the phones of an order and of its customer. */
    @Parcelize
    data class Phones(
        override val id: String,
        val additionalPhone: String?,
        val phone: String?,
        val customer: Customer.Phones?,
    ) : Order() {
        companion object {
            /** The phones of a list order: the list row carries no phones of its customer. */
            fun from(order: Set2): Phones = Phones(order.id, order.additionalPhone, order.phone, null)
        }
    }

    /** Only the payments of an order. */
    @Parcelize
    data class Payments(
        val payments: MutableList<Payment.Set1>? = mutableListOf(),
    ) : Queryable, Parcelable

    /** Only the attachments of an order. */
    @Parcelize
    data class Attachments(
        val attachments: List<Attachment>?,
    ) : Queryable, Parcelable

    /** Only the attachment ids of an order, as counted on lists. */
    @Parcelize
    data class AttachmentsCount(
        val attachments: List<Attachment.Id>?,
    ) : Queryable, Parcelable
}

/** The status group codes that end an order (the built-in groups StatusGroupKt draws). */
private val FINAL_STATUS_GROUP_CODES = setOf("complete", "cancel")
private const val STATUS_COMPLETE = "complete"
private const val STATUS_READY_FOR_DELIVERY = "ready-for-delivery"
private const val STATUS_READY_FOR_SELF_DELIVERY = "ready-for-self-delivery"
private const val STATUS_DELIVERED = "delivered"
