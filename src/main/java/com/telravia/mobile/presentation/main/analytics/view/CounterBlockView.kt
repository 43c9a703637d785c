package com.telravia.mobile.presentation.main.analytics.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * A total in a widget's header: the number, large, over what it counts. While the total loads the
 * block shimmers and its texts are hidden; a disabled block is dimmed.
 */
class CounterBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

    private val valueView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, VALUE_TEXT_SP)
        gravity = Gravity.START
    }

    private val descriptionView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, DESCRIPTION_TEXT_SP)
        gravity = Gravity.START
    }

    init {
        addView(
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(valueView)
                addView(descriptionView)
            },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT),
        )
        stopShimmer()
    }

    /** The total shown; null shows nothing. */
    var value: String?
        get() = valueView.text?.toString()
        @JvmName("setValueText")
        set(value) {
            valueView.text = value
        }

    fun setValue(value: String?) {
        this.value = value
    }

    fun setDescription(description: String?) {
        descriptionView.text = description
    }

    /** Shimmers, with the texts hidden, while [isShimmer]; otherwise shows them. */
    fun toggleShimmering(isShimmer: Boolean) {
        if (isShimmer) startShimmer() else stopShimmer()
        val visibility = if (isShimmer) INVISIBLE else VISIBLE
        valueView.visibility = visibility
        descriptionView.visibility = visibility
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    private companion object {
        const val VALUE_TEXT_SP = 20f
        const val DESCRIPTION_TEXT_SP = 12f
        const val DISABLED_ALPHA = 0.5f
    }
}
