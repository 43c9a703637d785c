/*
 * Enumerates product kinds, returning UNKNOWN through EnumWithUnknownFallback, with two shortcut
 * checks for the PRODUCT and SERVICE cases.
 */
package com.telravia.mobile.model.product

import android.os.Parcelable
import com.telravia.mobile.webservice.json.EnumWithUnknownFallback
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ProductType : EnumWithUnknownFallback, Parcelable {
    PRODUCT, SERVICE, UNKNOWN;

    override fun getUnknownFallback(): Enum<*> = UNKNOWN

    val isProduct: Boolean
        get() = this == PRODUCT

    val isService: Boolean
        get() = this == SERVICE
}
