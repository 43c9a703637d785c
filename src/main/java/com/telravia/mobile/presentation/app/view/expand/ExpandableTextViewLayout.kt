/*
 * Shows or hides its first child, animating the change when asked. Expanding first lets the child
 * lay out at its natural size. It then reads that size on the next pre-draw, shrinks the child to
 * 0 by 0 and grows its width from the parent's content width to the measured text width.
 * Collapsing animates width back to the width saved at the last expand and height to zero, then
 * hides the child. The flags isExpanding and isExpanded, plus the saved width and line edge, carry
 * state between these steps and feed childLastLineRight.
 */
package com.telravia.mobile.presentation.app.view.expand

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.view.children
import androidx.core.view.isGone
import com.telravia.core.android.lastLineRight
import com.telravia.mobile.domain.logger.DebugLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint
class ExpandableTextViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * True only between the pre-draw measurement in expandUntilFit and the end of the width
     * animation. While it is true, childLastLineRight reports the saved target instead of reading
     * the resizing child.
     */
    private var isExpanding = false

    /**
     * Set only when an expand or collapse finishes: at once when not animated, or in doOnEnd
     * otherwise. It keeps its old value while an animation runs.
     */
    var isExpanded = false

    /**
     * Captured from the parent on every expand, and collapse animates back to it, so it is still 0
     * if collapse runs before any expand.
     */
    private var savedCollapsedWidth: Int = 0

    /**
     * Last-line right edge of the child, measured at full wrap-content size before its params are
     * shrunk for the animation.
     */
    private var savedTargetLineRight: Int = 0

    @Inject
    lateinit var debugLogger: DebugLogger

    /**
     * Null when this layout is not visible or the child is collapsed. When expanded but the first
     * child is not a TextView, the safe cast also yields null.
     */
    val childLastLineRight: Int?
        get() {
            if (visibility != View.VISIBLE) return null
            return when {
                isExpanding -> savedTargetLineRight
                isExpanded -> (children.firstOrNull() as? TextView)?.lastLineRight()
                else -> null
            }
        }

    /**
     * Requires a parent View and uses its last measured width minus its horizontal padding.
     */
    private val parentCollapsedWidth: Int
        get() {
            val parent = parent as View
            return parent.measuredWidth - parent.paddingLeft - parent.paddingRight
        }

    /**
     * Does nothing without a child. The child is made visible first so the relayout triggered by
     * the params change measures it.
     */
    fun expand(animate: Boolean) {
        val child = children.firstOrNull() ?: return
        child.isGone = false
        savedCollapsedWidth = parentCollapsedWidth
        if (animate) {
            setChildExpanded(child, isExpanded = true)
            // The expanded size is known only after the child has been laid out again
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself, so the animation starts only once, on the first
                    // pre-draw after the relayout.
                    viewTreeObserver.removeOnPreDrawListener(this)
                    expandUntilFit(child, savedCollapsedWidth.toFloat())
                    return true
                }
            })
        } else {
            setChildExpanded(child, isExpanded = true)
            isExpanded = true
            isExpanding = false
        }
    }

    /**
     * An animated collapse starts from the child's current measured size, and the flags change
     * only when the animation ends.
     */
    fun collapse(animate: Boolean) {
        val child = children.firstOrNull() ?: return
        if (animate) {
            collapseUntilFit(
                child,
                savedCollapsedWidth.toFloat(),
                child.measuredWidth.toFloat(),
                child.measuredHeight.toFloat()
            )
        } else {
            setChildExpanded(child, isExpanded = false)
            isExpanded = false
        }
    }

    /**
     * WRAP_CONTENT lets the child take its natural size, while 0 by 0 shrinks it but keeps it in
     * the hierarchy. Reassigning layoutParams makes the change take effect on the next layout.
     */
    fun setChildExpanded(child: View, isExpanded: Boolean) {
        debugLogger.log(TAG, "setChildExpanded isExpanded = $isExpanded")
        val layoutParams = (child.layoutParams)
        if (isExpanded) {
            layoutParams.width = LayoutParams.WRAP_CONTENT
            layoutParams.height = LayoutParams.WRAP_CONTENT
        } else {
            layoutParams.width = 0
            layoutParams.height = 0
        }
        child.layoutParams = layoutParams
    }

    /**
     * Sets exact pixel sizes and is called on every animation frame.
     */
    fun updateChildLayout(child: View, width: Int, height: Int) {
        debugLogger.log(TAG, "updateChildLayout width = $width height = $height")
        val layoutParams = (child.layoutParams)
        layoutParams.width = width
        layoutParams.height = height
        child.layoutParams = layoutParams
    }

    private fun expandUntilFit(
        child: View,
        collapsedWidth: Float
    ) {
        // Read while the child still has the text layout from its wrap-content pass, before its
        // params are shrunk.
        val targetWidth = measureTextViewWidth(child as TextView, parentCollapsedWidth)
        try {
            savedTargetLineRight = child.lastLineRight()
            isExpanding = true
        } finally {
            // Shrinking sits in finally so it happens even if reading the line edge throws. The
            // animator below then grows the width frame by frame.
            setChildExpanded(child, isExpanded = false)
        }
        fun updateLayout() = updateChildLayout(
            child, targetWidth, child.measuredHeight
        )

        // Width goes from the parent's content width to the target over 200 ms, decelerating. Each
        // frame, height follows the child's current measured height.
        ValueAnimator.ofFloat(collapsedWidth, targetWidth.toFloat())
            .apply {
                interpolator = DecelerateInterpolator()
                duration = 200
                addUpdateListener {
                    updateChildLayout(
                        child, (it.animatedValue as Float).roundToInt(), child.measuredHeight
                    )
                }

                // At the end the child returns to WRAP_CONTENT, then updateLayout pins the exact
                // target width and measured height, and both flags are settled.
                doOnEnd {
                    setChildExpanded(child, isExpanded = true)
                    updateLayout()
                    isExpanded = true
                    isExpanding = false
                }
                start()
            }
    }

    private fun collapseUntilFit(
        child: View, collapsedWidth: Float, startWidth: Float, startHeight: Float
    ) {
        // Width and height animate together, from the current size to the saved collapsed width
        // and zero height, with the default duration and interpolator.
        ValueAnimator.ofPropertyValuesHolder(
            PropertyValuesHolder.ofFloat("width", startWidth, collapsedWidth),
            PropertyValuesHolder.ofFloat("height", startHeight, 0f),
        ).apply {
            addUpdateListener {
                val w = it.getAnimatedValue("width") as Float
                val h = it.getAnimatedValue("height") as Float
                updateChildLayout(
                    child,
                    width = w.roundToInt(),
                    height = h.roundToInt(),
                )
            }
            // Both end listeners run when the animation ends: the first hides the child, and the
            // second resets its params to 0 by 0 and clears isExpanded.
            doOnEnd { child.isGone = true }
            doOnEnd {
                setChildExpanded(child, isExpanded = false)
                isExpanded = false
                invalidate()
            }
            start()
        }
    }

    /**
     * Rounds the right edge of the first text line, adds horizontal padding and caps the sum at
     * maxWidth. For example, 180.4 with padding 16+16 gives 212, which becomes 200 when maxWidth
     * is 200. The TextView must already have a layout.
     */
    private fun measureTextViewWidth(textView: TextView, maxWidth: Int): Int {
        val textWidth = textView.layout.getLineRight(0)
        return textWidth
            .roundToInt()
            .plus(textView.paddingLeft + textView.paddingRight)
            .coerceAtMost(maxWidth)
    }

    private companion object {

        const val TAG = "ExpandableTextView"
    }
}
