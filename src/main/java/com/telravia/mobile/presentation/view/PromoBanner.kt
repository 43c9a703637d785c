/*
 * Inflates merge_promo_banner into this frame and binds the close button and the image by hand.
 * The image takes its drawable from PromoBanner attribute 0. Close clicks go to onCloseListener,
 * and other click listeners are redirected to binding.silTags.
 */
package com.telravia.mobile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FilterFieldTagsBinding
import com.telravia.mobile.features.banners.presentation.common.R.styleable

class PromoBanner(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: FilterFieldTagsBinding
    var onCloseListener: View.OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.merge_promo_banner, this)
        // If a required view is absent from the layout, construction throws with that view's
        // resource name.
        val btnCloseBanner = ViewBindings.findChildViewById<MaterialButton>(this, R.id.btnCloseBanner)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.btnCloseBanner))
            )
        val ivBanner = ViewBindings.findChildViewById<ImageView>(this, R.id.ivBanner)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.ivBanner))
            )
        binding = FilterFieldTagsBinding(this, btnCloseBanner, ivBanner, 11)
        val ta = context.theme.obtainStyledAttributes(attrs, styleable.PromoBanner, 0, 0)
        ivBanner.setImageDrawable(ta.getDrawable(0))
        ta.recycle()
        // onCloseListener is read at click time, so it can be set after construction. A null value
        // makes the click do nothing.
        btnCloseBanner.setOnClickListener { onCloseListener?.onClick(it) }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // l is attached to binding.silTags, not to the banner. A null l still installs a listener
        // that does nothing.
        binding.silTags.setOnClickListener { l?.onClick(it) }
    }
}
