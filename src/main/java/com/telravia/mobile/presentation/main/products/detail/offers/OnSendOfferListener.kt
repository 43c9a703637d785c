package com.telravia.mobile.presentation.main.products.detail.offers

import com.telravia.mobile.model.offer.Offer

/** The "send" button of an offer row in send mode (sending an offer to a chat). */
fun interface OnSendOfferListener {
    fun onSendOffer(offer: Offer.Set2)
}
