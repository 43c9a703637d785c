/*
 * Displays an offer's name, article, barcode, manufacturer, product groups and quantity in a
 * vertical layout. Each optional row appears only when its value exists and its key is in the set
 * of base properties returned by the settings use case. setProperty fills every field from an
 * offer and an optional product. It can be called repeatedly, because group rows are rebuilt on
 * each call. Hilt injects the use case, and the set is read lazily instead of in init.
 */
package com.telravia.mobile.presentation.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeOfferProductParametersViewBinding
import com.telravia.mobile.databinding.ViewProductValueBinding
import com.telravia.mobile.domain.interactor.settings.GetUniqueOrderShowBasePropertiesUseCase
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.product.Product
import com.telravia.mobile.presentation.app.model.getUnitQuantity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OfferProductParametersView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    @Inject
    lateinit var getUniqueOrderShowBasePropertiesUseCase: GetUniqueOrderShowBasePropertiesUseCase

    val binding: MergeOfferProductParametersViewBinding
    /**
     * Computed on the first setProperty and cached for the view's lifetime, so later settings
     * changes are not seen by this instance.
     */
    private val orderShowBaseProperties: Set<String> by lazy { getUniqueOrderShowBasePropertiesUseCase() }

    init {
        binding = MergeOfferProductParametersViewBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    fun setProperty(product: Product.Set2?, offer: Offer.Set2) {

        binding.apply {

            /**
             * Offer.name has a higher priority
             */
            productName.text = offer.name ?: product?.name ?: context.getString(R.string.not_specified)

            /**
             * Offer.article has a higher priority
             */
            val article = offer.article ?: product?.article
            productArticle.text = article
            // Hidden when neither the offer nor the product has an article, or when "article" is
            // absent from the settings set.
            llProductArticle.isVisible = article != null && orderShowBaseProperties.contains("article")

            productBarcode.text = offer.barcode
            llBarcode.isVisible = offer.barcode != null && orderShowBaseProperties.contains("barcode")

            // The text and the visibility check the manufacturer separately. A non-product offer
            // whose product has a manufacturer shows a dash, while a row with no manufacturer
            // stays hidden.
            productManufacturer.text = if (offer.product?.type?.isProduct == true) offer.product?.manufacturer else "—"
            llManufacturer.isVisible = offer.product?.manufacturer != null && orderShowBaseProperties.contains("manufacturer")

            // Cleared first so repeated calls don't stack rows. Each named group adds one row
            // under the same label, and unnamed groups are skipped.
            llProductGroups.removeAllViews()
            if (orderShowBaseProperties.contains("group")) {
                val groupLabel = context.getString(R.string.product_group)
                offer.product?.groups?.also { groups ->
                    groups.forEach {
                        it.name?.also { groupName ->
                            llProductGroups.addView(createProductLabelValue(groupLabel, groupName))
                        }
                    }
                }
            }

            productAllQuantity.apply {
                isVisible = true
                // The quantity row is always visible, whatever the settings set contains.
                text = getUnitQuantity(offer, context)
            }
        }
    }

    /**
     * Inflated without a parent, so addView attaches it with the container's default layout
     * params.
     */
    private fun createProductLabelValue(label: String, value: String) = ViewProductValueBinding.inflate(LayoutInflater.from(context), null, false).run {
        tvInfoLabel.text = label
        tvInfoValue.text = value
        root
    }
}
