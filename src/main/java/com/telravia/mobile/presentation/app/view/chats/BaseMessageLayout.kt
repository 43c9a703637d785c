/*
 * Lets subclasses adjust a ConstraintLayout after its normal measure pass. onMeasure first runs
 * ConstraintLayout's measuring, then asks calcTransform for a new size and per-child offsets. Only
 * when that size differs from the measured one does applyTransform run and the measured dimension
 * get replaced. The protected helpers read and shift a child's solved ConstraintWidget and measure
 * how far a subscript view reaches past a main text view.
 */
package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.solver.widgets.ConstraintWidget
import androidx.constraintlayout.widget.ConstraintLayout
import com.telravia.core.android.lastLineRight
import com.telravia.mobile.features.chats.presentation.R

/**
 * Корректирует размер лейаута после преобразований внутри ConstraintLayout.
 * **/
abstract class BaseMessageLayout : ConstraintLayout {
    /**
     * This array is reused on every measure pass. calcTransform writes the width at INDEX_WIDTH
     * and the height at INDEX_HEIGHT.
     */
    private val transformedSize: IntArray = IntArray(2)
    /**
     * Both slots start as empty arrays. calcTransform has to place the x offsets at INDEX_DX and
     * the y offsets at INDEX_DY before applyTransform receives them.
     */
    private val transformedOffsets: Array<IntArray> = Array(2) { intArrayOf() }

    protected val subscriptStartMargin: Int
    protected val subscriptTopMargin: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseMessageLayout)
        subscriptStartMargin = typedArray.getDimensionPixelSize(R.styleable.BaseMessageLayout_subscriptStartMargin, 0)
        subscriptTopMargin = typedArray.getDimensionPixelSize(R.styleable.BaseMessageLayout_subscriptTopMargin, 0)
        typedArray.recycle()
    }

    abstract fun calcTransform(widthMeasureSpec: Int, size: IntArray, offsets: Array<IntArray>)

    abstract fun applyTransform(offsetsX: IntArray, offsetsY: IntArray)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        calcTransform(widthMeasureSpec, transformedSize, transformedOffsets)
        // A matching size means no transform, so the solved positions stay untouched.
        if (transformedSize[0] == measuredWidth && transformedSize[1] == measuredHeight) {
            return
        }
        applyTransform(transformedOffsets[INDEX_DX], transformedOffsets[INDEX_DY])
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(transformedSize[INDEX_WIDTH], MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(transformedSize[INDEX_HEIGHT], MeasureSpec.EXACTLY)
        )
    }

    protected fun subscriptDeltaWidth(subscription: ChatMessageTextView, mainText: View): Int {
        // This is the distance from the main text's x to the subscription's x plus its
        // lastLineRight value plus the start margin, floored at 0. For example, x 40,
        // lastLineRight 100, margin 8 and main x 20 give 128.
        val deltaWidth = constraintWidget(subscription).x + subscription.lastLineRight() + subscriptStartMargin - constraintWidget(mainText).x
        return if (deltaWidth < 0) 0 else deltaWidth
    }

    protected fun subscriptNegativeDeltaHeight(subscription: ChatMessageTextView): Int =
        subscriptTopMargin - subscription.measuredHeight

    protected fun subscriptDeltaWidth(subscription: View, mainText: View): Int {
        // This applies the same rule, using the widget's full width in place of lastLineRight.
        val deltaWidth = constraintWidget(subscription).x + constraintWidget(subscription).width + subscriptStartMargin - constraintWidget(mainText).x
        return if (deltaWidth < 0) 0 else deltaWidth
    }

    // The subclasses move and measure their children through these receiver forms.
    @JvmName("subscriptDeltaWidthOf")
    protected fun ChatMessageTextView.subscriptDeltaWidth(mainText: View): Int = subscriptDeltaWidth(this, mainText)

    @JvmName("subscriptDeltaWidthOfView")
    protected fun View.subscriptDeltaWidth(mainText: View): Int = subscriptDeltaWidth(this, mainText)

    @JvmName("subscriptNegativeDeltaHeightOf")
    protected fun ChatMessageTextView.subscriptNegativeDeltaHeight(): Int = subscriptNegativeDeltaHeight(this)

    @JvmName("constraintWidgetOf")
    protected fun View.constraintWidget(): ConstraintWidget = constraintWidget(this)

    /**
     * The JvmName keeps this extension's JVM signature, which takes the view as its first
     * argument, apart from the companion method of the same name.
     */
    @JvmName("addFinalLeftTo")
    protected fun View.addFinalLeft(dx: Int) = addFinalLeft(this, dx)

    @JvmName("addFinalTopTo")
    protected fun View.addFinalTop(dy: Int) = addFinalTop(this, dy)

    companion object {
        @JvmStatic
        private fun constraintWidget(view: View): ConstraintWidget =
            (view.layoutParams as LayoutParams).constraintWidget

        @JvmStatic
        protected fun addFinalLeft(view: View, dx: Int) {
            // Views that are not VISIBLE stay where the solver placed them. For a visible view,
            // both the left anchor's final value and the widget's x move by dx.
            if (view.visibility != View.VISIBLE) return
            val widget = constraintWidget(view)
            val x = widget.getX() + dx
            widget.mLeft.setFinalValue(x)
            widget.x = x
        }

        @JvmStatic
        protected fun addFinalTop(view: View, dy: Int) {
            if (view.visibility != View.VISIBLE) return
            val widget = constraintWidget(view)
            val y = widget.getY() + dy
            widget.mTop.setFinalValue(y)
            widget.y = y
        }

        @JvmStatic
        val INDEX_WIDTH = 0

        @JvmStatic
        val INDEX_HEIGHT = 1

        @JvmStatic
        val INDEX_DX = 0

        @JvmStatic
        val INDEX_DY = 1
    }
}
