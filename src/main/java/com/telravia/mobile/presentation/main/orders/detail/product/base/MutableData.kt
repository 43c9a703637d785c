package com.telravia.mobile.presentation.main.orders.detail.product.base

/**
 * A screen model holding data the user edits; [isDataTheSame] is false once the data differs
 * from what the screen opened with, so leaving asks before the changes are dropped.
 */
interface MutableData {
    fun isDataTheSame(): Boolean
}
