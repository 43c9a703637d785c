/*
 * Types the result of the add-wish mutation: MutationReflect is parameterized with Result, which
 * holds the returned SuccessPayload.
 */
package com.telravia.mobile.domain.webservice.graphql.mutation

import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.success.SuccessPayload
import com.squareup.moshi.JsonClass

class AddNewYearWishMutation(
    resultClass: Class<Result>,
    query: Query
) : MutationReflect<AddNewYearWishMutation.Result>(resultClass, query) {

    /**
     * Moshi reads this result through AddNewYearWishMutation_ResultJsonAdapter.
     */
    @JsonClass(generateAdapter = true)
    class Result(val addNewYearWish: SuccessPayload) : Queryable

}
