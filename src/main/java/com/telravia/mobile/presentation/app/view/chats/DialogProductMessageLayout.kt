/*
 * Stacks the product's picture, name and price vertically, with the three children added once at
 * construction. setMessage fills them from a DialogProductItem and can be called again to rebind
 * the same view to another item.
 */
package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.telravia.core.android.setTextFuture
import com.telravia.mobile.presentation.main.chats.dialog.MessageViewListener
import com.telravia.mobile.presentation.main.chats.items.DialogProductItem
import java.util.concurrent.ExecutorService

/**
 * A product sent into a chat: its picture, its name and its price. A tap opens the product.
 */
class DialogProductMessageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val ivImage = ImageView(context).apply {
        // Together with WRAP_CONTENT height, this lets the picture's height follow its aspect
        // ratio across the full width.
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    private val tvName = AppCompatTextView(context)
    private val tvPrice = TextView(context)

    init {
        orientation = VERTICAL
        addView(ivImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(tvName, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(tvPrice, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setMessage(item: DialogProductItem, textExecutor: ExecutorService, listener: MessageViewListener) {
        val imageUrl = item.productImageUrl
        // A null or empty URL hides the picture and skips the Glide load entirely.
        ivImage.isVisible = !imageUrl.isNullOrEmpty()
        if (!imageUrl.isNullOrEmpty()) Glide.with(this).load(imageUrl).into(ivImage)
        // The name goes through setTextFuture with the caller's executor, while the price is set
        // directly.
        tvName.setTextFuture(item.productNameText, textExecutor)
        // A null or empty price hides its row; the text is still assigned.
        tvPrice.isVisible = !item.productPriceText.isNullOrEmpty()
        tvPrice.text = item.productPriceText
        // Each call replaces the click listener, so a tap reports the item from the latest call.
        setOnClickListener { listener.onProductClick(item, false) }
    }
}
