package com.telravia.mobile.data.repository

import io.reactivex.functions.Function

/** A repository answer's mapping as an Rx mapper: [function] applied to each answer. [classId] only tells the bindings apart. */
class OffersAnswerMapper<T : Any, R : Any>(
    @Suppress("unused") private val classId: Int,
    private val function: (T) -> R,
) : Function<T, R> {
    override fun apply(value: T): R = function(value)
}
