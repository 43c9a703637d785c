/*
 * Holds a wish's required source and text, which NewYearWishInputJsonAdapter serializes.
 */
package com.telravia.mobile.domain.webservice.graphql.mutation.input

import com.telravia.mobile.model.newyear.NewYearWishSource
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class NewYearWishInput(
    val source: NewYearWishSource,
    val text: String
)
