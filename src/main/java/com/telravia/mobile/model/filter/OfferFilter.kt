package com.telravia.mobile.model.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which offers to load: those with the given [ids], of the product [productId], whose name
 * contains [name], sold on the sites with the codes in [sites]. A null criterion is not applied.
 */
@Parcelize
data class OfferFilter @JvmOverloads constructor(
    val ids: List<String>?,
    val productId: String? = null,
    val name: String? = null,
    val sites: List<String>? = null,
) : Parcelable
