package com.telravia.mobile.data.webservice.graphql

import com.squareup.moshi.JsonClass

/** The envelope of a GraphQL response: `data` (kept as read) and `errors`. */
@JsonClass(generateAdapter = true)
class GraphQLResponse(
    val data: Any?,
    val errors: List<Error>?,
)
