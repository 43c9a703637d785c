package com.telravia.mobile.presentation.app.view.duplicates

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.telravia.mobile.colorNegative
import com.telravia.mobile.textColorPrimary

/**
 * A field of a possible duplicate customer (its e-mail or phone). A highlighted field is the one
 * that matches the customer being saved: it is shown bold in the negative colour.
 */
class DuplicateTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setHighlighted(isHighlighted: Boolean) {
        setTextColor(if (isHighlighted) colorNegative(context) else textColorPrimary(context))
        setTypeface(null, if (isHighlighted) Typeface.BOLD else Typeface.NORMAL)
    }
}
