package com.telravia.mobile.presentation.app.view.header

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * A collapsing header that is never measured shorter than [measureMinHeight] says its content
 * needs under the same measure specs.
 */
abstract class MinHeightMotionLayout(context: Context, attrs: AttributeSet?) : MotionLayout(context, attrs) {

    abstract fun measureMinHeight(widthMeasureSpec: Int, heightMeasureSpec: Int): Int

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val minHeight = measureMinHeight(widthMeasureSpec, heightMeasureSpec)
        if (measuredHeight < minHeight) {
            setMeasuredDimension(measuredWidth, minHeight)
        }
    }
}
