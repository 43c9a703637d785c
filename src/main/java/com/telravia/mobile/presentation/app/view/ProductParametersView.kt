package com.telravia.mobile.presentation.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.telravia.mobile.databinding.MergeOfferProductParametersViewBinding
import com.telravia.mobile.databinding.ViewProductValueBinding
import com.telravia.mobile.model.order.product.OrderProduct

/**
 * The parameters of an order line's product in a list row (a delivery package's products): the
 * offer's name, and its article, barcode and manufacturer where it has them, followed by the
 * label/value rows the row adds with [setAppendValues] (its cost, the quantity in each package).
 */
class ProductParametersView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding: MergeOfferProductParametersViewBinding

    /** The rows [setAppendValues] added last; they are replaced on the next call. */
    private val appendedRows = mutableListOf<View>()

    init {
        binding = MergeOfferProductParametersViewBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    fun setProperty(orderProduct: OrderProduct) {
        val offer = orderProduct.offer
        binding.apply {
            productName.text = offer.name
            productArticle.text = offer.article
            llProductArticle.isVisible = offer.article != null
            productBarcode.text = offer.barcode
            llBarcode.isVisible = offer.barcode != null
            val manufacturer = offer.product?.manufacturer
            productManufacturer.text = manufacturer
            llManufacturer.isVisible = manufacturer != null
            llProductGroups.removeAllViews()
            // The quantity is the row's own business (its count view), so it is not repeated here.
            productAllQuantity.isVisible = false
        }
    }

    /** Shows [values] (label to value) under the parameters, in their order. */
    fun setAppendValues(values: List<Pair<String, String>>) {
        appendedRows.forEach(::removeView)
        appendedRows.clear()
        values.forEach { (label, value) ->
            val row = ViewProductValueBinding.inflate(LayoutInflater.from(context), this, false).run {
                tvInfoLabel.text = label
                tvInfoValue.text = value
                root
            }
            addView(row)
            appendedRows += row
        }
    }
}
