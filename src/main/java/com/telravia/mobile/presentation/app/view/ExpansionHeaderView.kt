/*
 * Builds an expansion-panel header entirely in code, using FrameLayout params. It holds a title
 * taken from the XML attribute, an error icon that starts hidden and a drop-down arrow. The arrow
 * is registered as the header indicator, rotated 180 degrees when expanded and 0 when collapsed,
 * and a click toggles the panel. Children are added in the order title, error icon, arrow. Both
 * icons are gravity end-aligned, separated only by their end margins.
 */
package com.telravia.mobile.presentation.app.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.github.florent37.expansionpanel.ExpansionHeader
import com.telravia.mobile.R
import com.telravia.mobile.textColorPrimary
import com.telravia.mobile.textColorSecondary

class ExpansionHeaderView(context: Context, attrs: AttributeSet?) :
    ExpansionHeader(context, attrs) {

    /**
     * Public so callers can reveal it to flag an error; it starts GONE. Its grid_6 end margin
     * places it inward of the arrow, which sits at grid_2 from the end.
     */
    val ivError = AppCompatImageView(context, null).apply {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginEnd = resources.getDimensionPixelSize(R.dimen.grid_6)
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        setImageResource(R.drawable.ic_message_error)
        imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_500))
        visibility = View.GONE
    }

    init {
        val tvTitle = AppCompatTextView(context, null).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = resources.getDimensionPixelSize(R.dimen.grid_2)
                // The grid_10 end margin keeps the full-width title clear of the error icon and
                // arrow stacked at the end.
                marginEnd = resources.getDimensionPixelSize(R.dimen.grid_10)
            }
            setTextAppearance(R.style.TextAppearance_MaterialComponents_Headline6)
            setTextColor(textColorPrimary)
        }
        addView(tvTitle)

        addView(ivError)

        val ivArrow = AppCompatImageView(context, null).apply {
            // A generated id is required because headerIndicatorId below refers to the arrow only
            // by id.
            id = View.generateViewId()
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = resources.getDimensionPixelSize(R.dimen.grid_2)
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
            setImageResource(R.drawable.ic_arrow_drop_down)
            imageTintList = ColorStateList.valueOf(textColorSecondary)
        }
        addView(ivArrow)
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ExpansionHeaderView, 0, 0
        ).apply {
            // Index 0 is the first ExpansionHeaderView styleable attribute. If it is unset, the
            // title is null, and the typed array must be recycled after reading.
            tvTitle.text = getString(0)
            recycle()
        }

        headerRotationExpanded = 180
        headerRotationCollapsed = 0
        headerIndicatorId = ivArrow.id
        toggleOnClick = true
    }
}
