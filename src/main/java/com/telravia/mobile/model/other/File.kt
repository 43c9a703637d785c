/*
 * Models a server file for file lists, where fileName and uri come from originalFilename and url.
 * Both are skipped when parcelling and rebuilt on construction, so a parcel carries only the
 * constructor fields.
 */
package com.telravia.mobile.model.other

import android.net.Uri
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/**
 * A file attached to an order or customer.
 */
@Parcelize
data class File(
    val id: String,
    val originalFilename: String,
    override val size: Long,
    override val type: String?,
    override val createdAt: LocalDateTime,
    override val url: String,
) : AbstractFile(), RemoteFile, Queryable, Parcelable {

    @IgnoredOnParcel
    @Transient
    override val fileName: String = originalFilename

    /**
     * Derived from url at construction, so it always matches it.
     */
    @IgnoredOnParcel
    @Transient
    override val uri: Uri = Uri.parse(url)

    val isImage: Boolean get() = fileType == Type.IMAGE
}
