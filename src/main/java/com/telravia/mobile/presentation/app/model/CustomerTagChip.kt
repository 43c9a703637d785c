@file:JvmName("CustomerTagChip")

package com.telravia.mobile.presentation.app.model

import android.content.res.ColorStateList
import android.view.View
import com.telravia.mobile.R
import com.telravia.mobile.colorOnSurface
import com.telravia.mobile.databinding.ViewTagSmallBinding
import com.telravia.mobile.getColor
import com.telravia.mobile.getOnColor
import com.telravia.mobile.model.customer.tag.CustomerTag
import com.telravia.mobile.resolveColor

/**
 * Shows a customer's tag in the small tag chip, as tag links are shown: the tag's colours (the
 * theme's surface colours when it has none), the pin only when the tag is attached, and its name.
 */
fun ViewTagSmallBinding.bind(customerTag: CustomerTag) {
    val context = cvTagSmall.context
    val tag = customerTag.tag
    cvTagSmall.setCardBackgroundColor(tag?.getColor() ?: resolveColor(context, R.attr.colorSurface, -1))
    val contentColor = tag?.getOnColor(context) ?: colorOnSurface(context)
    ivTagSmallStart.visibility = if (customerTag.attached == true) View.VISIBLE else View.GONE
    ivTagSmallStart.setImageResource(R.drawable.ic_custom_pin)
    ivTagSmallStart.imageTintList = ColorStateList.valueOf(contentColor)
    tvTagSmall.text = tag?.name
    tvTagSmall.setTextColor(contentColor)
}
