package com.telravia.mobile.domain.interactor.company

import io.reactivex.functions.BiFunction

/**
 * The zip function of a product screen's load: [function] joins the product with its offers.
 * [classId] only tells the bindings apart.
 */
class OfferZipFunction<A : Any, B : Any, R : Any>(
    private val function: (A, B) -> R,
    @Suppress("unused") private val classId: Int,
) : BiFunction<A, B, R> {
    override fun apply(first: A, second: B): R = function(first, second)
}
