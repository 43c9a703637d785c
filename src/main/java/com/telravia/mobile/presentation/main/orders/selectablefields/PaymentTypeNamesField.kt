/*
 * Lists the distinct names of the order's payment types, separated by commas, as an order filter
 * field.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.R

/**
 * Null payments pass null to toDashIfBlank, while an empty list joins to an empty string.
 * toMutableSet removes repeats and keeps first-seen order, so payments typed Card, Cash, Card give
 * "Card, Cash". All types without a name collapse into one empty entry. The flag is always false.
 */
object PaymentTypeNamesField : OrderFilterField(displayStringResId = R.string.orders_field_payment_type,
                                                customGroup = null,
                                                sortableFiledName = null,
                                                valueProvider = { order, _, _, _, _, dashColor ->
                                                    toDashIfBlank(
                                                        order.payments
                                                            ?.map { paymentDTO -> paymentDTO.type?.name ?: "" }
                                                            ?.toMutableSet()
                                                            ?.toList()
                                                            ?.joinToString(", ", transform = { name -> name }),
                                                        dashColor,
                                                        false
                                                    )
                                                })
