package com.telravia.mobile.model.order.courier

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A courier who delivers orders.
 */
@Parcelize
data class Courier(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val patronymic: String?,
    val phone: String?,
    val active: Boolean?,
) : Queryable, Parcelable {

    /** "Last First" with the parts that are set. */
    val simpleName: String
        get() = listOfNotNull(lastName, firstName).filter { it.isNotBlank() }.joinToString(" ")

    /** The name lists and filters show of the courier. */
    override fun toString(): String = simpleName

    companion object {
        /**
         * The names of the given couriers joined by commas; null when there are none.
         */
        @JvmStatic
        fun getSimpleName(couriers: List<Courier>?): String? =
            couriers?.takeIf { it.isNotEmpty() }?.joinToString(", ") { it.simpleName }
    }
}
