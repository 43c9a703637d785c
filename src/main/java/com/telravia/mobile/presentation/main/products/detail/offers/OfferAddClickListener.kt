package com.telravia.mobile.presentation.main.products.detail.offers

import androidx.lifecycle.ViewModelProvider
import com.telravia.mobile.R
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.main.products.detail.ProductPresenter
import com.telravia.mobile.presentation.main.products.detail.ProductVM

/**
 * A tap on a row of the offers being added to an order opens the product card on that offer, in
 * the order's context, so its stock and prices can be checked before adding it.
 */
class OfferAddClickListener(private val fragment: OffersFragment) : (Offer.Set2) -> Unit {
    override fun invoke(offer: Offer.Set2) {
        // The list's view model holds the order as edited so far.
        val order = ViewModelProvider(fragment)[OffersVM::class.java].order.value
        val args = ProductVM.Args(order, offer.id, offer.product?.id)
        fragment.parentFragmentManager.replace(R.id.fcv_main, ProductPresenter.newInstance(args), null)
    }
}
