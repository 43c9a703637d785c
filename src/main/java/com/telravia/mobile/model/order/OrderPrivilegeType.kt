/*
 * Lists the kinds of privilege an order can carry. NONE is returned for unrecognised values
 * through getUnknownFallback, and the helpers treat NONE and null alike.
 */
package com.telravia.mobile.model.order

import android.os.Parcelable
import com.telravia.mobile.webservice.json.EnumWithUnknownFallback
import kotlinx.parcelize.Parcelize

@Parcelize
enum class OrderPrivilegeType : EnumWithUnknownFallback, Parcelable {
    LOYALTY_EVENT,

    LOYALTY_LEVEL,

    PERSONAL_DISCOUNT,

    NONE;

    override fun getUnknownFallback(): Enum<*> = NONE

    val isNone: Boolean get() = this == NONE

    companion object {
        fun OrderPrivilegeType?.isNoneOrNull() =
            this == null || this.isNone
    }
}
