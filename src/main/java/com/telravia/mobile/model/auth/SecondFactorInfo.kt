package com.telravia.mobile.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A second-factor code's sending: whether it went by SMS ([smsSent]) or e-mail ([emailSent]), the
 * seconds before another can be asked for, the [type] of the code and the masked phone or address
 * ([value]) it went to.
 */
@Parcelize
data class SecondFactorInfo(
    val smsSent: Boolean,
    val emailSent: Boolean,
    val secondsLeft: Long?,
    val type: SecondFactorType?,
    var value: String?,
) : Parcelable
