@file:JvmName("QuantityKt")

package com.telravia.mobile.presentation.app.model.chats

import java.text.DecimalFormat

/**
 * How chat messages about orders show an item's quantity: whole amounts without a fraction, others
 * with up to three decimals (2 pcs, 1.5 kg), as the app's number inputs show them.
 */
@JvmField
val quantityFormat: DecimalFormat = DecimalFormat("0.###")
