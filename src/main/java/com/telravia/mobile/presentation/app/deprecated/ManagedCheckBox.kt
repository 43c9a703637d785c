package com.telravia.mobile.presentation.app.deprecated

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * A check box of the older edit screens (corporate customers' addresses and companies) that the
 * screen can set from its model without the change reaching its own listener.
 */
class ManagedCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCheckBox(context, attrs) {

    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }

    /** Checks or unchecks the box without calling the listener set with setOnCheckedChangeListener. */
    fun setCheckedQuietly(checked: Boolean) {
        val listener = checkedChangeListener
        super.setOnCheckedChangeListener(null)
        isChecked = checked
        super.setOnCheckedChangeListener(listener)
    }
}
