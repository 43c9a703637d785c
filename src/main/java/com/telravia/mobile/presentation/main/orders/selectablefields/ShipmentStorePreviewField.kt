/*
 * Turns an order's shipment store into preview text: the store's name goes to toDashIfBlank, with
 * the third flag set whenever the store is absent or its active field is not true, so a null
 * active value counts the same as false.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.order.Order
import java.util.Locale
import kotlin.jvm.functions.Function6

internal object ShipmentStorePreviewField :
    Function6<Order.Set2, String, Context, Locale, Boolean, ForegroundColorSpan, CharSequence> {
    override fun invoke(
        set: Order.Set2,
        currencyCode: String,
        context: Context,
        locale: Locale,
        isEditing: Boolean,
        foreground: ForegroundColorSpan,
    ): CharSequence {
        val store = set.shipmentStore?.name
        return toDashIfBlank(
            store,
            foreground,
            set.shipmentStore?.active != true
        )
    }
}
