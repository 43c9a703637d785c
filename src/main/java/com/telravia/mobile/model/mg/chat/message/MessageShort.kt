package com.telravia.mobile.model.mg.chat.message

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * A message as a quote or event names it: its id and little else.
 */
interface MessageShort : Queryable, Parcelable {
    val id: String
}
