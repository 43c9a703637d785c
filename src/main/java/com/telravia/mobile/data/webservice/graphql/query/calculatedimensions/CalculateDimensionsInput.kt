package com.telravia.mobile.data.webservice.graphql.query.calculatedimensions

import com.telravia.field_map.presentable.FieldMapPresentable
import com.telravia.mobile.model.order.product.OrderProduct

/**
 * What the CRM is asked to calculate for an order's products: their total [weight], their package
 * [dimensions], or both.
 */
class CalculateDimensionsInput(
    val products: List<CalculateDimensionsProductInput>,
    val weight: Boolean,
    val dimensions: Boolean,
) : FieldMapPresentable {

    companion object {
        /** The weight and the dimensions of [products]. */
        fun mapWeightAndDimensions(products: List<OrderProduct>) = CalculateDimensionsInput(products.toInputs(), weight = true, dimensions = true)

        /** The weight of [products] only. */
        fun mapWeight(products: List<OrderProduct>) = CalculateDimensionsInput(products.toInputs(), weight = true, dimensions = false)

        /** The dimensions of [products] only. */
        fun mapDimensions(products: List<OrderProduct>) = CalculateDimensionsInput(products.toInputs(), weight = false, dimensions = true)

        private fun List<OrderProduct>.toInputs() = map { CalculateDimensionsProductInput(it.offer.id, it.quantity) }
    }
}

/** [quantity] of the offer [offerId]. */
class CalculateDimensionsProductInput(
    val offerId: String?,
    val quantity: Double,
) : FieldMapPresentable
