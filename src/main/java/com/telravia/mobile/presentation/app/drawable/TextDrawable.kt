package com.telravia.mobile.presentation.app.drawable

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue

/**
 * Draws [text] centred in its bounds, in [color] at [textSizeSp] (scaled by the user's font
 * size); its intrinsic size is the text's own, so it can stand in for an icon.
 */
class TextDrawable(
    private val text: String,
    resources: Resources,
    textSizeSp: Int?,
    color: Int?,
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, (textSizeSp ?: DEFAULT_TEXT_SIZE_SP).toFloat(), resources.displayMetrics
        )
        color?.let { this.color = it }
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // The baseline sits so that the glyphs' middle meets the bounds' middle.
        val y = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(text, bounds.exactCenterX(), y, paint)
    }

    override fun getIntrinsicWidth(): Int = paint.measureText(text).toInt()

    override fun getIntrinsicHeight(): Int = (paint.descent() - paint.ascent()).toInt()

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val DEFAULT_TEXT_SIZE_SP = 16
    }
}
