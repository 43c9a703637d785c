/*
 * Lays out a quoted message as a left bar, an optional thumbnail, and then the author name above
 * the quote text. The init block inflates the merge layout, binds the four children and reads
 * margins and colors from styled attributes. onMeasure gives the name and text whatever width is
 * left after the bar, the image and their margins. onLayout places the children left to right from
 * those measured sizes, so it depends on a measure pass with the same image visibility. Both
 * setQuote overloads fill the children and switch the image on or off, and measuring and layout
 * both check that visibility.
 */
package com.telravia.mobile.presentation.app.view.chats

import com.telravia.mobile.colorOnSurfaceSemiLight
import com.telravia.mobile.colorOnSurface
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.telravia.mobile.presentation.app.glide.load
import com.telravia.core.android.setTextFuture
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ViewCountBinding
import com.telravia.mobile.model.mg.chat.message.ImageMessage
import com.telravia.mobile.model.mg.chat.message.OrderMessage
import com.telravia.mobile.model.mg.chat.message.ProductMessage
import java.util.concurrent.ExecutorService
import kotlin.math.max

class DialogQuoteLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    /**
     * Holds the inflated children. The code lays out tvCount as the full-height bar and casts
     * btnCountDecrease to the image, btnCountIncrease to the name and btnCountRemove to the text.
     */
    @JvmField
    val binding: ViewCountBinding

    /**
     * Scratch array reused by every onMeasure: index 0 holds the desired width and index 1 the
     * desired height. Each is reported only when its spec mode is not EXACTLY.
     */
    @JvmField
    val measuredSize = IntArray(2)

    @JvmField
    val barMarginRight: Int

    @JvmField
    val imageMarginRight: Int

    /**
     * Default quote text color. Each setQuote call resets the text to this color before a quote
     * type can switch it to colorLabel.
     */
    @JvmField
    val colorText: Int

    @ColorInt
    @JvmField
    val colorLabel: Int

    init {
        LayoutInflater.from(context).inflate(R.layout.merge_dialog_quote_layout, this)
        // Throwing here with the resource name fails at construction if the inflated layout lacks
        // a child, rather than failing later at a cast.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
        val ivQuoteImage = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.iv_quote_image)
            ?: throw missingView(R.id.iv_quote_image)
        val tvName = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tv_name)
            ?: throw missingView(R.id.tv_name)
        val tvText = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tv_text)
            ?: throw missingView(R.id.tv_text)
        val vQuoteBar = ViewBindings.findChildViewById<View>(this, R.id.v_quote_bar)
            ?: throw missingView(R.id.v_quote_bar)
        binding = ViewCountBinding(this, ivQuoteImage, tvName, tvText, vQuoteBar, 2)
        // Attribute indices: 0 is the bar margin, 3 the image margin, 2 the text color and 1 the
        // label color. Margins default to 0 and colors fall back to the theme helpers. recycle
        // must come after the last read.
        context.obtainStyledAttributes(attrs, R.styleable.DialogQuoteLayout).apply {
            barMarginRight = getDimensionPixelSize(0, 0)
            imageMarginRight = getDimensionPixelSize(3, 0)
            colorText = getColor(2, colorOnSurface(context))
            colorLabel = getColor(1, colorOnSurfaceSemiLight(context))
            recycle()
        }
        // Lets children draw into the padding area instead of being clipped at it.
        clipToPadding = false
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are positioned on every layout pass, so a content change with the same bounds
        // also updates the child positions.
        var childLeft = binding.tvCount.measuredWidth + barMarginRight
        // safeTop and safeBottom bound only the name and text; the bar spans the whole height and
        // the image is centred on it, both ignoring vertical padding.
        val safeTop = paddingTop
        val safeBottom = b - t - paddingBottom
        binding.tvCount.apply {
            // The bar always sits at x 0, and its measured width plus barMarginRight gives the
            // first childLeft.
            layout(0, 0, measuredWidth, this@DialogQuoteLayout.height)
        }
        if (binding.btnCountDecrease.isVisible) {
            binding.btnCountDecrease.apply {
                // Image is centered vertically within the whole quote
                val top = (this@DialogQuoteLayout.height - measuredHeight) / 2
                layout(childLeft, top, childLeft + measuredWidth, top + measuredHeight)
                // The next child starts after the image plus imageMarginRight; when the image is
                // hidden, the name and text start after the bar plus barMarginRight.
                childLeft += measuredWidth + imageMarginRight
            }
        }
        val tvName = binding.btnCountIncrease as AppCompatTextView
        tvName.apply {
            layout(childLeft, safeTop, childLeft + measuredWidth, safeTop + measuredHeight)
        }
        (binding.btnCountRemove as AppCompatTextView).apply {
            // The text's top is the name's bottom, so the name must be laid out first; the text
            // then fills all height down to safeBottom.
            layout(childLeft, tvName.bottom, childLeft + measuredWidth, safeBottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val safeWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        val tvName = binding.btnCountIncrease as AppCompatTextView
        val tvText = binding.btnCountRemove as AppCompatTextView
        // The bar and image get the parent's specs unchanged, because the width left for the texts
        // can only be computed from their measured widths.
        measureChild(binding.tvCount, widthMeasureSpec, heightMeasureSpec)
        if (binding.btnCountDecrease.isVisible) {
            measureChild(binding.btnCountDecrease, widthMeasureSpec, heightMeasureSpec)
        }
        val textWidth = safeWidthSize - binding.tvCount.measuredWidth - barMarginRight
        val imageWidth: Int = if (binding.btnCountDecrease.isVisible) {
            binding.btnCountDecrease.measuredWidth + imageMarginRight
        } else 0
        // Example: width 300, bar 4, bar margin 8, image 40 and image margin 6 give the name and
        // text AT_MOST 242. A negative remainder is clamped to 0.
        val textWidthSpec = MeasureSpec.makeMeasureSpec(max(textWidth - imageWidth, 0), MeasureSpec.AT_MOST)
        measureChild(tvName, textWidthSpec, heightMeasureSpec)
        measureChild(tvText, textWidthSpec, heightMeasureSpec)
        val maxWidthG1 = tvName.measuredWidth
        val maxHeightG1 = tvName.measuredHeight
        val maxWidthG2 = tvText.measuredWidth
        val maxHeightG2 = tvText.measuredHeight
        // Example: bar 4 + margin 8 + max(name 120, text 200) = 212, and a visible 40-wide image
        // with margin 6 raises it to 258. Height is padding plus name plus text, or padding plus
        // image when that is taller.
        measuredSize[0] = binding.tvCount.measuredWidth + barMarginRight + max(maxWidthG1, maxWidthG2)
        measuredSize[1] = paddingTop + maxHeightG1 + maxHeightG2 + paddingBottom
        if (binding.btnCountDecrease.isVisible) {
            measuredSize[0] += binding.btnCountDecrease.measuredWidth + imageMarginRight
            measuredSize[1] = max(measuredSize[1],
                paddingTop + binding.btnCountDecrease.measuredHeight + paddingBottom)
        }
        // With EXACTLY the given size wins; with any other mode the computed content size is
        // reported as is, without comparing it to the spec size.
        setMeasuredDimension(
            if (widthMode != MeasureSpec.EXACTLY) measuredSize[0] else widthSize,
            if (heightMode != MeasureSpec.EXACTLY) measuredSize[1] else heightSize)
    }

    fun setQuote(quoteItem: MessageQuoteItem, service: ExecutorService) {
        with(binding) {
            val tvName = btnCountIncrease as AppCompatTextView
            val tvText = btnCountRemove as AppCompatTextView
            val ivQuoteImage = btnCountDecrease as AppCompatImageView
            // Each call first hides the image and restores the default text color, so nothing from
            // an earlier quote carries over.
            ivQuoteImage.isVisible = false
            tvText.setTextColor(colorText)
            tvName.setTextFuture(quoteItem.authorText, service)
            tvText.setTextFuture(quoteItem.quoteText, service)
            when (val quote = quoteItem.quote) {
                is ImageMessage -> {
                    tvText.setTextColor(colorLabel)
                    // A thumbnail appears only when the list has exactly one item; a null list, an
                    // empty list or several items leave the image hidden.
                    quote.items?.let { items ->
                        if (items.size == 1) {
                            ivQuoteImage.isVisible = true
                            // Clips the image's drawing to its view outline.
                            ivQuoteImage.clipToOutline = true
                            ivQuoteImage.load(items[0].url)
                        }
                    }

                }
                is OrderMessage -> {
                    tvText.setTextColor(colorLabel)
                }
                is ProductMessage -> {
                    tvText.setTextColor(colorLabel)
                    // Product quotes always show their image, loaded from quote.img.
                    ivQuoteImage.isVisible = true
                    ivQuoteImage.clipToOutline = true
                    ivQuoteImage.load(quote.img)
                }
                // Other quoted messages show their text only.
                else -> Unit
            }
        }
    }

    fun setQuote(name: String?, text: String) {
        with(binding) {
            // This overload sets both strings directly, without an executor, and never shows the
            // image or the label color.
            btnCountDecrease.isVisible = false
            val tvText = btnCountRemove as AppCompatTextView
            tvText.setTextColor(colorText)
            (btnCountIncrease as AppCompatTextView).text = name
            tvText.text = text
        }
    }
}
