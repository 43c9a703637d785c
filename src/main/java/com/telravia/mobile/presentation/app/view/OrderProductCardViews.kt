package com.telravia.mobile.presentation.app.view

import android.content.Context
import android.graphics.Paint
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import com.telravia.mobile.R
import com.telravia.mobile.colorNegative
import com.telravia.mobile.colorOnSurface
import com.telravia.mobile.colorOnSurfaceSemiLight
import com.telravia.mobile.databinding.ViewRelativeDatesBinding
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.presentation.app.glide.load
import com.telravia.mobile.presentation.app.model.getImageUrl
import com.telravia.mobile.presentation.app.model.getUnitQuantity
import com.telravia.mobile.presentation.app.utils.format
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.MarkingCodeViewBinder

/** The order product card's header: the offer's image and name. */
fun initOrderProductHeader(binding: ViewRelativeDatesBinding, orderProduct: OrderProduct) {
    val offer = orderProduct.offer
    binding.ivOrderProductImage.load(offer.getImageUrl(), R.drawable.ic_default_product)
    binding.tvOrderProductName.text = offer.name
}

/**
 * The card's status line. A cancelled line is drawn faded with its status in the negative colour;
 * every style is set in both branches because list rows are reused.
 */
fun initOrderProductMainInfo(binding: ViewRelativeDatesBinding, context: Context, orderProduct: OrderProduct) {
    val status = orderProduct.status
    binding.tvOrderProductStatus.isVisible = status != null
    binding.tvOrderProductStatus.text = status?.name
    if (status?.cancelStatus == true) {
        binding.ivOrderProductImage.alpha = 0.4f
        binding.tvOrderProductName.setTextColor(colorOnSurfaceSemiLight(context))
        binding.tvOrderProductStatus.setTextColor(colorNegative(context))
    } else {
        binding.ivOrderProductImage.alpha = 1f
        binding.tvOrderProductName.setTextColor(colorOnSurface(context))
        binding.tvOrderProductStatus.setTextColor(colorOnSurfaceSemiLight(context))
    }
}

/**
 * The card's figures: price, discount and the base and mobile properties the account chose to
 * show, the quantity and the line total (price less the per-unit discount, times the quantity,
 * with the undiscounted total struck through when there is a discount). Amounts without their own
 * currency are shown in [siteCurrencyCode]. Ends any loading state the counter showed.
 */
fun updateOrderProductInfo(
    binding: ViewRelativeDatesBinding,
    context: Context,
    orderProduct: OrderProduct,
    siteCurrencyCode: String,
    orderShowBaseProperties: Set<String>,
    orderShowMobileProperties: Set<String>,
) {
    binding.updateLoadingProductInfo(context, false)
    val container = binding.llOrderProductProperties
    container.removeAllViews()

    val priceTypeName = orderProduct.priceType?.name
    val priceLabel = if (priceTypeName != null) {
        context.getString(R.string.price) + " (" + priceTypeName + ")"
    } else context.getString(R.string.price)
    MarkingCodeViewBinder.addInfoView(container, priceLabel, orderProduct.initialPrice.format(siteCurrencyCode))

    val discountTotal = orderProduct.discountTotal
    if (discountTotal != null && discountTotal.amount > 0.0) {
        MarkingCodeViewBinder.addInfoView(container, R.string.discount, discountTotal.format(siteCurrencyCode))
    }

    val offer = orderProduct.offer
    offer.article?.let { if (orderShowBaseProperties.contains("article")) MarkingCodeViewBinder.addInfoView(container, R.string.article, it) }
    offer.product?.manufacturer?.let {
        if (orderShowBaseProperties.contains("manufacturer")) MarkingCodeViewBinder.addInfoView(container, R.string.manufacturer, it)
    }
    offer.product?.groups?.let { groups ->
        if (orderShowBaseProperties.contains("group")) {
            for (group in groups) MarkingCodeViewBinder.addInfoView(container, R.string.group, group.name)
        }
    }
    for (code in orderShowMobileProperties) {
        val property = offer.findProperty(code) ?: continue
        val name = property.name ?: continue
        val value = property.value ?: continue
        MarkingCodeViewBinder.addInfoView(container, name, value)
    }

    // The counter shows the quantity with the offer's unit.
    (binding.chipWeekAgo.tvCount as TextView).text = orderProduct.getUnitQuantity(context)

    val currencyCode = orderProduct.initialPrice?.currency ?: siteCurrencyCode
    val initialPrice = orderProduct.initialPrice?.amount ?: 0.0
    val discount = discountTotal?.amount ?: 0.0
    val quantity = orderProduct.quantity
    binding.tvOrderProductInitialAmount.isVisible = discount > 0
    if (discount > 0) {
        binding.tvOrderProductInitialAmount.paintFlags =
            binding.tvOrderProductInitialAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvOrderProductInitialAmount.text = (initialPrice * quantity).format(currencyCode, null)
    }
    binding.tvOrderProductDiscountedAmount.text = ((initialPrice - discount) * quantity).format(currencyCode, null)
}

/**
 * While a quantity change is being applied the counter shows progress and its buttons are
 * disabled; [isLoading] false gives the counter back. The buttons' own enabled rules (edit rights,
 * restrictions) are set by the card's owner after this.
 */
fun ViewRelativeDatesBinding.updateLoadingProductInfo(context: Context, isLoading: Boolean) {
    pbOrderProductLoading.isVisible = isLoading
    (chipWeekAgo.tvCount as TextView).isVisible = !isLoading
    if (isLoading) {
        (chipWeekAgo.btnCountDecrease as Button).isEnabled = false
        (chipWeekAgo.btnCountIncrease as Button).isEnabled = false
    }
}
