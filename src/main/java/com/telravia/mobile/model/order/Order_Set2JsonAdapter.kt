/*
 * Converts Order.Set2 to and from JSON objects through Moshi. The constructor looks up one
 * delegate adapter for each distinct pair of property type and qualifier, and many properties
 * share a delegate. fromJson reads the object once, matches each key to an index in the options
 * table and stores the value in a local variable. It then passes those locals to the Order.Set2
 * constructor and rejects a missing or null id or communicationFlags. toJson writes all fifty
 * properties in the same order as the options table, and each value goes through the same delegate
 * used to read it.
 */
package com.telravia.mobile.model.order

import com.telravia.graphql_builder.meta.QueryType
import com.telravia.mobile.model.customer.AbstractCustomer
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.CustomerCorporate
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
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.model.other.SiteDTO
import com.telravia.mobile.model.user.User
import com.telravia.mobile.webservice.json.MaskablePhone
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.time.LocalDate
import java.time.LocalDateTime

import java.lang.reflect.Constructor

/**
 * Requires a Moshi instance that can resolve every delegate declared below. If any type and
 * qualifier pair has no registered adapter, Moshi throws while this constructor runs, not on the
 * first parse.
 */
internal class Order_Set2JsonAdapter(moshi: Moshi) : JsonAdapter<Order.Set2>() {

