package com.telravia.mobile.presentation.app.model

import android.content.Context
import com.telravia.mobile.R
import com.telravia.mobile.model.app.Restriction
import com.telravia.mobile.model.offer.Offer

/** The image an offer row shows: the offer's first image, else its product's. */
val Offer.Set2.imageUrl: String?
    get() = OfferKt.getImageUrl(this)

/**
 * The text that explains a restriction to the user: the reason the CRM gives, or a general
 * "can't be changed" when it gives none.
 */
fun Restriction<*>.getTextComment(context: Context): String =
    reason?.takeIf { it.isNotBlank() } ?: context.getString(R.string.restriction_without_reason)
