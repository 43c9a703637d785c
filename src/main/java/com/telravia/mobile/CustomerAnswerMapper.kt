package com.telravia.mobile

import io.reactivex.functions.Function

/**
 * A repository answer's mapping as an Rx mapper, as the customer repository's Rx calls
 * (RepositoryCallable) hand it to SingleMap: [function] applied to each answer.
 * [classId] only tells the bindings apart.
 */
class CustomerAnswerMapper<T : Any, R>(
    @Suppress("unused") private val classId: Int,
    private val function: (T) -> R,
) : Function<T, R> {
    override fun apply(value: T): R = function(value)
}
