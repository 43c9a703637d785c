/*
 * Computes how much of the order total is still unpaid and shows it formatted with the default
 * currency code, the second lambda argument.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.app.utils.format
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.R
import java.math.BigDecimal

/**
 * Amounts are summed as BigDecimal and subtracted from totalSumm; null amounts and a null
 * totalSumm count as 0. Example: a total of 100.0 with payments of 30.0 and 25.5 gives 44.5, while
 * a single payment of 120.0 gives -20, which takeIf turns into 0.0. The toDashIfBlank flag is true
 * exactly when the remainder is 0.0.
 */
object PaymentRemainderField : OrderFilterField(displayStringResId = R.string.orders_field_payment_summ,
                                                customGroup = null,
                                                sortableFiledName = null,
                                                valueProvider = { order, defaultCurrencyCode, _, _, _, dashColor ->
                                                    // Unpaid part of the order total, never below zero
                                                    val remainder = order.payments.orEmpty()
                                                        .map { it.amount?.amount ?: 0.0 }
                                                        .map { BigDecimal.valueOf(it) }
                                                        .sumOf { it }
                                                        .let { BigDecimal.valueOf(order.totalSumm?.amount ?: 0.0).subtract(it) }
                                                        .takeIf { remainder -> remainder > BigDecimal.ZERO }
                                                        ?.toDouble() ?: 0.0
                                                    toDashIfBlank(
                                                        remainder.format(defaultCurrencyCode, 2),
                                                        dashColor,
                                                        remainder == 0.0
                                                    )
                                                })
