package com.telravia.mobile.presentation.app.view.refactor

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.google.android.material.switchmaterial.SwitchMaterial
import com.telravia.mobile.R

/**
 * A labelled switch row: the label with an optional description under it, and the switch at the
 * end. [onCheckedChangeListener] hears the user's changes; [setCheckedQuietly] sets the state
 * without telling it.
 */
class TelraviaSwitchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val tvLabel = AppCompatTextView(context).apply {
        setTextAppearance(R.style.TextAppearance_MaterialComponents_Body1)
    }

    private val tvDescription = AppCompatTextView(context).apply {
        setTextAppearance(R.style.TextAppearance_MaterialComponents_Caption)
        isVisible = false
    }

    private val switch = SwitchMaterial(context)

    var onCheckedChangeListener: ((buttonView: CompoundButton, isChecked: Boolean) -> Unit)? = null
        @JvmName("changeOnCheckedChangeListener")
        set(value) {
            field = value
            switch.setOnCheckedChangeListener { buttonView, isChecked -> field?.invoke(buttonView, isChecked) }
        }

    var label: CharSequence?
        get() = tvLabel.text
        @JvmName("changeLabel")
        set(value) {
            tvLabel.text = value
        }

    val isChecked: Boolean get() = switch.isChecked

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(tvLabel)
            addView(tvDescription)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(switch, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // A tap anywhere on the row toggles the switch.
        setOnClickListener { if (switch.isEnabled) switch.toggle() }
        // A label given in the layout (android:text)
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply { label = getText(0); recycle() }
    }

    fun setLabel(label: CharSequence?) {
        this.label = label
    }

    /** A null or empty description hides the description line. */
    fun setDescription(description: CharSequence?) {
        tvDescription.text = description
        tvDescription.isVisible = !description.isNullOrEmpty()
    }

    fun setOnCheckedChangeListener(listener: ((buttonView: CompoundButton, isChecked: Boolean) -> Unit)?) {
        onCheckedChangeListener = listener
    }

    /** Sets the switch without calling [onCheckedChangeListener]. */
    fun setCheckedQuietly(isChecked: Boolean) {
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = isChecked
        onCheckedChangeListener = onCheckedChangeListener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        switch.isEnabled = enabled
        tvLabel.isEnabled = enabled
        tvDescription.isEnabled = enabled
    }
}
