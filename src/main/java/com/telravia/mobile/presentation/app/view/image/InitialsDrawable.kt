/*
 * Draws an initials avatar that scales with whatever bounds it is given, so one instance fits any
 * view size.
 */
package com.telravia.mobile.presentation.app.view.image

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * A filled circle of [backgroundColor] with [initials] centred on it in [textColor]; the text
 * takes 40 % of the circle's diameter. Blank initials draw the circle alone.
 */
class InitialsDrawable(
    val initials: String?,
    backgroundColor: Int,
    textColor: Int,
) : Drawable() {

    /**
     * Both paints are anti-aliased so the circle edge and the glyphs stay smooth.
     */
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = backgroundColor }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        // Center alignment makes the x passed to drawText the horizontal middle of the text.
        textAlign = Paint.Align.CENTER
    }
    private val textBounds = Rect()

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // Using the shorter side keeps the circle inside non-square bounds. Example: 100×60 bounds
        // give a diameter of 60, a radius of 30 and a text size of 24.
        val diameter = minOf(bounds.width(), bounds.height()).toFloat()
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), diameter / 2, backgroundPaint)
        // The circle is already drawn, so blank initials leave a plain disc.
        val text = initials?.takeIf { it.isNotBlank() } ?: return
        textPaint.textSize = diameter * 0.4f
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // textBounds.exactCenterY is negative for glyphs above the baseline, so subtracting it
        // centres the glyphs vertically on the circle.
        canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - textBounds.exactCenterY(), textPaint)
    }

    /**
     * Alpha goes to both paints so the circle and the text fade together.
     */
    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * The corners outside the circle are transparent, so the drawable reports itself as
     * translucent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
