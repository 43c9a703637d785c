package com.telravia.mobile.presentation.main.products.detail.offers

import com.telravia.mobile.R
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.main.products.detail.ProductPresenter
import com.telravia.mobile.presentation.main.products.detail.ProductVM

/**
 * A tap on a row of a product's offers opens the product card on that offer.
 */
class OfferClickListener(private val fragment: OffersFragment) : (Offer.Set2) -> Unit {
    override fun invoke(offer: Offer.Set2) {
        val args = ProductVM.Args(null, offer.id, offer.product?.id)
        fragment.parentFragmentManager.replace(R.id.fcv_main, ProductPresenter.newInstance(args), null)
    }
}
