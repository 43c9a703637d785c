/*
 * Carries the five fields of a corporate-customer filter in the form the database keeps. The
 * secondary constructor copies them from a CustomerCorporateFilter in parameter order.
 */
package com.telravia.mobile.data.room.entity

import com.telravia.mobile.model.filter.CustomerCorporateFilter
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.user.User
import java.time.LocalDate

/** A saved corporate-customer filter: a user's current one or one of their templates. */
class SavedCustomerCorpFilter(
    val createdAtFrom: LocalDate?,
    val createdAtTo: LocalDate?,
    val manager: List<User.Set1>?,
    val search: String?,
    val site: List<Site>?,
) {

    /**
     * The link ids are not constructor parameters, so both start null here until the caller sets
     * them.
     */
    constructor(filter: CustomerCorporateFilter) : this(
        filter.createdAtFrom,
        filter.createdAtTo,
        filter.manager,
        filter.search,
        filter.site,
    )

    var userFilterId: String? = null

    /**
     * Set instead of userFilterId when the filter is one of a user's templates.
     */
    var templateFilterId: String? = null
}
