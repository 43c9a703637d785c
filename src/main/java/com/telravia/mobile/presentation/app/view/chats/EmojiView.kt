/*
 * Draws one emoji at a fixed 30sp text size into a square offscreen bitmap, then stretches that
 * bitmap over the whole view on each draw. Setting emoji posts redraw, which erases the bitmap,
 * renders the text centred in it and invalidates the view so draw copies the new pixels. The
 * bitmap's side is the font's full height, computed once at construction. Measurement always
 * yields a square.
 */
package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.telravia.mobile.R

class EmojiView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    var emoji: CharSequence? = null
        set(value) {
            field = value
            // Rendering is deferred through post, so the bitmap is only rewritten in redraw on the
            // UI thread, never inside the setter.
            post {
                redraw()
            }
        }

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            30f,
            context.resources.displayMetrics
        )
    }

    private val offscreenCanvasBitmap: Bitmap

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

        val fontMetricsInt = textPaint.fontMetricsInt

        // The full font extent sets the bitmap side: for example, top -30 and bottom 8 give a 38
        // px square.
        val textHeight = fontMetricsInt.bottom - fontMetricsInt.top

        offscreenCanvasBitmap =
            Bitmap.createBitmap(textHeight, textHeight, Bitmap.Config.ARGB_8888)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        canvas.save()

        // Maps bitmap pixels onto the whole canvas: a 38 px bitmap on a 114 px canvas is scaled by
        // 3 in each axis.
        canvas.scale(
            canvas.width / offscreenCanvasBitmap.width.toFloat(),
            canvas.height / offscreenCanvasBitmap.height.toFloat()
        )

        canvas.drawBitmap(offscreenCanvasBitmap, 0f, 0f, null)

        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val suggestedWidth = MeasureSpec.getSize(widthMeasureSpec)
        val suggestedHeight = MeasureSpec.getSize(heightMeasureSpec)

        // Uses only the spec sizes, not their modes: 400x300 with 20 px padding gives 280x280.
        val minDimension = minOf(suggestedWidth, suggestedHeight) -
                context.resources.getDimensionPixelSize(R.dimen.pad_emoji_picker)

        setMeasuredDimension(minDimension, minDimension)
    }

    // Renders the current emoji centered into the offscreen bitmap
    private fun redraw() {
        // A null emoji leaves whatever was drawn before in the bitmap.
        val emoji = this.emoji ?: return

        val canvas = Canvas(offscreenCanvasBitmap)

        // Clears the previous glyph so it does not show through the new one.
        offscreenCanvasBitmap.eraseColor(Color.TRANSPARENT)

        val textLine = TextUtils.ellipsize(
            emoji,
            textPaint,
            offscreenCanvasBitmap.width.toFloat(),
            TextUtils.TruncateAt.END
        )

        val fontMetricsInt = textPaint.fontMetricsInt

        // The baseline is the centre minus half of top plus bottom: with a 38 px side, top -30 and
        // bottom 8, y = 19 + 15 - 4 = 30, so the glyph box spans 0 to 38.
        canvas.drawText(
            /* text = */ textLine,
            /* start = */ 0,
            /* end = */ textLine.length,
            /* x = */ offscreenCanvasBitmap.width / 2f -
                    textPaint.measureText(textLine.toString()).div(2),
            /* y = */ offscreenCanvasBitmap.height / 2f - fontMetricsInt.top / 2f -
                    fontMetricsInt.bottom / 2f,
            /* paint = */ textPaint
        )

        invalidate()
    }
}
