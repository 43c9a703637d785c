/*
 * Scales the drawable so it covers the whole view. biasX and biasY, each kept within 0–1, choose
 * which part of the overflow stays visible. The matrix is rebuilt in onMeasure with scale type
 * MATRIX, so a bias change shows after the next measure.
 */
package com.telravia.mobile.presentation.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import kotlin.math.roundToInt

class PromoBackgroundView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private val customMatrix = Matrix()
    /**
     * The setter clamps the value, so -0.2 becomes 0 and 1.5 becomes 1.
     */
    var biasX: Float = 0.5f
        set(value) {
            val transitionBias = if (value < 0f) 0f else value
            field = if (transitionBias > 1f) 1f else transitionBias
        }
    var biasY: Float = 0.5f
        set(value) {
            val transitionBias = if (value < 0f) 0f else value
            field = if (transitionBias > 1f) 1f else transitionBias
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        this.scaleType = ImageView.ScaleType.MATRIX
        customMatrix.reset()
        // With no drawable, or a non-positive intrinsic size, the method returns before
        // imageMatrix is assigned.
        val currentDrawable = drawable ?: return
        val intrinsicWidth = currentDrawable.intrinsicWidth
        val intrinsicHeight = currentDrawable.intrinsicHeight
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) return
        // Scale so the drawable covers the view, then shift the overflow by the bias
        var scale: Float
        scale = measuredWidth.toFloat() / intrinsicWidth.toFloat()
        // Example: a 300×400 view and a 100×100 drawable. A scale of 3 gives a height of 300,
        // which is less than 400, so the scale becomes 4.
        if (intrinsicHeight.toFloat() * scale < measuredHeight.toFloat()) {
            scale = measuredHeight.toFloat() / intrinsicHeight.toFloat()
        }
        customMatrix.setScale(scale, scale)
        // The overflow is negative. Bias 0 aligns the left or top edge, and 1 aligns the right or
        // bottom edge. In the example, dx = (300 − 400) × 0.5 = −50 and dy = 0.
        val dx = ((measuredWidth.toFloat() - intrinsicWidth.toFloat() * scale) * biasX).roundToInt()
            .toFloat()
        val dy = ((measuredHeight.toFloat() - intrinsicHeight.toFloat() * scale) * biasY).roundToInt()
            .toFloat()
        customMatrix.postTranslate(dx, dy)
        imageMatrix = customMatrix
    }
}
