package com.telravia.mobile.model.settings

import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.settings.MGSettings
import com.telravia.mobile.model.settings.demomode.SettingsDemoMode

/**
 * The account's settings as the CRM reports them.
 */
data class Settings(
    val allowLegalCustomer: SettingsYesNo?,
    val customerDiscountCardNumber: SettingsYesNo?,
    val customerPersonalDiscount: SettingsYesNo?,
    val dev: SettingsYesNo?,
    val deliveryTimeCustomRange: SettingsYesNo?,
    val deliveryTimeCustomValue: SettingsYesNo?,
    val deliveryTimeExactTime: SettingsYesNo?,
    val deliveryTimeRanges: List<SettingsDeliveryTimeRange>?,
    val displayInventorySpecification: SettingsYesNo?,
    val editReservePopupDeliveryNoteNumber: SettingsYesNo?,
    val editReservePopupInvoiceNumber: SettingsYesNo?,
    val editReservePopupShipmentDate: SettingsYesNo?,
    val editablePriceInOrder: SettingsEditablePriceInOrder?,
    val fullAddressFormat: SettingsYesNo?,
    val isFrozen: SettingsYesNo?,
    val orderDimensionsAutocalc: SettingsDimensionsAutocalc?,
    val orderProductQuantityIsFractional: SettingsYesNo?,
    val orderShowBaseProperties: List<String>?,
    val orderShowMobileProperties: List<String>?,
    val orderWeightAutocalc: SettingsYesNo?,
    val productFlagsFilter: SettingsYesNo?,
    val productManufacturerFilter: SettingsYesNo?,
    val productMarking: SettingsYesNo?,
    val productPriceFilter: SettingsYesNo?,
    val productStoreCityFilter: SettingsYesNo?,
    val productStoreFilter: SettingsYesNo?,
    val productStoreRegionFilter: SettingsYesNo?,
    val purchasePriceInOrder: SettingsPurchasePriceInOrder?,
    val showOrderDimensionBlock: SettingsYesNo?,
    val showReservePopupStorePhone: SettingsYesNo?,
    val tryParseOrderAddress: SettingsYesNo?,
    val useDelivery: SettingsYesNo?,
    val useReserve: SettingsYesNo?,
    val useStores: SettingsYesNo?,
    val version: String?,
    val domain: String?,
    val publicUrl: String?,
    val demoMode: SettingsDemoMode?,
    val mgSettings: MGSettings,
    val wabaMailingAvailable: Boolean,
    val weightAllowMilligrams: SettingsYesNo?,
) : Queryable {

    /**
     * The account's host name: the domain without scheme or path.
     */
    val host: String?
        get() = domain?.substringAfter("://")?.substringBefore('/')
}
