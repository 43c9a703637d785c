package com.telravia.mobile.data.webservice.graphql.query.input.filter.geo

import com.squareup.moshi.JsonClass

/** Page [page] (from 1) of the geo helper's entries, [limit] a page. */
@JsonClass(generateAdapter = true)
class GeoPaginationInput(val page: Int, val limit: Int)