    /**
     * The position of each name here is the index that selectName returns, and the when in
     * fromJson is keyed on those indexes. For example, a new name inserted before "email" would
     * make email index 8, and its values would then go to the totalSumm branch. Any change to this
     * list must shift the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "actions",
        "additionalPhone",
        "availableStatuses",
        "number",
        "createdAt",
        "communicationFlags",
        "email",
        "totalSumm",
        "prepaySum",
        "lastName",
        "firstName",
        "patronymic",
        "call",
        "expired",
        "orderType",
        "manager",
        "phone",
        "status",
        "unionCustomer",
        "updateStateDate",
        "mgLastDialog",
        "summ",
        "orderProducts",
        "discountManualPercent",
        "discountManualAmount",
        "deliveryAddress",
        "deliveryTime",
        "deliveryDate",
        "deliveryCost",
        "deliveryNetCost",
        "deliveryType",
        "deliveryService",
        "length",
        "width",
        "height",
        "weight",
        "customerComment",
        "managerComment",
        "site",
        "orderMethod",
        "country",
        "attachments",
        "payments",
        "shipmentDate",
        "shipped",
        "shipmentStore",
        "source",
        "customFields",
        "externalId",
    )

    /**
     * This non-null String adapter is used only for id. The third argument is just a field name
     * that Moshi puts into lookup error messages, so the shared adapters below serve fields with
     * other names without any effect.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Types.newParameterizedType keeps the OrderAction element type. A plain List class literal
     * would lose that type to erasure, and the elements would not decode as OrderAction.
     */
    private val nullableListOfOrderActionAdapter: JsonAdapter<List<OrderAction>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OrderAction::class.java
            ), emptySet(), "actions"
        )

    /**
     * The MaskablePhone qualifier makes Moshi pick the adapter registered for Strings that carry
     * this annotation. The additionalPhone and phone fields both go through it, when reading and
     * when writing, so a change to that adapter affects both fields.
     */
    private val nullableStringAtMaskablePhoneAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            setOf(MaskablePhone()),
            "additionalPhone"
        )

    /**
     * Used only for the availableStatuses list. The single status field uses
     * nullableStatusSet1Adapter, which is declared separately.
     */
    private val nullableListOfSet1Adapter: JsonAdapter<List<Status.Set1>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Status.Set1::class.java
            ), emptySet(), "availableStatuses"
        )

    /**
     * Shared by number, email, lastName, firstName, patronymic, updateStateDate, customerComment,
     * managerComment, country and externalId. A JSON null is accepted for each of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "number")

    /**
     * Used only for createdAt. How the date text is parsed depends on whatever LocalDateTime
     * adapter the Moshi instance has registered.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    /**
     * The declared type is not nullable, but fromJson still checks the decoded value for null and
     * throws if it is.
     */
    private val orderCommunicationFlagsAdapter: JsonAdapter<OrderCommunicationFlags> =
        moshi.adapter(
            OrderCommunicationFlags::class.java, emptySet(),
            "communicationFlags"
        )

    /**
     * Shared by totalSumm and prepaySum, which use the Money type. summ and the other amounts use
     * MoneyDTO, declared further down.
     */
    private val nullableMoneyAdapter: JsonAdapter<Money?> =
        moshi.adapter(Money::class.java, emptySet(), "totalSumm")

    /**
     * javaObjectType asks for the boxed Boolean, so the value can be null instead of defaulting to
     * false. Shared by call, expired and shipped.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "call")

    private val nullableOrderTypeAdapter: JsonAdapter<OrderType?> =
        moshi.adapter(OrderType::class.java, emptySet(), "orderType")

    /**
     * Decodes User.Set1 for manager. Do not confuse it with nullableStatusSet1Adapter, which
     * decodes Status.Set1.
     */
    private val nullableSet1Adapter: JsonAdapter<`User`.Set1?> =
        moshi.adapter(User.Set1::class.java, emptySet(), "manager")

    private val nullableStatusSet1Adapter: JsonAdapter<Status.Set1?> =
        moshi.adapter(Status.Set1::class.java, emptySet(), "status")

    /**
     * Moshi matches the whole qualifier set. This set pairs Customer.ListItem with "Customer" and
     * CustomerCorporate.ListItem with "CustomerCorporate", and a registered factory has to accept
     * exactly this set. Adding or removing a QueryType therefore changes which adapter, if any, is
     * found.
     */
    private val nullableAbstractCustomerAtQueryTypeAtQueryTypeAdapter: JsonAdapter<AbstractCustomer?> =
        moshi.adapter(
            AbstractCustomer::class.java, setOf(
                QueryType(Customer.ListItem::class, "Customer"),
                QueryType(CustomerCorporate.ListItem::class, "CustomerCorporate"),
            ), "unionCustomer"
        )

    private val nullableMGLastDialogDTOAdapter: JsonAdapter<MGLastDialogDTO?> =
        moshi.adapter(
            MGLastDialogDTO::class.java, emptySet(),
            "mgLastDialog"
        )

    /**
     * Shared by summ, discountManualAmount, deliveryCost and deliveryNetCost.
     */
    private val nullableMoneyDTOAdapter: JsonAdapter<MoneyDTO?> =
        moshi.adapter(MoneyDTO::class.java, emptySet(), "summ")

    /**
     * The OrderProductDTO type argument is kept here so the nodes in the connection decode as that
     * type rather than as untyped maps.
     */
    private val nullableConnectionDTOOfOrderProductDTOAdapter: JsonAdapter<ConnectionDTO<OrderProductDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                ConnectionDTO::class.java,
                OrderProductDTO::class.java
            ), emptySet(), "orderProducts"
        )

    /**
     * Shared by discountManualPercent and weight. Both are read as boxed Double, so JSON null
     * stays null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "discountManualPercent")

    private val nullableOrderDeliveryAddressDTOAdapter: JsonAdapter<OrderDeliveryAddressDTO?> =
        moshi.adapter(
            OrderDeliveryAddressDTO::class.java, emptySet(),
            "deliveryAddress"
        )

    private val nullableTimeIntervalDTOAdapter: JsonAdapter<TimeIntervalDTO?> =
        moshi.adapter(TimeIntervalDTO::class.java, emptySet(), "deliveryTime")

    /**
     * Shared by deliveryDate and shipmentDate.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "deliveryDate")

    private val nullableDeliveryTypeDTOAdapter: JsonAdapter<DeliveryTypeDTO?> =
        moshi.adapter(DeliveryTypeDTO::class.java, emptySet(), "deliveryType")

    private val nullableDeliveryServiceDTOAdapter: JsonAdapter<DeliveryServiceDTO?> =
        moshi.adapter(
            DeliveryServiceDTO::class.java, emptySet(),
            "deliveryService"
        )

    /**
     * Shared by length, width and height. A JSON number that does not fit an Int makes the
     * delegate throw rather than truncate.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "length")

    private val nullableSiteDTOAdapter: JsonAdapter<SiteDTO?> =
        moshi.adapter(SiteDTO::class.java, emptySet(), "site")

    private val nullableOrderMethodDTOAdapter: JsonAdapter<OrderMethodDTO?> =
        moshi.adapter(OrderMethodDTO::class.java, emptySet(), "orderMethod")

    /**
     * Both attachments and payments keep their element types through parameterized list types,
     * like the actions list above.
     */
    private val nullableListOfAttachmentDTOAdapter: JsonAdapter<List<AttachmentDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AttachmentDTO::class.java
            ), emptySet(), "attachments"
        )

    private val nullableListOfPaymentDTOAdapter: JsonAdapter<List<PaymentDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PaymentDTO::class.java
            ), emptySet(), "payments"
        )

    private val nullableStoreDTOAdapter: JsonAdapter<StoreDTO?> =
        moshi.adapter(StoreDTO::class.java, emptySet(), "shipmentStore")

    private val nullableSourceDTOAdapter: JsonAdapter<SourceDTO?> =
        moshi.adapter(SourceDTO::class.java, emptySet(), "source")

    /**
     * Used only for customFields. The element type is kept so each entry decodes as
     * CustomFieldWithValueDTO.
     */
    private val nullableListOfCustomFieldWithValueDTOAdapter: JsonAdapter<List<CustomFieldWithValueDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CustomFieldWithValueDTO::class.java
            ), emptySet(), "customFields"
        )

    @Volatile
    private var constructorRef: Constructor<Order.Set2>? = null

    /**
     * The reader must be positioned at the start of a JSON object, otherwise beginObject throws.
     * The method consumes the whole object, including any unknown keys. Delegate failures
     * propagate unchanged, and nothing is returned partially built.
     */
    override fun fromJson(reader: JsonReader): Order.Set2 {
        // Every local starts as null, so a key missing from the JSON reaches the constructor as
        // null. Only id and communicationFlags are rejected afterwards. Declaring some locals
        // before beginObject and the rest after it makes no difference to the result.
        var availableStatuses: List<Status.Set1>? = null
        var email: String? = null
        var totalSumm: Money? = null
        var prepaySum: Money? = null
        var manager: `User`.Set1? = null
        var status: Status.Set1? = null
        var source: SourceDTO? = null
        var unionCustomer: AbstractCustomer? = null
        var orderType: OrderType? = null
        var summ: MoneyDTO? = null
        var deliveryType: DeliveryTypeDTO? = null
        var deliveryService: DeliveryServiceDTO? = null

        reader.beginObject()
        var id: String? = null
        var actions: List<OrderAction>? = null
        var additionalPhone: String? = null
        var number: String? = null
        var createdAt: LocalDateTime? = null
        var communicationFlags: OrderCommunicationFlags? = null
        var lastName: String? = null
        var firstName: String? = null
        var patronymic: String? = null
        var call: Boolean? = null
        var expired: Boolean? = null
        var phone: String? = null
        var updateStateDate: String? = null
        var mgLastDialog: MGLastDialogDTO? = null
        var orderProducts: ConnectionDTO<OrderProductDTO>? = null
        var discountManualPercent: Double? = null
        var discountManualAmount: MoneyDTO? = null
        var deliveryAddress: OrderDeliveryAddressDTO? = null
        var deliveryTime: TimeIntervalDTO? = null
        var deliveryDate: LocalDate? = null
        var deliveryCost: MoneyDTO? = null
        var deliveryNetCost: MoneyDTO? = null
        var length: Int? = null
        var width: Int? = null
        var height: Int? = null
        var weight: Double? = null
        var customerComment: String? = null
        var managerComment: String? = null
        var site: SiteDTO? = null
        var orderMethod: OrderMethodDTO? = null
        var country: String? = null
        var attachments: List<AttachmentDTO>? = null
        var payments: List<PaymentDTO>? = null
        var shipmentDate: LocalDate? = null
        var shipped: Boolean? = null
        var shipmentStore: StoreDTO? = null
        var customFields: List<CustomFieldWithValueDTO>? = null
        var externalId: String? = null
        // Keys may arrive in any order. If a key appears more than once, its last value wins,
        // because each branch simply overwrites the local.
        while (reader.hasNext()) {
            // selectName compares the next name against the prebuilt options table and returns its
            // index, or -1 if there is no match.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its value must both be skipped so the reader stays aligned on
                    // the next key. This lets extra server fields pass without failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null fails immediately here with unexpectedNull, which reports the
                    // reader's path. A key that is entirely absent is caught after endObject with
                    // missingProperty instead.
                    id = stringAdapter.fromJson(reader)
                    if (id == null)
                        throw Util.unexpectedNull("id", "id", reader)
                }

                // Nullable branches accept an explicit null, which also clears an earlier value
                // for a repeated key. For example, "email":"a" followed by "email":null leaves
                // email null.
                1 -> actions = nullableListOfOrderActionAdapter.fromJson(reader)
                2 -> additionalPhone = nullableStringAtMaskablePhoneAdapter.fromJson(reader)
                3 -> availableStatuses = nullableListOfSet1Adapter.fromJson(reader)
                4 -> number = nullableStringAdapter.fromJson(reader)
                5 -> createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
                6 -> {
                    // Follows the same rule as id: an explicit null fails here, and a missing key
                    // fails when the object is built.
                    communicationFlags = orderCommunicationFlagsAdapter.fromJson(reader)
                    if (communicationFlags == null)
                        throw Util.unexpectedNull(
                            "communicationFlags",
                            "communicationFlags",
                            reader
                        )
                }

                7 -> email = nullableStringAdapter.fromJson(reader)
                8 -> totalSumm = nullableMoneyAdapter.fromJson(reader)
                9 -> prepaySum = nullableMoneyAdapter.fromJson(reader)
                10 -> lastName = nullableStringAdapter.fromJson(reader)
                11 -> firstName = nullableStringAdapter.fromJson(reader)
                12 -> patronymic = nullableStringAdapter.fromJson(reader)
                13 -> call = nullableBooleanAdapter.fromJson(reader)
                14 -> expired = nullableBooleanAdapter.fromJson(reader)
                15 -> orderType = nullableOrderTypeAdapter.fromJson(reader)
                16 -> manager = nullableSet1Adapter.fromJson(reader)
                17 -> phone = nullableStringAtMaskablePhoneAdapter.fromJson(reader)
                18 -> status = nullableStatusSet1Adapter.fromJson(reader)
                // The result is whatever the qualifier-matched delegate produces for
                // AbstractCustomer, and it may be null.
                19 -> unionCustomer = nullableAbstractCustomerAtQueryTypeAtQueryTypeAdapter.fromJson(
                    reader
                )

                20 -> updateStateDate = nullableStringAdapter.fromJson(reader)
                21 -> mgLastDialog = nullableMGLastDialogDTOAdapter.fromJson(reader)
                22 -> summ = nullableMoneyDTOAdapter.fromJson(reader)
                23 -> orderProducts = nullableConnectionDTOOfOrderProductDTOAdapter.fromJson(reader)
                24 -> discountManualPercent = nullableDoubleAdapter.fromJson(reader)
                25 -> discountManualAmount = nullableMoneyDTOAdapter.fromJson(reader)
                26 -> deliveryAddress = nullableOrderDeliveryAddressDTOAdapter.fromJson(reader)
                27 -> deliveryTime = nullableTimeIntervalDTOAdapter.fromJson(reader)
                28 -> deliveryDate = nullableLocalDateAdapter.fromJson(reader)
                29 -> deliveryCost = nullableMoneyDTOAdapter.fromJson(reader)
                30 -> deliveryNetCost = nullableMoneyDTOAdapter.fromJson(reader)
                31 -> deliveryType = nullableDeliveryTypeDTOAdapter.fromJson(reader)
                32 -> deliveryService = nullableDeliveryServiceDTOAdapter.fromJson(reader)
                33 -> length = nullableIntAdapter.fromJson(reader)
                34 -> width = nullableIntAdapter.fromJson(reader)
                35 -> height = nullableIntAdapter.fromJson(reader)
                36 -> weight = nullableDoubleAdapter.fromJson(reader)
                37 -> customerComment = nullableStringAdapter.fromJson(reader)
                38 -> managerComment = nullableStringAdapter.fromJson(reader)
                39 -> site = nullableSiteDTOAdapter.fromJson(reader)
                40 -> orderMethod = nullableOrderMethodDTOAdapter.fromJson(reader)
                41 -> country = nullableStringAdapter.fromJson(reader)
                42 -> attachments = nullableListOfAttachmentDTOAdapter.fromJson(reader)
                43 -> payments = nullableListOfPaymentDTOAdapter.fromJson(reader)
                44 -> shipmentDate = nullableLocalDateAdapter.fromJson(reader)
                45 -> shipped = nullableBooleanAdapter.fromJson(reader)
                46 -> shipmentStore = nullableStoreDTOAdapter.fromJson(reader)
                47 -> source = nullableSourceDTOAdapter.fromJson(reader)
                48 -> customFields = nullableListOfCustomFieldWithValueDTOAdapter.fromJson(reader)
                49 -> externalId = nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace before the object is built, so a missingProperty error
        // reports the path after the whole object. The positional arguments that follow must match
        // the Order.Set2 constructor order exactly. Swapping two neighbours of the same type, such
        // as lastName and firstName, still compiles but exchanges their values silently.
        reader.endObject()
        // The two constructor parameters between mgLastDialog and summ keep their defaults.
        return Order.Set2(
            id ?: throw Util.missingProperty("id", "id", reader),
            actions, additionalPhone, availableStatuses, number, createdAt,
            communicationFlags ?: throw Util.missingProperty(
                "communicationFlags",
                "communicationFlags", reader
            ),
            email, totalSumm, prepaySum, lastName, firstName, patronymic, call, expired,
            orderType,
            manager, phone, status, unionCustomer, updateStateDate, mgLastDialog,
            summ = summ,
            orderProducts = orderProducts,
            discountManualPercent = discountManualPercent,
            discountManualAmount = discountManualAmount,
            deliveryAddress = deliveryAddress,
            deliveryTime = deliveryTime,
            deliveryDate = deliveryDate,
            deliveryCost = deliveryCost,
            deliveryNetCost = deliveryNetCost,
            deliveryType = deliveryType,
            deliveryService = deliveryService,
            length = length,
            width = width,
            height = height,
            weight = weight,
            customerComment = customerComment,
            managerComment = managerComment,
            site = site,
            orderMethod = orderMethod,
            country = country,
            attachments = attachments,
            payments = payments,
            shipmentDate = shipmentDate,
            shipped = shipped,
            shipmentStore = shipmentStore,
            source = source,
            customFields = customFields,
            externalId = externalId,
        )
    }

    /**
     * Writes a single JSON object with keys in the options order. The order of keys does not
     * matter to fromJson, but tests that compare output text will depend on it.
     */
    override fun toJson(writer: JsonWriter, value_: Order.Set2?) {
        // This adapter refuses a null root value. Nullable use needs a wrapper that writes JSON
        // null itself.
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every name is written even when its value is null. Delegates write null through the
        // writer, and whether the name then appears in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        // id comes from a non-null property, so this non-null adapter always receives a value.
        stringAdapter.toJson(writer, value_.id)
        writer.name("actions")
        nullableListOfOrderActionAdapter.toJson(writer, value_.actions)
        writer.name("additionalPhone")
        // additionalPhone and phone are both written through the MaskablePhone-qualified adapter,
        // so that adapter controls their output form.
        nullableStringAtMaskablePhoneAdapter.toJson(writer, value_.additionalPhone)
        writer.name("availableStatuses")
        nullableListOfSet1Adapter.toJson(writer, value_.availableStatuses)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("createdAt")
        nullableLocalDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("communicationFlags")
        // communicationFlags is written with the non-null adapter, matching the rule on the read
        // side that it cannot be null.
        orderCommunicationFlagsAdapter.toJson(writer, value_.communicationFlags)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("totalSumm")
        nullableMoneyAdapter.toJson(writer, value_.totalSumm)
        writer.name("prepaySum")
        nullableMoneyAdapter.toJson(writer, value_.prepaySum)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("patronymic")
        nullableStringAdapter.toJson(writer, value_.patronymic)
        writer.name("call")
        nullableBooleanAdapter.toJson(writer, value_.call)
        writer.name("expired")
        nullableBooleanAdapter.toJson(writer, value_.expired)
        writer.name("orderType")
        nullableOrderTypeAdapter.toJson(writer, value_.orderType)
        writer.name("manager")
        nullableSet1Adapter.toJson(writer, value_.manager)
        writer.name("phone")
        nullableStringAtMaskablePhoneAdapter.toJson(writer, value_.phone)
        writer.name("status")
        nullableStatusSet1Adapter.toJson(writer, value_.status)
        writer.name("unionCustomer")
        // The qualifier-matched delegate decides how each concrete customer type is written.
        nullableAbstractCustomerAtQueryTypeAtQueryTypeAdapter.toJson(writer, value_.unionCustomer)
        writer.name("updateStateDate")
        nullableStringAdapter.toJson(writer, value_.updateStateDate)
        writer.name("mgLastDialog")
        nullableMGLastDialogDTOAdapter.toJson(writer, value_.mgLastDialog)
        writer.name("summ")
        // All four MoneyDTO amounts share one delegate, so they are written in the same form.
        nullableMoneyDTOAdapter.toJson(writer, value_.summ)
        writer.name("orderProducts")
        nullableConnectionDTOOfOrderProductDTOAdapter.toJson(writer, value_.orderProducts)
        writer.name("discountManualPercent")
        nullableDoubleAdapter.toJson(writer, value_.discountManualPercent)
        writer.name("discountManualAmount")
        nullableMoneyDTOAdapter.toJson(writer, value_.discountManualAmount)
        writer.name("deliveryAddress")
        nullableOrderDeliveryAddressDTOAdapter.toJson(writer, value_.deliveryAddress)
        writer.name("deliveryTime")
        nullableTimeIntervalDTOAdapter.toJson(writer, value_.deliveryTime)
        writer.name("deliveryDate")
        nullableLocalDateAdapter.toJson(writer, value_.deliveryDate)
        writer.name("deliveryCost")
        nullableMoneyDTOAdapter.toJson(writer, value_.deliveryCost)
        writer.name("deliveryNetCost")
        nullableMoneyDTOAdapter.toJson(writer, value_.deliveryNetCost)
        writer.name("deliveryType")
        nullableDeliveryTypeDTOAdapter.toJson(writer, value_.deliveryType)
        writer.name("deliveryService")
        nullableDeliveryServiceDTOAdapter.toJson(writer, value_.deliveryService)
        writer.name("length")
        // length, width and height are written as integers through the shared boxed Int adapter.
        nullableIntAdapter.toJson(writer, value_.length)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.name("weight")
        nullableDoubleAdapter.toJson(writer, value_.weight)
        writer.name("customerComment")
        nullableStringAdapter.toJson(writer, value_.customerComment)
        writer.name("managerComment")
        nullableStringAdapter.toJson(writer, value_.managerComment)
        writer.name("site")
        nullableSiteDTOAdapter.toJson(writer, value_.site)
        writer.name("orderMethod")
        nullableOrderMethodDTOAdapter.toJson(writer, value_.orderMethod)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("attachments")
        nullableListOfAttachmentDTOAdapter.toJson(writer, value_.attachments)
        writer.name("payments")
        nullableListOfPaymentDTOAdapter.toJson(writer, value_.payments)
        writer.name("shipmentDate")
        nullableLocalDateAdapter.toJson(writer, value_.shipmentDate)
        writer.name("shipped")
        nullableBooleanAdapter.toJson(writer, value_.shipped)
        writer.name("shipmentStore")
        nullableStoreDTOAdapter.toJson(writer, value_.shipmentStore)
        writer.name("source")
        nullableSourceDTOAdapter.toJson(writer, value_.source)
        writer.name("customFields")
        nullableListOfCustomFieldWithValueDTOAdapter.toJson(writer, value_.customFields)
        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value_.externalId)
        // Closes the object. Callers must not write anything else into this object scope after
        // toJson returns.
        writer.endObject()
    }

    /**
     * This label is what printing the adapter shows, for example when Moshi reports which adapter
     * failed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Order.Set2)"
}
