package com.telravia.mobile.presentation.main.orders.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields
import java.util.Locale

/**
 * A field that an order's list row can show.
 *
 * [valueProvider] renders the field of an order from (order, default currency code, context,
 * locale, fixed-length preview, span of the dash and of inactive values).
 */
abstract class OrderFilterField(
    val displayStringResId: Int,
    val customGroup: GroupOFields?,
    val sortableFiledName: String?,
    val valueProvider: (Order.Set2, String, Context, Locale, Boolean, ForegroundColorSpan) -> CharSequence?,
)
