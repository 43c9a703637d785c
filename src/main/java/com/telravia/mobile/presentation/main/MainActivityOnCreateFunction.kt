/*
 * Wraps MainActivity.onBottomViewHeightChanged as a no-argument function reference bound to the
 * receiver. Every classId calls the same method, and a receiver that is not a MainActivity throws
 * on invoke.
 */
package com.telravia.mobile.presentation.main

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class MainActivityOnCreateFunction(
    private val classId: Int,
    private val receiver: Any
) : FunctionReferenceImpl(
    0, receiver, MainActivity::class.java,
    "onBottomViewHeightChanged",
    "onBottomViewHeightChanged()V", 0
), Function0<Any?> {
    override fun invoke() = when (this.classId) {
        0 -> (this.receiver as MainActivity).onBottomViewHeightChanged()
        1 -> (this.receiver as MainActivity).onBottomViewHeightChanged()
        else -> (this.receiver as MainActivity).onBottomViewHeightChanged()
    }
}
