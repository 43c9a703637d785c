package com.telravia.mobile.model.geohelper

import android.os.Parcelable
import com.telravia.field_map.presentable.FieldMapPresentable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/** What a geo helper picker lists: regions, the cities of a region or the streets of a city. */
enum class EntityType {
    REGION,
    CITY,
    STREET,
}

/** A region, city or street the CRM's geo helper knows: its [id] and the [name] it is shown by. */
@Parcelize
data class GeoEntity(
    val id: String?,
    val name: String,
    val type: String? = null,
) : Queryable, Parcelable

/** The geo helper's search: entries whose name starts with [text]. */
sealed interface GeoHelperFilter : Parcelable {
    val text: String?
}

/** The regions of the country [countryIso] matching [text]. */
@Parcelize
data class GeoRegionFilter(
    override val text: String? = null,
    val countryIso: String? = null,
) : GeoHelperFilter, FieldMapPresentable

/** The cities of the region [regionId] (or of the country [countryIso]) matching [text]. */
@Parcelize
data class GeoCityFilter(
    override val text: String? = null,
    val regionId: String? = null,
    val countryIso: String? = null,
) : GeoHelperFilter, FieldMapPresentable

/** The streets of the city [cityId] matching [text]. */
@Parcelize
data class GeoStreetsFilter(
    override val text: String? = null,
    val cityId: String? = null,
) : GeoHelperFilter, FieldMapPresentable

/** A geo helper answer: a page of entries, or an error the helper reports. */
interface GeoResponseInterface : Queryable

/** The geo helper's error answer; [errorMsg] says what went wrong. */
class GeoResponse(val success: Boolean?, val errorMsg: String?) : GeoResponseInterface

/** A page of entries, [pagination] telling whether more follow. */
class GeoListResponse(val list: List<GeoEntity>?, val pagination: GeoPagination?) : GeoResponseInterface

/** Where a page of the geo helper's entries sits: its number and the number of pages. */
class GeoPagination(val currentPage: Int?, val totalPageCount: Int?) : Queryable

/** An error the geo helper answered with; its message is the helper's. */
class GeoResponseException(message: String?) : Exception(message)
