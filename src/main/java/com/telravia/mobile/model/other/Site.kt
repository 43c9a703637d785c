package com.telravia.mobile.model.other

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * A store (site) of the account; orders, customers and products belong to one. [contragent] is
 * the legal entity it sells as.
 */
data class Site(
    val id: String,
    val code: String?,
    val name: String?,
    val currency: String,
    val description: String?,
    val contragent: SiteContragent? = null,
) : Queryable, Parcelable {

    /**
     * Whether the site came with an entity saved on the CRM (its site can't be changed then);
     * false once picked on the device. Not a CRM field, so it is left out of queries.
     */
    @Transient
    var onTheServer: Boolean = true

    /** The name lists and filters show of the site (as its picker titles it). */
    override fun toString(): String = name ?: code ?: id

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(currency)
        parcel.writeString(description)
        parcel.writeParcelable(contragent, flags)
        parcel.writeInt(if (onTheServer) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Site> {
        override fun createFromParcel(parcel: Parcel): Site = Site(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readParcelable(SiteContragent::class.java.classLoader),
        ).also { it.onTheServer = parcel.readInt() != 0 }

        override fun newArray(size: Int): Array<Site?> = arrayOfNulls(size)

        /**
         * The names of the given sites joined by commas; null when there are none.
         */
        @JvmStatic
        fun getSiteSimple(sites: List<Site>?): String? =
            sites?.takeIf { it.isNotEmpty() }?.joinToString(", ") { it.name ?: it.code ?: it.id }
    }
}
