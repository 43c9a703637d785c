package com.telravia.mobile.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a second-factor code was sent: the [type] and the masked phone or address ([value]).
 */
@Parcelize
data class SecondFactorInfo(
    val type: SecondFactorType?,
    var value: String?,
) : Parcelable
