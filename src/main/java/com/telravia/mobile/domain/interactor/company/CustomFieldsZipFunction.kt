package com.telravia.mobile.domain.interactor.company

import io.reactivex.functions.BiFunction

/**
 * The zip function of an edit screen's load: [function] joins the entity with the custom fields it
 * can have. [classId] only tells the bindings apart.
 */
class CustomFieldsZipFunction<A : Any, B : Any, R : Any>(
    private val function: (A, B) -> R,
    @Suppress("unused") private val classId: Int,
) : BiFunction<A, B, R> {
    override fun apply(first: A, second: B): R = function(first, second)
}
