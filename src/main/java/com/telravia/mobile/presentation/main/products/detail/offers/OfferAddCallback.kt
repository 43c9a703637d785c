package com.telravia.mobile.presentation.main.products.detail.offers

import androidx.core.os.bundleOf
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.ChatDialogVM
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.presentation.main.BottomSheetFragmentChild

/**
 * Sends an offer from the offers list opened in a chat's bottom sheet: the sheet closes with the
 * offer under ChatDialogVM.bundleKeyOffer, where the chat reads it.
 */
class OfferAddCallback(private val fragment: BottomSheetFragmentChild) : OnSendOfferListener {
    override fun onSendOffer(offer: Offer.Set2) {
        fragment.closeBottomSheetWithResult(bundleOf(ChatDialogVM.bundleKeyOffer to offer))
    }
}
