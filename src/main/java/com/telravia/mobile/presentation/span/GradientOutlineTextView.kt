/*
 * Draws the text twice on each frame with the view's own TextPaint. The first pass fills the
 * glyphs with a vertical gradient. The second pass strokes them with a different vertical
 * gradient, so an outline sits on top of the fill. Both shaders are built lazily from the view
 * height, so they take whatever height the view has on first access.
 */
package com.telravia.mobile.presentation.span

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView

import com.telravia.mobile.R

class GradientOutlineTextView(context: ContextThemeWrapper) :
    AppCompatTextView(context, null, 0) {

    /**
     * Runs from y = height to y = 0, so the stops count up from the bottom edge: with height 100,
     * stop 0.04 falls at y = 96.
     */
    val textShader: LinearGradient by lazy {
        LinearGradient(
            0f, height.toFloat(),
            0f, 0f,
            intArrayOf(
                0xFFFFF0DA.toInt(),
                0xFF94641E.toInt(),
                0xFFFFF2DB.toInt(),
                0xFFEAC885.toInt(),
                0xFFFBF5D1.toInt(),
                0xFFBD9A4B.toInt(),
                0xFFECD8A3.toInt()
            ),
            floatArrayOf(
                0.01f,
                0.04f,
                0.83f,
                0.94f,
                0.98f,
                1f,
                1f,
            ),
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Runs top to bottom, the opposite direction to textShader.
     */
    val strokeShader: LinearGradient by lazy {
        LinearGradient(
            0f, 0f,
            0f, height.toFloat(),
            intArrayOf(
                0xFFFCF6D1.toInt(),
                0xFFE4D3B9.toInt(),
                0xFFE3CA89.toInt(),
                0xFFFEE8C8.toInt(),
                0xFF4D3A1A.toInt(),
                0xFFFCF0D1.toInt(),
            ),
            floatArrayOf(
                0f,
                0.1f,
                0.25f,
                0.7f,
                0.85f,
                1f,
            ),
            Shader.TileMode.CLAMP
        )
    }

    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        // The paint is shared by both passes and kept between frames, so shader and style are set
        // again before each pass.
        val paint: TextPaint = paint
        paint.isAntiAlias = true
        paint.shader = textShader
        paint.style = Paint.Style.FILL
        super.onDraw(canvas)

        paint.isAntiAlias = true
        paint.shader = strokeShader
        paint.style = Paint.Style.STROKE
        // The stroke width is read from resources on every draw.
        paint.strokeWidth = context.resources.getDimension(R.dimen.size_1)
        super.onDraw(canvas)
    }
}
