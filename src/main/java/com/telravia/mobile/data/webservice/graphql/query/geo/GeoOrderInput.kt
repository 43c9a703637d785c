package com.telravia.mobile.data.webservice.graphql.query.geo

import com.squareup.moshi.JsonClass

/** The geo helper's entries sorted by [field] in [direction]: by name, A to Z, unless told. */
@JsonClass(generateAdapter = true)
class GeoOrderInput(val field: String = "name", val direction: String = "ASC")
