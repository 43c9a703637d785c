/*
 * Converts a Settings object to and from a JSON object with Moshi, using one fixed list of 41 key
 * names. Reading walks the object key by key and matches each key to its position in the options
 * table. It sends the value to the adapter for that field's type and keeps the results in local
 * variables. After the object closes, those variables are passed to the Settings constructor.
 * Writing emits the same keys in the same order, one child adapter per field type. Only mgSettings
 * and wabaMailingAvailable must be present and non-null; every other field may be absent or null.
 */
package com.telravia.mobile.model.settings

import com.telravia.mobile.model.mg.settings.MGSettings
import com.telravia.mobile.model.settings.demomode.SettingsDemoMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The adapter holds no per-call state, so one instance can serve any number of reads and writes;
 * all child adapters are resolved once from the supplied Moshi when the adapter is built.
 */
class SettingsJsonAdapter(moshi: Moshi) : JsonAdapter<Settings>() {

    /**
     * Key positions in this list are the numbers fromJson switches on: "allowLegalCustomer" is 0,
     * "version" is 34, "mgSettings" is 38 and "weightAllowMilligrams" is 40. Inserting, removing
     * or reordering a name without renumbering the when branches sends values to the wrong fields.
     * Matching is exact, so a key differing only in case counts as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "allowLegalCustomer",
        "customerDiscountCardNumber",
        "customerPersonalDiscount",
        "dev",
        "deliveryTimeCustomRange",
        "deliveryTimeCustomValue",
        "deliveryTimeExactTime",
        "deliveryTimeRanges",
        "displayInventorySpecification",
        "editReservePopupDeliveryNoteNumber",
        "editReservePopupInvoiceNumber",
        "editReservePopupShipmentDate",
        "editablePriceInOrder",
        "fullAddressFormat",
        "isFrozen",
        "orderDimensionsAutocalc",
        "orderProductQuantityIsFractional",
        "orderShowBaseProperties",
        "orderShowMobileProperties",
        "orderWeightAutocalc",
        "productFlagsFilter",
        "productManufacturerFilter",
        "productMarking",
        "productPriceFilter",
        "productStoreCityFilter",
        "productStoreFilter",
        "productStoreRegionFilter",
        "purchasePriceInOrder",
        "showOrderDimensionBlock",
        "showReservePopupStorePhone",
        "tryParseOrderAddress",
        "useDelivery",
        "useReserve",
        "useStores",
        "version",
        "domain",
        "publicUrl",
        "demoMode",
        "mgSettings",
        "wabaMailingAvailable",
        "weightAllowMilligrams"
    )

    /**
     * One adapter instance is shared by every SettingsYesNo field, 32 of the 41. The last argument
     * only names a field in Moshi's lookup errors, so "allowLegalCustomer" labels it even when it
     * reads another key.
     */
    private val nullableSettingsYesNoAdapter: JsonAdapter<SettingsYesNo?> =
        moshi.adapter(SettingsYesNo::class.java, emptySet(), "allowLegalCustomer")

