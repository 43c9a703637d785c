/*
 * Holds two queries, one for regions and one for cities, built the same way. Each converts its
 * filter to a field map, adds a pagination input and always sorts through GeoOrderInput's
 * defaults. The answer field is typed by an interface, and the QueryTypes annotation lists the two
 * concrete types it may arrive as.
 */
package com.telravia.mobile.data.webservice.graphql.query.geo

import com.squareup.moshi.JsonClass
import com.telravia.field_map.asFieldMetaMap
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.geo.GeoPaginationInput
import com.telravia.mobile.model.geohelper.GeoCityFilter
import com.telravia.mobile.model.geohelper.GeoListResponse
import com.telravia.mobile.model.geohelper.GeoRegionFilter
import com.telravia.mobile.model.geohelper.GeoResponse
import com.telravia.mobile.model.geohelper.GeoResponseInterface

/** A page of the geo helper's regions that [filter] matches, as GeoStreetsQuery asks for streets. */
class GeoRegionsQuery(
    filter: GeoRegionFilter?,
    geoPaginationInput: GeoPaginationInput?,
) : QueryReflect<GeoRegionsQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("geoRegions").apply {
            // The filter goes in as its field map run through filterNotNull rather than as the
            // object itself, and a null filter stays null.
            filter("GeoRegionFilter", filter?.asFieldMetaMap()?.filterNotNull())
            // Pagination is optional, and a null input is passed on as null.
            argument("pagination", "GeoPaginationInput", geoPaginationInput)
            // GeoOrderInput() keeps its defaults, field "name" and direction "ASC", so callers
            // cannot change the order.
            argument("order", "GeoOrderInput", GeoOrderInput())
        }.build()
    }, 0),
) {
    // geoRegions is typed as GeoResponseInterface. The annotation pairs GeoResponse and
    // GeoListResponse each with its GraphQL type name.
    @JsonClass(generateAdapter = true)
    class Result(
        @field:QueryTypes(
            QueryType(GeoResponse::class, "GeoResponse"),
            QueryType(GeoListResponse::class, "GeoListResponse"),
        )
        val geoRegions: GeoResponseInterface,
    ) : Queryable
}

/** A page of the geo helper's cities that [filter] matches. */
class GeoCitiesQuery(
    filter: GeoCityFilter?,
    geoPaginationInput: GeoPaginationInput?,
) : QueryReflect<GeoCitiesQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        /**
         * This is the same conversion as in GeoRegionsQuery, but under the GeoCityFilter type
         * name.
         */
        this += Field.Builder("geoCities").apply {
            filter("GeoCityFilter", filter?.asFieldMetaMap()?.filterNotNull())
            argument("pagination", "GeoPaginationInput", geoPaginationInput)
            // Cities are also always sorted by name ascending, through GeoOrderInput's defaults.
            argument("order", "GeoOrderInput", GeoOrderInput())
        }.build()
    }, 0),
) {
    // This lists the same two concrete types as GeoRegionsQuery.Result, so a change to one list
    // should be made to both.
    @JsonClass(generateAdapter = true)
    class Result(
        @field:QueryTypes(
            QueryType(GeoResponse::class, "GeoResponse"),
            QueryType(GeoListResponse::class, "GeoListResponse"),
        )
        val geoCities: GeoResponseInterface,
    ) : Queryable
}
