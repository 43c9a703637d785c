package com.telravia.mobile.presentation.app.view.refactor

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.checkbox.MaterialCheckBox

/** The app's check box (the legend rows of the analytics charts). */
class TelraviaCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.checkboxStyle,
) : MaterialCheckBox(context, attrs, defStyleAttr)
