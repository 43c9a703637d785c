/*
 * Shows offers as horizontal rows with name, image, article, unit quantity and price, and passes
 * taps to a listener. onCreateViewHolder inflates ItemOfferHorizontalBinding into a generic
 * ViewBindingViewHolder, and onBindViewHolder casts the holder and each list element back before
 * filling the views. The base currency code is read once, when the adapter is built, and is used
 * only for offers with no price range.
 */
package com.telravia.mobile.presentation.main.products.detail

import com.telravia.mobile.presentation.app.utils.format
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telravia.mobile.presentation.app.glide.load
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemOfferHorizontalBinding
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.presentation.app.model.getImageUrl
import com.telravia.mobile.presentation.app.model.getUnitQuantity
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase

class HorizontalOfferAdapter(currencyCodeProvider: GetBaseCurrencyCodeUseCase) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed as MutableList<*> so any list can be assigned, but onBindViewHolder casts every
     * element to Offer.Set2, so only such offers may be stored here.
     */
    var offerList: MutableList<*>? = ArrayList<Offer>()
    /**
     * Because this is a val filled at construction, a later change of base currency is not seen by
     * this adapter.
     */
    val defaultCurrencyCode = currencyCodeProvider.execute()
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(container.context)
        val binding = ItemOfferHorizontalBinding.inflate(layoutInflater, container, false)
        return ViewBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewBindingViewHolder<ItemOfferHorizontalBinding>
        val binding = holder.binding
        val context = holder.itemView.context
        val offer = offerList!![position] as Offer.Set2
        if (offer.name != null) {
            binding.productName.text = offer.name
        } else {
            binding.productName.setText(R.string.not_specified)
        }
        val imageUrl = offer.getImageUrl()

        // If the offer has no image URL or loading fails, ic_default_product is meant to show
        // instead.
        binding.productOfferImage.load(imageUrl, R.drawable.ic_default_product)

        val article = offer.article
        if (article != null) {
            binding.productArticle.visibility = View.VISIBLE
            binding.productArticle.text = offer.article
        } else {
            binding.productArticle.visibility = View.GONE
        }
        binding.productAllQuantity.visibility = View.VISIBLE
        binding.productAllQuantity.text = offer.getUnitQuantity(context)

        val priceRange = offer.priceRange
        val priceString = if (priceRange != null) {
            // Equal bounds, such as 5.0 and 5.0, give one formatted price, while 5.0 and 8.0 give
            // two formatted prices joined by a dash.
            if (priceRange.min != priceRange.max) {
                "${priceRange.min.format()} - ${priceRange.max.format()}"
            } else {
                priceRange.min.format()
            }
        } else {
            // Without a price range, show zero in the default currency
            0.0.format(defaultCurrencyCode, null)
        }
        binding.productAllCost.text = priceString

        // The listener is read at tap time, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(offer) }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so nothing is bound.
        return offerList?.size ?: 0
    }

    /** Told which offer's row was tapped. */
    fun interface OnItemClickListener {
        fun onItemClick(offer: Offer.Set2)
    }
}
