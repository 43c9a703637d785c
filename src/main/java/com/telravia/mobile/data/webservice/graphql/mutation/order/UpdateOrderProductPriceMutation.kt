/*
 * Builds a GraphQL mutation with the one field updateOrderProductPrice, whose
 * UpdateOrderProductPriceInput! object carries the order product id under id and the price under
 * initialPrice. MutationReflect receives Result's class together with the built query.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.model.success.SuccessPayload

/** Sets the price of an order's product line. */
class UpdateOrderProductPriceMutation(
    orderProductId: String,
    price: Money?,
) : MutationReflect<UpdateOrderProductPriceMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("updateOrderProductPrice").also { field ->
                field.input("UpdateOrderProductPriceInput!", mapOf("id" to orderProductId, "initialPrice" to price))
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // Moshi reads the response into this through a generated adapter, so the property must stay
    // named updateOrderProductPrice, after the selected field, or the key will not match.
    @JsonClass(generateAdapter = true)
    class Result(val updateOrderProductPrice: SuccessPayload) : Queryable
}
