package com.telravia.mobile.presentation.main.products

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.telravia.mobile.colorPrimary
import com.telravia.mobile.databinding.ItemProductAddBinding

/** Alpha (of 255) of the primary colour behind a row whose product is in the order. */
private const val IN_ORDER_BACKGROUND_ALPHA = 20

/**
 * Marks an add-row of the catalog or of a product's offers: a row that is in the order gets a
 * faint primary-colour background, any other row a transparent one (rows are recycled, so both
 * cases are set).
 */
fun setTransparency(binding: ItemProductAddBinding, isInOrder: Boolean) {
    val root = binding.root
    root.setBackgroundColor(
        if (isInOrder) ColorUtils.setAlphaComponent(root.context.colorPrimary, IN_ORDER_BACKGROUND_ALPHA)
        else Color.TRANSPARENT
    )
}
