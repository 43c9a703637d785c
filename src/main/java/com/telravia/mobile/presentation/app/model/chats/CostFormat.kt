@file:JvmName("CostKt")

package com.telravia.mobile.presentation.app.model.chats

import com.telravia.mobile.model.mg.chat.Cost
import com.telravia.mobile.presentation.app.utils.format

/**
 * An amount of a chat message (an order's total, discount or delivery, a product's price) in its
 * currency, as the app formats money; null when the message carries none.
 */
fun Cost?.format(): String? = this?.let { it.value.toDouble().format(it.currency) }
