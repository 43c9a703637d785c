/*
 * Shows the order's prepaid sum, formatted with the default currency code, as an order filter
 * field.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.app.utils.format
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.R

/**
 * A null prepaySum sends null to toDashIfBlank. The flag is true when prepaySum is null, when its
 * amount is null or when the amount is 0.0, so a zero prepayment is still formatted but has the
 * flag set.
 */
object PrepaySumField : OrderFilterField(displayStringResId = R.string.orders_field_prepay_summ,
                                         customGroup = null,
                                         sortableFiledName = null,
                                         valueProvider = { order, defaultCurrencyCode, _, _, _, dashColor ->
                                             toDashIfBlank(
                                                 order.prepaySum?.let { it.format(defaultCurrencyCode) },
                                                 dashColor,
                                                 (order.prepaySum?.amount ?: 0.0) == 0.0
                                             )
                                         })