    /**
     * The type is built at runtime with Types.newParameterizedType because
     * List<SettingsDeliveryTimeRange> loses its element type at runtime; without it, Moshi could
     * not pick the element adapter.
     */
    private val nullableListOfSettingsDeliveryTimeRangeAdapter: JsonAdapter<List<SettingsDeliveryTimeRange>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SettingsDeliveryTimeRange::class.java
            ), emptySet(), "deliveryTimeRanges"
        )

    private val nullableSettingsEditablePriceInOrderAdapter: JsonAdapter<SettingsEditablePriceInOrder?> =
        moshi.adapter(
            SettingsEditablePriceInOrder::class.java, emptySet(), "editablePriceInOrder"
        )

    private val nullableSettingsDimensionsAutocalcAdapter: JsonAdapter<SettingsDimensionsAutocalc?> =
        moshi.adapter(
            SettingsDimensionsAutocalc::class.java, emptySet(), "orderDimensionsAutocalc"
        )

    /**
     * Shared by orderShowBaseProperties and orderShowMobileProperties, so a change to it affects
     * both lists.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "orderShowBaseProperties"
        )

    private val nullableSettingsPurchasePriceInOrderAdapter: JsonAdapter<SettingsPurchasePriceInOrder?> =
        moshi.adapter(
            SettingsPurchasePriceInOrder::class.java, emptySet(), "purchasePriceInOrder"
        )

    /**
     * Shared by version, domain and publicUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "version")

    private val nullableSettingsDemoModeAdapter: JsonAdapter<SettingsDemoMode?> =
        moshi.adapter(SettingsDemoMode::class.java, emptySet(), "demoMode")

    /**
     * The declared type is nullable, so fromJson may hand back null for mgSettings; the read path
     * checks this itself because Settings requires a non-null value.
     */
    private val mGSettingsAdapter: JsonAdapter<MGSettings?> =
        moshi.adapter(MGSettings::class.java, emptySet(), "mgSettings")

    /**
     * Requested through javaPrimitiveType, which asks for the primitive boolean adapter rather
     * than the boxed one. In toJson, the non-null Boolean from Settings is passed through it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "wabaMailingAvailable")

    /**
     * The 30 passed to buildString is only a starting capacity. It equals the final length: 21
     * characters for the prefix, 8 for "Settings" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("Settings")
        append(")")
    }


    /**
     * Expects the reader to be at the start of a JSON object and leaves it just past the matching
     * end. If any key repeats, the last value read for it wins. An exception from a child adapter
     * or from the required-field checks leaves the reader partway through the object.
     */
    override fun fromJson(reader: JsonReader): Settings {
        // Each local starts as null, meaning "not seen". For the optional fields, an absent key
        // and an explicit JSON null give the same result; only the two required fields tell the
        // two cases apart below.
        var allowLegalCustomer: SettingsYesNo? = null
        var customerDiscountCardNumber: SettingsYesNo? = null
        var customerPersonalDiscount: SettingsYesNo? = null
        var dev: SettingsYesNo? = null
        var deliveryTimeCustomRange: SettingsYesNo? = null
        var deliveryTimeCustomValue: SettingsYesNo? = null
        var deliveryTimeExactTime: SettingsYesNo? = null
        var deliveryTimeRanges: List<SettingsDeliveryTimeRange>? = null
        var displayInventorySpecification: SettingsYesNo? = null
        var editReservePopupDeliveryNoteNumber: SettingsYesNo? = null
        var editReservePopupInvoiceNumber: SettingsYesNo? = null
        var editReservePopupShipmentDate: SettingsYesNo? = null
        var editablePriceInOrder: SettingsEditablePriceInOrder? = null
        var fullAddressFormat: SettingsYesNo? = null
        var isFrozen: SettingsYesNo? = null
        var orderDimensionsAutocalc: SettingsDimensionsAutocalc? = null
        var orderProductQuantityIsFractional: SettingsYesNo? = null
        var orderShowBaseProperties: List<String>? = null
        var orderShowMobileProperties: List<String>? = null
        var orderWeightAutocalc: SettingsYesNo? = null
        var productFlagsFilter: SettingsYesNo? = null
        var productManufacturerFilter: SettingsYesNo? = null
        var productMarking: SettingsYesNo? = null
        var productPriceFilter: SettingsYesNo? = null
        var productStoreCityFilter: SettingsYesNo? = null
        var productStoreFilter: SettingsYesNo? = null
        var productStoreRegionFilter: SettingsYesNo? = null
        var purchasePriceInOrder: SettingsPurchasePriceInOrder? = null
        var showOrderDimensionBlock: SettingsYesNo? = null
        var showReservePopupStorePhone: SettingsYesNo? = null
        var tryParseOrderAddress: SettingsYesNo? = null
        var useDelivery: SettingsYesNo? = null
        var useReserve: SettingsYesNo? = null
        var useStores: SettingsYesNo? = null
        var version: String? = null
        var domain: String? = null
        var publicUrl: String? = null
        var demoMode: SettingsDemoMode? = null
        var mgSettings: MGSettings? = null
        var wabaMailingAvailable: Boolean? = null
        var weightAllowMilligrams: SettingsYesNo? = null


        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key with the prepared options. It returns that key's
            // index, or -1 when the key is not in the table, and the when below dispatches on that
            // number.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is consumed together with its whole value, including
                    // nested objects or arrays. This lets the server add new keys without breaking
                    // older readers.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> allowLegalCustomer = nullableSettingsYesNoAdapter.fromJson(reader)

                1 -> customerDiscountCardNumber = nullableSettingsYesNoAdapter.fromJson(reader)

                2 -> customerPersonalDiscount = nullableSettingsYesNoAdapter.fromJson(reader)

                3 -> dev = nullableSettingsYesNoAdapter.fromJson(reader)

                4 -> deliveryTimeCustomRange = nullableSettingsYesNoAdapter.fromJson(reader)

                5 -> deliveryTimeCustomValue = nullableSettingsYesNoAdapter.fromJson(reader)

                6 -> deliveryTimeExactTime = nullableSettingsYesNoAdapter.fromJson(reader)

                7 -> deliveryTimeRanges = nullableListOfSettingsDeliveryTimeRangeAdapter.fromJson(reader)

                8 -> displayInventorySpecification = nullableSettingsYesNoAdapter.fromJson(reader)

                9 -> editReservePopupDeliveryNoteNumber = nullableSettingsYesNoAdapter.fromJson(reader)

                10 -> editReservePopupInvoiceNumber = nullableSettingsYesNoAdapter.fromJson(reader)

                11 -> editReservePopupShipmentDate = nullableSettingsYesNoAdapter.fromJson(reader)

                12 -> editablePriceInOrder = nullableSettingsEditablePriceInOrderAdapter.fromJson(reader)

                13 -> fullAddressFormat = nullableSettingsYesNoAdapter.fromJson(reader)

                14 -> isFrozen = nullableSettingsYesNoAdapter.fromJson(reader)

                15 -> orderDimensionsAutocalc = nullableSettingsDimensionsAutocalcAdapter.fromJson(reader)

                16 -> orderProductQuantityIsFractional = nullableSettingsYesNoAdapter.fromJson(reader)

                17 -> orderShowBaseProperties = nullableListOfStringAdapter.fromJson(reader)

                18 -> orderShowMobileProperties = nullableListOfStringAdapter.fromJson(reader)

                19 -> orderWeightAutocalc = nullableSettingsYesNoAdapter.fromJson(reader)

                20 -> productFlagsFilter = nullableSettingsYesNoAdapter.fromJson(reader)

                21 -> productManufacturerFilter = nullableSettingsYesNoAdapter.fromJson(reader)

                22 -> productMarking = nullableSettingsYesNoAdapter.fromJson(reader)

                23 -> productPriceFilter = nullableSettingsYesNoAdapter.fromJson(reader)

                24 -> productStoreCityFilter = nullableSettingsYesNoAdapter.fromJson(reader)

                25 -> productStoreFilter = nullableSettingsYesNoAdapter.fromJson(reader)

                26 -> productStoreRegionFilter = nullableSettingsYesNoAdapter.fromJson(reader)

                27 -> purchasePriceInOrder = nullableSettingsPurchasePriceInOrderAdapter.fromJson(reader)

                28 -> showOrderDimensionBlock = nullableSettingsYesNoAdapter.fromJson(reader)

                29 -> showReservePopupStorePhone = nullableSettingsYesNoAdapter.fromJson(reader)

                30 -> tryParseOrderAddress = nullableSettingsYesNoAdapter.fromJson(reader)

                31 -> useDelivery = nullableSettingsYesNoAdapter.fromJson(reader)

                32 -> useReserve = nullableSettingsYesNoAdapter.fromJson(reader)

                33 -> useStores = nullableSettingsYesNoAdapter.fromJson(reader)

                34 -> version = nullableStringAdapter.fromJson(reader)

                35 -> domain = nullableStringAdapter.fromJson(reader)

                36 -> publicUrl = nullableStringAdapter.fromJson(reader)

                37 -> demoMode = nullableSettingsDemoModeAdapter.fromJson(reader)

                // An explicit null for mgSettings stops parsing at once with an unexpected-null
                // error naming the field. The missing-key error is raised only later, after the
                // object closes.
                38 -> {
                    mgSettings = mGSettingsAdapter.fromJson(reader)
                    mgSettings ?: throw Util.unexpectedNull("mgSettings", "mgSettings", reader)
                }

                // Same rule as mgSettings: a JSON null for this key fails the read instead of
                // leaving the flag unset.
                39 -> {
                    wabaMailingAvailable = booleanAdapter.fromJson(reader)
                    wabaMailingAvailable ?: throw Util.unexpectedNull(
                        "wabaMailingAvailable",
                        "wabaMailingAvailable",
                        reader
                    )
                }

                40 -> weightAllowMilligrams = nullableSettingsYesNoAdapter.fromJson(reader)
            }
        }
        // Must follow the loop so the closing brace is consumed. A reader reused for an enclosing
        // array or object then continues from the next token.
        reader.endObject()

        // Reached with a null only when the key never appeared, because an explicit null already
        // threw inside the loop. For example, an empty object {} fails here on mgSettings before
        // wabaMailingAvailable is checked.
        mgSettings ?: throw Util.missingProperty("mgSettings", "mgSettings", reader)
        wabaMailingAvailable
            ?: throw Util.missingProperty("wabaMailingAvailable", "wabaMailingAvailable", reader)

        // The !! on the two required fields cannot fail at this point, because the checks just
        // above throw for null. Optional fields are passed through as read, so absent keys arrive
        // as null, not as Settings defaults.
        return Settings(
            allowLegalCustomer = allowLegalCustomer,
            customerDiscountCardNumber = customerDiscountCardNumber,
            customerPersonalDiscount = customerPersonalDiscount,
            dev = dev,
            deliveryTimeCustomRange = deliveryTimeCustomRange,
            deliveryTimeCustomValue = deliveryTimeCustomValue,
            deliveryTimeExactTime = deliveryTimeExactTime,
            deliveryTimeRanges = deliveryTimeRanges,
            displayInventorySpecification = displayInventorySpecification,
            editReservePopupDeliveryNoteNumber = editReservePopupDeliveryNoteNumber,
            editReservePopupInvoiceNumber = editReservePopupInvoiceNumber,
            editReservePopupShipmentDate = editReservePopupShipmentDate,
            editablePriceInOrder = editablePriceInOrder,
            fullAddressFormat = fullAddressFormat,
            isFrozen = isFrozen,
            orderDimensionsAutocalc = orderDimensionsAutocalc,
            orderProductQuantityIsFractional = orderProductQuantityIsFractional,
            orderShowBaseProperties = orderShowBaseProperties,
            orderShowMobileProperties = orderShowMobileProperties,
            orderWeightAutocalc = orderWeightAutocalc,
            productFlagsFilter = productFlagsFilter,
            productManufacturerFilter = productManufacturerFilter,
            productMarking = productMarking,
            productPriceFilter = productPriceFilter,
            productStoreCityFilter = productStoreCityFilter,
            productStoreFilter = productStoreFilter,
            productStoreRegionFilter = productStoreRegionFilter,
            purchasePriceInOrder = purchasePriceInOrder,
            showOrderDimensionBlock = showOrderDimensionBlock,
            showReservePopupStorePhone = showReservePopupStorePhone,
            tryParseOrderAddress = tryParseOrderAddress,
            useDelivery = useDelivery,
            useReserve = useReserve,
            useStores = useStores,
            version = version,
            domain = domain,
            publicUrl = publicUrl,
            demoMode = demoMode,
            mgSettings = mgSettings!!,
            wabaMailingAvailable = wabaMailingAvailable!!,
            weightAllowMilligrams = weightAllowMilligrams
        )

    }

    /**
     * A null Settings is rejected outright rather than written as JSON null. Callers that need to
     * write a nullable value must wrap this adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: Settings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written, null or not, in the same order as the options table. Null
        // optional fields are handed to their child adapters like any other value; whether a null
        // then appears in the output depends on those adapters and on the writer's settings.
        writer.beginObject()

        writer.name("allowLegalCustomer")
        nullableSettingsYesNoAdapter.toJson(writer, value_.allowLegalCustomer)

        writer.name("customerDiscountCardNumber")
        nullableSettingsYesNoAdapter.toJson(writer, value_.customerDiscountCardNumber)

        writer.name("customerPersonalDiscount")
        nullableSettingsYesNoAdapter.toJson(writer, value_.customerPersonalDiscount)

        writer.name("dev")
        nullableSettingsYesNoAdapter.toJson(writer, value_.dev)

        writer.name("deliveryTimeCustomRange")
        nullableSettingsYesNoAdapter.toJson(writer, value_.deliveryTimeCustomRange)

        writer.name("deliveryTimeCustomValue")
        nullableSettingsYesNoAdapter.toJson(writer, value_.deliveryTimeCustomValue)

        writer.name("deliveryTimeExactTime")
        nullableSettingsYesNoAdapter.toJson(writer, value_.deliveryTimeExactTime)

        writer.name("deliveryTimeRanges")
        nullableListOfSettingsDeliveryTimeRangeAdapter.toJson(writer, value_.deliveryTimeRanges)

        writer.name("displayInventorySpecification")
        nullableSettingsYesNoAdapter.toJson(writer, value_.displayInventorySpecification)

        writer.name("editReservePopupDeliveryNoteNumber")
        nullableSettingsYesNoAdapter.toJson(writer, value_.editReservePopupDeliveryNoteNumber)

        writer.name("editReservePopupInvoiceNumber")
        nullableSettingsYesNoAdapter.toJson(writer, value_.editReservePopupInvoiceNumber)

        writer.name("editReservePopupShipmentDate")
        nullableSettingsYesNoAdapter.toJson(writer, value_.editReservePopupShipmentDate)

        writer.name("editablePriceInOrder")
        nullableSettingsEditablePriceInOrderAdapter.toJson(writer, value_.editablePriceInOrder)

        writer.name("fullAddressFormat")
        nullableSettingsYesNoAdapter.toJson(writer, value_.fullAddressFormat)

        writer.name("isFrozen")
        nullableSettingsYesNoAdapter.toJson(writer, value_.isFrozen)

        writer.name("orderDimensionsAutocalc")
        nullableSettingsDimensionsAutocalcAdapter.toJson(writer, value_.orderDimensionsAutocalc)

        writer.name("orderProductQuantityIsFractional")
        nullableSettingsYesNoAdapter.toJson(writer, value_.orderProductQuantityIsFractional)

        writer.name("orderShowBaseProperties")
        nullableListOfStringAdapter.toJson(writer, value_.orderShowBaseProperties)

        writer.name("orderShowMobileProperties")
        nullableListOfStringAdapter.toJson(writer, value_.orderShowMobileProperties)

        writer.name("orderWeightAutocalc")
        nullableSettingsYesNoAdapter.toJson(writer, value_.orderWeightAutocalc)

        writer.name("productFlagsFilter")
        nullableSettingsYesNoAdapter.toJson(writer, value_.productFlagsFilter)

        writer.name("productManufacturerFilter")
        nullableSettingsYesNoAdapter.toJson(writer, value_.productManufacturerFilter)

        writer.name("productMarking")
        nullableSettingsYesNoAdapter.toJson(writer, value_.productMarking)

        writer.name("productPriceFilter")
        nullableSettingsYesNoAdapter.toJson(writer, value_.productPriceFilter)

        writer.name("productStoreCityFilter")
        nullableSettingsYesNoAdapter.toJson(writer, value_.productStoreCityFilter)

        writer.name("productStoreFilter")
        nullableSettingsYesNoAdapter.toJson(writer, value_.productStoreFilter)

        writer.name("productStoreRegionFilter")
        nullableSettingsYesNoAdapter.toJson(writer, value_.productStoreRegionFilter)

        writer.name("purchasePriceInOrder")
        nullableSettingsPurchasePriceInOrderAdapter.toJson(writer, value_.purchasePriceInOrder)

        writer.name("showOrderDimensionBlock")
        nullableSettingsYesNoAdapter.toJson(writer, value_.showOrderDimensionBlock)

        writer.name("showReservePopupStorePhone")
        nullableSettingsYesNoAdapter.toJson(writer, value_.showReservePopupStorePhone)

        writer.name("tryParseOrderAddress")
        nullableSettingsYesNoAdapter.toJson(writer, value_.tryParseOrderAddress)

        writer.name("useDelivery")
        nullableSettingsYesNoAdapter.toJson(writer, value_.useDelivery)

        writer.name("useReserve")
        nullableSettingsYesNoAdapter.toJson(writer, value_.useReserve)

        writer.name("useStores")
        nullableSettingsYesNoAdapter.toJson(writer, value_.useStores)

        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)

        writer.name("domain")
        nullableStringAdapter.toJson(writer, value_.domain)

        writer.name("publicUrl")
        nullableStringAdapter.toJson(writer, value_.publicUrl)

        writer.name("demoMode")
        nullableSettingsDemoModeAdapter.toJson(writer, value_.demoMode)

        // The required fields need no null handling here, because a Settings instance can only
        // hold non-null values for them.
        writer.name("mgSettings")
        mGSettingsAdapter.toJson(writer, value_.mgSettings)

        // The Boolean is passed through the primitive boolean adapter fetched above. A true or
        // false is written as a bare JSON literal, never as a string.
        writer.name("wabaMailingAvailable")
        booleanAdapter.toJson(writer, value_.wabaMailingAvailable)

        writer.name("weightAllowMilligrams")
        nullableSettingsYesNoAdapter.toJson(writer, value_.weightAllowMilligrams)

        // Closes the object opened by beginObject. Every name written in between is followed by
        // exactly one value, which the writer needs for the object to close cleanly.
        writer.endObject()
    }
}
