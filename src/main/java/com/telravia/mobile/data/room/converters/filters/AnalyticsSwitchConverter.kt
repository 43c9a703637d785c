package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.analytics.AnalyticsSwitch

/**
 * Stores one AnalyticsSwitch in a column as its kind and constant, e.g. "Order.MANAGER": the
 * switches are enum constants, which Moshi's polymorphic adapter can't wrap in a labelled object.
 */
@ProvidedTypeConverter
class AnalyticsSwitchConverter(moshi: Moshi) : AbstractConverter<AnalyticsSwitch>(moshi, AnalyticsSwitch::class, 0) {

    override fun objectToStringInternal(value: AnalyticsSwitch): String = "${value.javaClass.simpleName}.${(value as Enum<*>).name}"

    /** Null for a kind or constant this app version doesn't have. */
    override fun stringToObjectInternal(value: String): AnalyticsSwitch? =
        AnalyticsSwitch::class.sealedSubclasses.firstOrNull { it.simpleName == value.substringBefore('.') }
            ?.java?.enumConstants?.firstOrNull { (it as Enum<*>).name == value.substringAfter('.') }
}
