/*
 * Builds the products preview text for an order: up to three offer names with quantity and unit
 * symbol, joined by commas, plus a plural suffix counting the rest. It implements the same
 * six-argument function shape as the other selectable preview fields, taking an Order.Set2 and
 * display context and returning a CharSequence. The joined text, or an empty string when no
 * product qualifies, is passed to toDashIfBlank.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.app.utils.formatSeparator
import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.R
import com.telravia.mobile.model.order.Order
import java.math.BigDecimal
import java.util.Locale
import kotlin.jvm.functions.Function6

internal object ProductsPreviewField :
    Function6<Order.Set2, String, Context, Locale, Boolean, ForegroundColorSpan, CharSequence> {
    override fun invoke(
        set: Order.Set2,
        currencyCode: String,
        context: Context,
        locale: Locale,
        isEditing: Boolean,
        foreground: ForegroundColorSpan,
    ): CharSequence {
        // Keeps only nodes that have an offer and a non-zero quantity; a null quantity counts as
        // 0.0 and is dropped, so the formatting below always sees a real quantity.
        val products = set.orderProducts
            ?.edges
            ?.map { it.node }
            ?.filter { it?.offer != null && (it.quantity ?: 0.0) != 0.0 }

        val productsSize = products?.size ?: 0

        val rawValue = if (productsSize > 0) {
            val maxProductNamesCount = 3
            // With five products, three names are listed and extraCount is 2, which feeds the
            // plural suffix.
            val extraCount = if (productsSize > maxProductNamesCount) {
                productsSize - maxProductNamesCount
            } else 0
            val result = StringBuilder()
            result.append(
                products
                    ?.take(maxProductNamesCount)
                    ?.joinToString(", ") { product ->
                        val productQuantity = product?.quantity
                        val formattedQuantity = if (isEditing) {
                            formatSeparator(productQuantity ?: 0.0, 3)
                        } else if ((productQuantity ?: 0.0) % 1 == 0.0) {
                            BigDecimal.valueOf(productQuantity ?: 0.0)
                                .setScale(0, BigDecimal.ROUND_HALF_UP)
                                .toPlainString()
                        } else productQuantity.toString()

                        val productName = product?.offer?.name ?: ""
                        val productUnitSym = product?.offer?.unit?.sym ?: ""

                        "${productName.abbreviate(80)} (${formattedQuantity} $productUnitSym)"
                    }
            )
            if (extraCount > 0) {
                // The extra count is passed both to choose the plural form and as the format
                // argument of that string.
                val sufix = context.resources.run {
                    getQuantityString(R.plurals.selectable_field_order_content, extraCount, extraCount)
                }
                result.append(sufix)
            }
            result.toString()
        } else ""
        return toDashIfBlank(rawValue, foreground, false)
    }


    // Shortens the text to at most maxLength characters, marking the cut with "..."
    private fun String.abbreviate(maxLength: Int): String {
        if (this.length <= maxLength) {
            return this
        }

        val performance = maxLength - 3
        val offset = if (length < performance) {
            this.length - performance
        } else 0

        if (offset > 4) {
            if (offset + performance < this.length) {
                val trimmed = substring(offset).abbreviate(performance)
                return "...$trimmed"
            } else {
                return "..." + substring(this.length - performance)
            }
        } else {
            // A name longer than 80 characters keeps its first 77 and gains three dots, giving
            // exactly 80.
            return substring(0, maxLength - 3) + "..."
        }
    }

}
