/*
 * Runs one of six reference-list queries chosen by classId, each built from the same optional
 * ReferencesActiveFilter, and maps the response to a plain list. It is typed Callable<Single<*>>
 * so one class can serve all six. ReferenceRepositoryImpl casts each instance to the element type
 * its classId yields, and the compiler does not check that the cast matches the id.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.graphql.query.DeliveryTypesQuery
import com.telravia.mobile.data.webservice.graphql.query.PaymentStatusesQuery
import com.telravia.mobile.data.webservice.graphql.query.PaymentTypesQuery
import com.telravia.mobile.data.webservice.graphql.query.PriceTypesQuery
import com.telravia.mobile.data.webservice.graphql.query.SitesQuery
import com.telravia.mobile.data.webservice.graphql.query.StatusGroupsQuery
import com.telravia.mobile.data.webservice.graphql.query.input.filter.ReferencesActiveFilterDto
import com.telravia.mobile.model.filter.ReferencesActiveFilter
import io.reactivex.Single
import java.util.concurrent.Callable

class ReferencesCallable(
    private val filter: ReferencesActiveFilter?,
    private val impl: ReferenceRepositoryImpl,
    // Selects which reference query is run
    private val classId: Int,
) : Callable<Single<*>> {

    override fun call(): Single<*> {
        // Ids 0 to 4 each name one query; any other value, negative or larger, falls to status
        // groups.
        return when (classId) {
            0 -> {
                impl.appServiceProvider.get().paymentTypes(PaymentTypesQuery(filter?.let(::ReferencesActiveFilterDto))).map {
                    // If the response, its fragments or the field list is null, the branch yields
                    // an empty list.
                    it.paymentTypes?.fragments?.paymentTypeFields ?: emptyList()
                }
            }
            1 -> {
                impl.appServiceProvider.get().sites(SitesQuery(filter?.let(::ReferencesActiveFilterDto))).map {
                    // Unlike the other branches, sites gets no empty fallback. The list is stored
                    // in lastActiveSites before being passed on, so every sites subscription, the
                    // paging source's included, updates that flow.
                    it.sites.also { sites -> impl.lastActiveSites.value = sites }
                }
            }
            2 -> {
                impl.appServiceProvider.get().deliveryTypes(DeliveryTypesQuery(filter?.let(::ReferencesActiveFilterDto))).map {
                    it.deliveryTypes?.fragments?.deliveryTypeFields ?: emptyList()
                }
            }
            3 -> {
                impl.appServiceProvider.get().paymentStatuses(PaymentStatusesQuery(filter?.let(::ReferencesActiveFilterDto))).map {
                    it.paymentStatuses?.fragments?.paymentStatusFields ?: emptyList()
                }
            }
            4 -> {
                impl.appServiceProvider.get().priceTypes(PriceTypesQuery(filter?.let(::ReferencesActiveFilterDto))).map {
                    it.priceTypes?.fragments?.priceTypeFields ?: emptyList()
                }
            }
            else -> {
                impl.appServiceProvider.get().statusGroups(StatusGroupsQuery(filter?.let(::ReferencesActiveFilterDto))).map {
                    it.statusGroups?.fragments?.statusGroupFields ?: emptyList()
                }
            }
        }
    }
}

/**
 * The empty list of no element type: each branch's fallback then keeps that branch's own list
 * type (the library's generic emptyList() makes the compiler join the branches' types).
 */
private fun emptyList(): List<Nothing> = kotlin.collections.emptyList()
