/*
 * Builds the GraphQL request for the geoStreets field and declares the shape its answer is parsed
 * into. The companion's buildQuery assembles one selection carrying three arguments: a filter made
 * from the street filter's fields, the pagination input, and a fresh GeoOrderInput. The
 * constructor then passes that query, together with Result's class, to QueryReflect. Result's only
 * property is typed as the shared response interface, and its annotation lists the two concrete
 * classes it may hold.
 */
package com.telravia.mobile.data.webservice.graphql.query.geo

import com.telravia.field_map.asFieldMetaMap
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.geo.GeoPaginationInput
import com.telravia.mobile.model.geohelper.GeoListResponse
import com.telravia.mobile.model.geohelper.GeoResponse
import com.telravia.mobile.model.geohelper.GeoResponseInterface
import com.telravia.mobile.model.geohelper.GeoStreetsFilter
import com.squareup.moshi.JsonClass

class GeoStreetsQuery(
    filter: GeoStreetsFilter?,
    geoPaginationInput: GeoPaginationInput?
) : QueryReflect<GeoStreetsQuery.Result>(
        Result::class.java,
        buildQuery(filter, geoPaginationInput)
    ) {

    /**
     * The QueryTypes annotation pairs GeoResponse and GeoListResponse with their type names.
     * geoStreets is declared only as GeoResponseInterface, so this list is the one place that
     * names the concrete classes it can be read as.
     */
    @JsonClass(generateAdapter = true)
    class Result(
        @field:QueryTypes(
            *[
                QueryType(
                    kClass = GeoResponse::class,
                    name = "GeoResponse"
                ),
                QueryType(kClass = GeoListResponse::class, name = "GeoListResponse")
            ]
        )
        val geoStreets: GeoResponseInterface
    ) : Queryable

    private companion object {
        fun buildQuery(
            filter: GeoStreetsFilter?,
            geoPaginationInput: GeoPaginationInput?
        ) = Query(
            SubSelection.Builder().apply {
                this += Field.Builder(
                    name = "geoStreets"
                ).apply {
                    // A null filter stays null through the safe calls, so no map is built for it.
                    // Otherwise filterNotNull is applied to the field map before it is handed to
                    // filter().
                    filter("GeoStreetFilter", filter?.asFieldMetaMap()?.filterNotNull())
                    argument("pagination", "GeoPaginationInput", geoPaginationInput)
                    // Order is always sent, built from GeoOrderInput's defaults, so callers of
                    // GeoStreetsQuery have no way to choose it.
                    argument("order", "GeoOrderInput", GeoOrderInput())
                }.build()
            }.build(),
            0
        )
    }
}
