package com.telravia.mobile.model.order.plate

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * A print form of an order (invoice, receipt, ...) the CRM can fill in for it.
 */
interface BaseOrderPlate : Queryable, Parcelable {
    val id: String
    val name: String?
}
