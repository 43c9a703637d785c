package com.telravia.mobile.data.webservice.graphql.query.input.filter

import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.customfield.CustomFieldEntity
import com.telravia.mobile.model.filter.CustomFieldListFilter
import com.telravia.mobile.model.filter.OfferFilter
import com.telravia.mobile.model.filter.ReferencesActiveFilter
import com.telravia.mobile.model.filter.StoreFilter

/** The reference lists' filter as the CRM reads it: only active entries when [active] is true. */
@JsonClass(generateAdapter = true)
class ReferencesActiveFilterDto(val active: Boolean?) {
    constructor(filter: ReferencesActiveFilter) : this(filter.active)
}

/** The custom fields with the code [codeEquals], of [entity], whose name contains [name], shown in filters when [inFilter]. */
@JsonClass(generateAdapter = true)
class CustomFieldListFilterDto(
    val codeEquals: String?,
    val entity: CustomFieldEntity?,
    val name: String?,
    val inFilter: Boolean?,
) {
    constructor(filter: CustomFieldListFilter) : this(filter.codeEquals, filter.entity, filter.name, filter.inFilter)
}

/** The stores, active ones only when [active], of the sites in [site]. */
@JsonClass(generateAdapter = true)
class StoreFilterDto(val active: Boolean?, val site: List<String>?) {
    constructor(filter: StoreFilter) : this(filter.active, filter.site)
}

/** The offers with [ids], of the product [productId], whose name contains [name], sold on [sites]. */
@JsonClass(generateAdapter = true)
class OfferFilterDto(val ids: List<String>?, val productId: String?, val name: String?, val sites: List<String>?) {
    constructor(filter: OfferFilter) : this(filter.ids, filter.productId, filter.name, filter.sites)
}
