/*
 * Paints text with a horizontal two-colour gradient. The colours and the end stop are read from
 * GradientTextView attributes during init, and the text colour is set to white.
 */
package com.telravia.mobile.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.telravia.mobile.features.banners.presentation.common.R.styleable

class GradientTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {

    /**
     * The width is read on first access, which is the first onDraw. With endColorStop 0.6 and
     * width 200, endColor is reached at x = 120 and clamped from there to the right edge.
     */
    private val textShader: LinearGradient by lazy {
        LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            intArrayOf(startColor, endColor),
            floatArrayOf(0f, endColorStop),
            Shader.TileMode.CLAMP
        )
    }

    val startColor: Int
    val endColor: Int
    val endColorStop: Float

    init {
        // Attributes are read by index 0–2, with defaults white, white and 1f. The array is
        // recycled once read.
        val ta = context.theme.obtainStyledAttributes(attrs, styleable.GradientTextView, 0, 0)
        startColor = ta.getColor(0, Color.WHITE)
        endColor = ta.getColor(1, Color.WHITE)
        endColorStop = ta.getFloat(2, 1f)
        ta.recycle()
        setTextColor(Color.WHITE)
    }

    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        val paint: TextPaint = paint
        paint.isAntiAlias = true
        paint.shader = textShader
        paint.style = Paint.Style.FILL
        super.onDraw(canvas)
    }
}
