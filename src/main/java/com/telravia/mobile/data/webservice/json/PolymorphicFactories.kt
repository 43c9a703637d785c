/*
 * Holds Moshi polymorphic adapter factories for several sealed model hierarchies, each built once
 * when the object initialises. Every factory names the JSON key that carries the type label and
 * then goes through addSubtypes. That step registers each direct sealed subclass under its simple
 * name, so renaming a subclass changes the label it reads and writes.
 */
package com.telravia.mobile.data.webservice.json

import com.telravia.mobile.model.analytics.AnalyticsPeriod
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.model.customfield.CustomFieldValueElement
import com.telravia.mobile.model.mg.download.TransferStatus
import com.telravia.mobile.model.settings.SavedSettingsField
import com.telravia.mobile.model.settings.SavedSortingField
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlin.reflect.KClass

object PolymorphicFactories {
    
    @JvmField
    val customFieldValueElementFactory = addSubtypes(
        PolymorphicJsonAdapterFactory.of(CustomFieldValueElement::class.java, "CustomFieldValueElement"),
        CustomFieldValueElement::class
    )
    
    @JvmField
    val mgFileTransferStatusFactory = addSubtypes(
        PolymorphicJsonAdapterFactory.of(TransferStatus::class.java, "MgFileTransferStatus"),
        TransferStatus::class
    )
    
    /**
     * The label key is "SavedPreviewField", not the class name, so SavedSettingsField JSON must
     * carry its type under that key.
     */
    @JvmField
    val savedSettingsFieldFactory = addSubtypes(
        PolymorphicJsonAdapterFactory.of(SavedSettingsField::class.java, "SavedPreviewField"),
        SavedSettingsField::class
    )
    
    @JvmField
    val savedSortingFieldFactory = addSubtypes(
        PolymorphicJsonAdapterFactory.of(SavedSortingField::class.java, "SavedSortingField"),
        SavedSortingField::class
    )
    
    @JvmField
    val analyticsPeriodFactory = addSubtypes(
        PolymorphicJsonAdapterFactory.of(AnalyticsPeriod::class.java, "AnalyticsPeriod"),
        AnalyticsPeriod::class
    )
    
    @JvmField
    val analyticsSwitchFactory = addSubtypes(
        PolymorphicJsonAdapterFactory.of(AnalyticsSwitch::class.java, "AnalyticsSwitch"),
        AnalyticsSwitch::class
    )
    
    @JvmField
    val analyticsWidgetTypeFactory = addSubtypes(
        PolymorphicJsonAdapterFactory.of(AnalyticsWidget.Type::class.java, "AnalyticsWidgetType"),
        AnalyticsWidget.Type::class
    )
    
    // Registers every sealed subclass under its simple name as the type label
    @JvmStatic
    fun <T : Any> addSubtypes(factory: PolymorphicJsonAdapterFactory<T>, kClass: KClass<T>): PolymorphicJsonAdapterFactory<T> {
        // withSubtype returns a new factory and leaves the receiver unchanged, so result is
        // reassigned each time or earlier subtypes would be lost.
        var result: PolymorphicJsonAdapterFactory<T> = factory
        // sealedSubclasses lists only direct subclasses and is empty for a non-sealed class, which
        // leaves the factory without subtypes.
        kClass.sealedSubclasses.forEach { subclass ->
            result = result.withSubtype(subclass.java, subclass.simpleName)
        }
        return result
    }
}
