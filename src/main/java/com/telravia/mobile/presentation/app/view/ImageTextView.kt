/*
 * Compound LinearLayout that inflates an icon and a description text from a merge layout. At
 * construction it fills them from XML attributes, and callers can later replace the text.
 */
package com.telravia.mobile.presentation.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeImageTextViewBinding

class ImageTextView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    val binding: MergeImageTextViewBinding

    init {
        binding = MergeImageTextViewBinding.inflate(LayoutInflater.from(context), this)

        context.theme
            .obtainStyledAttributes(attrs, R.styleable.ImageTextView, 0, 0)
            .apply {
                // Styleable indices: 1 is the drawable, 2 the tint list, 0 the text. An unset tint
                // gives a null tint list.
                binding.ivIcon.setImageDrawable(getDrawable(1))
                binding.ivIcon.imageTintList = getColorStateList(2)
                binding.tvDescription.text = getString(0)
                recycle()
            }
    }

    fun setTextOrGone(text: CharSequence?) {
        setText(text)
        // Blank or null text hides the whole view, not just the label. Because setText does not
        // touch visibility, only setTextOrGone can show the view again.
        isVisible = !text.isNullOrBlank()
    }

    fun setText(text: CharSequence?) {
        binding.tvDescription.text = text
    }

}
