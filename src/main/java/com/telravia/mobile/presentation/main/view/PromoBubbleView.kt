/*
 * Shows a bubble whose text comes from a PromoBubbleView attribute set in XML.
 */
package com.telravia.mobile.presentation.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.telravia.mobile.R
import com.telravia.mobile.features.banners.presentation.common.R.styleable

class PromoBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        // The layout is inflated first, since tvText comes from it. If tvText is absent, the
        // constructor throws with its resource name.
        LayoutInflater.from(context)
            .inflate(R.layout.merge_promo_bubble_view, this)
        (findViewById<TextView?>(R.id.tvText) ?: throw NullPointerException(
            "Missing required view with ID: " + (resources.getResourceName(R.id.tvText))
        )).apply {
            // Index 0 is the styleable's first attribute, and getString gives null when it is
            // unset. recycle frees the TypedArray after the read.
            context.obtainStyledAttributes(
                attrs,
                styleable.PromoBubbleView,
                0,
                0
            ).run {
                text = getString(0)
                recycle()
            }
        }
    }
}
