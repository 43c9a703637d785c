/*
 * Renders an order's delivery address as a single preview string. The deliveryAddress fields are
 * copied one by one into an OrderDeliveryAddress, which toStringHomeAddress formats. The result,
 * or null when there is no address, goes to toDashIfBlank with the dash colour and a false flag.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.app.utils.toStringHomeAddress
import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.OrderDeliveryAddress
import java.util.Locale
import kotlin.jvm.functions.Function6

internal object DeliveryAddressPreview : Function6<Order.Set2, String, Context, Locale, Boolean, ForegroundColorSpan, Any?> {

    override fun invoke(
        data: Order.Set2,
        defaultCurrencyCode: String,
        context: Context,
        locale: Locale,
        isFixedLengthPreview: Boolean,
        dashColor: ForegroundColorSpan
    ): CharSequence? {
        return toDashIfBlank(
            data.deliveryAddress?.run {
                // hasHouse is derived rather than copied: it is true when street or building is
                // non-null, so an address with only house set and both street and building null
                // gets false.
                toStringHomeAddress(
                    OrderDeliveryAddress(
                        street = this.street,
                        building = this.building,
                        house = this.house,
                        housing = this.housing,
                        flat = this.flat,
                        hasHouse = this.street != null || this.building != null,
                        block = this.block,
                        floor = this.floor,
                        text = this.text,
                    )
                )
            },
            dashColor, false
        )
    }
}
