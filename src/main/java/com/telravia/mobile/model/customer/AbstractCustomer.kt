package com.telravia.mobile.model.customer

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import java.time.LocalDateTime

/**
 * A customer of an order: an individual ([Customer]) or a corporate one ([CustomerCorporate]).
 * The nested interfaces are the projections both kinds offer.
 */
interface AbstractCustomer : Queryable, Parcelable {
    val id: String?

    /** Only the marks of the customer. */
    interface Set1 : AbstractCustomer {
        val vip: Boolean
        val bad: Boolean
    }

    /** A customer named in an order's history; [deletedAt] is set once it was deleted. */
    interface Set8 : AbstractCustomer {
        val deletedAt: LocalDateTime?
    }

    /** A customer by name only. */
    interface Name : AbstractCustomer
}
