/*
 * Draws a grid of star drawables rotated by -25 degrees that scrolls in an endless loop.
 * onSizeChanged computes how many rows and columns cover the rotated view, and the horizontal
 * start offset. The animator moves the vertical offset and redraws each frame. onDraw places every
 * star through a matrix. Stars only move once the public animator is started.
 */
package com.telravia.mobile.presentation.app.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.telravia.mobile.R
import kotlin.math.cos
import kotlin.math.sin

class WavingStarsView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    val animator: Animator
    val shapeMatrix = Matrix()
    val sampleDrawable: Drawable

    /**
     * In case of rotation of Star.
     */
    var startXOffset = 0
    var startYOffset = 0
    val starSize: Int

    /**
     * (number of rows, number of columns).
     */
    var countORowsNColumns = Pair(0, 0)

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // The !! throws if the resource cannot be loaded as a drawable.
        sampleDrawable = ContextCompat.getDrawable(context, R.drawable.ic_star)!!
        // Stars are square cells with side equal to the intrinsic height. The bounds are set once
        // and reused by every draw.
        starSize = sampleDrawable.intrinsicHeight
        sampleDrawable.bounds = Rect(0, 0, starSize, starSize)

        // One cycle shifts the grid by exactly one star, so each restart matches the previous
        // frame and the loop looks seamless.
        val animDuration = 10 * DateUtils.SECOND_IN_MILLIS

        animator = ValueAnimator.ofInt(starSize, 0).apply {
            duration = animDuration
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener { animation ->
                startYOffset = animation.animatedValue as Int
                invalidate()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (column in 0 until countORowsNColumns.second) {
            // Row -1 fills the strip at the top that is left uncovered while the vertical offset
            // is positive.
            for (row in -1 until countORowsNColumns.first) {
                canvas.save()
                shapeMatrix.reset()
                shapeMatrix.setRotate(-25f)
                // Translation is applied before the rotation, so the grid is laid out in the
                // rotated frame around the view's top-left corner.
                shapeMatrix.preTranslate(
                    column * starSize + startXOffset.toFloat(),
                    row * starSize + startYOffset.toFloat()
                )
                // setMatrix replaces the canvas matrix rather than adding to it, so save and
                // restore bring back the original after each star.
                canvas.setMatrix(shapeMatrix)
                sampleDrawable.draw(canvas)
                canvas.restore()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {

        val degree = 25
        // This is the bounding box of the view in the rotated frame. For a 100 by 200 view it is
        // about 175 wide and 224 high.
        val starAreaHeight =
            height * cos(Math.toRadians(0.0 + degree)) + width * sin(Math.toRadians(0.0 + degree))
        val starAreaWidth =
            height * sin(Math.toRadians(0.0 + degree)) + width * cos(Math.toRadians(0.0 + degree))

        // Rounds up. With a star size of 24, that example gives 8 columns and 10 rows.
        var xCount = (starAreaWidth / starSize).toInt()
        if (xCount * starSize < starAreaWidth) {
            xCount++
        }
        var yCount = (starAreaHeight / starSize).toInt()
        if (yCount * starSize < starAreaHeight) {
            yCount++
        }
        countORowsNColumns = Pair(yCount, xCount)
        // The view's bottom-left corner falls at x = -height·sin 25° in the grid frame, about -84
        // for a height of 200.
        startXOffset =
            (-height * sin(Math.toRadians(0.0 + degree))).toInt()
    }
}
