package com.telravia.mobile.model.other

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A file attached to an order or customer ([AttachEntity]).
 */
@Parcelize
data class Attachment(
    val id: String,
    val file: File,
) : Queryable, Parcelable {

    /** Only the id of an attachment, as counted on lists. */
    @Parcelize
    data class Id(val id: String) : Queryable, Parcelable
}
