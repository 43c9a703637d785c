/*
 * Binds one offer item to a product row: it loads the offer image with a default drawable, fills
 * the parameters view from the product and offer, writes the price text and sends row clicks to
 * the supplied callback. The diff callbacks treat rows with the same offer id as the same row, and
 * rebind them only when the whole item differs. The base currency code is read once when the
 * binder is built and is used only when an offer has no price range.
 */
package com.telravia.mobile.presentation.main.products.detail.offers

import com.telravia.mobile.presentation.app.utils.format
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telravia.mobile.presentation.app.glide.load
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemProductBinding
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.product.Product
import com.telravia.mobile.presentation.app.model.getImageUrl
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase

internal class OfferViewBinder(
    currencyCodeProvider: GetBaseCurrencyCodeUseCase,
    val product: Product.Set2?,
    val onItemClickListener: (Offer.Set2) -> Unit
) : ViewBindingViewBinder<OffersVM.OfferItem, ItemProductBinding>() {

    /**
     * The value is kept in a val, so a binder built before the base currency setting changes keeps
     * using the old code.
     */
    private val defaultCurrencyCode: String = currencyCodeProvider.execute()
    override fun areItemsTheSame(oldItem: OffersVM.OfferItem, newItem: OffersVM.OfferItem): Boolean {
        // Identity is the offer id alone, so an offer whose other fields change keeps its row and
        // is refreshed through areContentsTheSame instead of being removed and inserted.
        return oldItem.offer.id == newItem.offer.id
    }

    override fun areContentsTheSame(oldItem: OffersVM.OfferItem, newItem: OffersVM.OfferItem): Boolean {
        // Equality of the whole item decides whether the row is rebound; any differing field
        // causes a rebind.
        return oldItem == newItem
    }

    override fun createBinding(
        viewType: Int,
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ItemProductBinding {
        return ItemProductBinding.inflate(layoutInflater, parent)
    }

    override fun bind(binding: ItemProductBinding, item: OffersVM.OfferItem) = with(binding) {
        productOfferImage.load(item.offer.getImageUrl(), R.drawable.ic_default_product)
        ofppvParameters.setProperty(product, item.offer)
        productAllCost.text = run {
            val priceRange = item.offer.priceRange
            if (priceRange != null) {
                // Distinct bounds show a span, for example min 10 and max 25 give "10.format() -
                // 25.format()"; equal bounds show the single value once.
                if (priceRange.min != priceRange.max) {
                    "${priceRange.min.format()} - ${priceRange.max.format()}"
                } else {
                    priceRange.min.format()
                }
            } else {
                // No price range: show zero in the base currency
                0.0.format(defaultCurrencyCode, null)
            }
        }
        // The listener is set again on every bind, so a recycled row reports the offer it
        // currently shows.
        rootView.setOnClickListener {
            onItemClickListener(item.offer)
        }
    }

    /** Builds a binder for one product's offer rows; the DI root supplies the currency code. */
    interface Factory {
        fun create(product: Product.Set2?, onItemClickListener: (Offer.Set2) -> Unit): OfferViewBinder
    }
}
