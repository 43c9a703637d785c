package com.telravia.mobile.model.filter

import android.os.Parcelable
import com.telravia.mobile.model.delivery.DeliveryTariffType
import kotlinx.parcelize.Parcelize

/**
 * Which delivery tariffs to show: the one with [tariffCode] and those of [type]; a null field
 * matches every tariff.
 */
@Parcelize
data class TariffsFilter(
    var tariffCode: String?,
    var type: DeliveryTariffType?,
) : Parcelable
