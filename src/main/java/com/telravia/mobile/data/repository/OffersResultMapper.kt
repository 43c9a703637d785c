package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.graphql.query.OffersQuery
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.offer.Offer

/** The offers page in the answer to OffersQuery; an empty page when the CRM answers none. */
class OffersResultMapper private constructor() : (OffersQuery.Result) -> Connection<Offer> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: OffersQuery.Result): Connection<Offer> =
        (result.offers ?: Connection<Offer.Set1>()) as Connection<Offer>

    companion object {
        @JvmField
        val INSTANCE = OffersResultMapper()
    }
}
