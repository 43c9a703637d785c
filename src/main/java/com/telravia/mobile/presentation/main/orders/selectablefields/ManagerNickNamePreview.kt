/*
 * Shows the nickname of the order's manager, with a flag that marks managers who are not enabled.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.order.Order
import java.util.Locale
import kotlin.jvm.functions.Function6

internal object ManagerNickNamePreview : Function6<Order.Set2, String, Context, Locale, Boolean, ForegroundColorSpan, Any?> {

    override fun invoke(
        data: Order.Set2,
        defaultCurrencyCode: String,
        context: Context,
        locale: Locale,
        isFixedLengthPreview: Boolean,
        dashColor: ForegroundColorSpan
    ): CharSequence? {
        // The flag is true when manager is null or when enabled is false or null; only enabled ==
        // true gives false.
        return toDashIfBlank(data.manager?.nickName, dashColor, data.manager?.enabled != true)
    }
}
