/*
 * Previews the order's last messenger dialog as an order filter field. It is the only field here
 * that reads the context, the third lambda argument.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.core.okhttp3.getPreview
import com.telravia.mobile.R

/**
 * When getPreview returns null, an empty string is sent through toDashIfBlank with dashColor. The
 * fallback therefore goes through the same helper the other fields use.
 */
object MgLastDialogPreviewField : OrderFilterField(displayStringResId = R.string.orders_field_messenger_last_dialog,
                                                   customGroup = null,
                                                   sortableFiledName = null,
                                                   valueProvider = { order, _, context, _, _, dashColor ->
                                                       getPreview(order.mgLastDialog, context)
                                                           ?: toDashIfBlank("", dashColor, false)
                                                   })
