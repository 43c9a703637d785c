/*
 * Builds a property row by inflating a layout with a label, a value and two icon buttons into a
 * ConstraintLayout, then fills them from styleable attributes, or from defaults for the code-only
 * constructor. Label and value text go straight to the binding's views, and the value setter shows
 * a dash for null or empty input. Each icon button is shown only when given a nonzero resource id.
 * The first button's visibility also decides whether a click listener set on the block lands on
 * that button or on the block itself.
 */
package com.telravia.mobile.presentation.app.view.block

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings.findChildViewById
import com.google.android.material.button.MaterialButton
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ViewCountBinding

class PropertyBlockView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val binding: ViewCountBinding

    /** A block made in code, with no attributes. */
    constructor(context: Context) : this(context, null)

    init {

        LayoutInflater.from(context)
            .inflate(R.layout.merge_property_block, this)

        val btnIcon = findChildViewById<MaterialButton>(this, R.id.btnIcon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btnIcon))
        val btnIcon2 = findChildViewById<MaterialButton>(this, R.id.btnIcon2)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btnIcon2))
        val tvLabel = findChildViewById<TextView>(this, R.id.tvLabel)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvLabel))
        val tvValue = findChildViewById<TextView>(this, R.id.tvValue)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvValue))

        binding = ViewCountBinding(this, btnIcon, btnIcon2, tvLabel, tvValue, 4)

        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.PropertyBlockView, 0, 0
        )
        // Attributes are read by styleable index; absent ones give null text, resource id 0 and
        // Int.MAX_VALUE lines, which marks maxLines as unset.
        val label = attributes.getString(2)
        val text = attributes.getString(3)
        val iconResId = attributes.getResourceId(0, 0)
        val icon2ResId = attributes.getResourceId(1, 0)
        val maxLines =
            attributes.getInt(4, Int.MAX_VALUE)

        attributes.recycle()

        (binding.tvCount as TextView).text = label
        (binding.btnCountRemove as TextView).text = text

        // A line cap is applied only when the attribute was given; e.g. maxLines 2 limits the
        // value to two lines and also turns off text selection.
        if (maxLines < Int.MAX_VALUE) {
            (binding.btnCountRemove as TextView).apply {
                setMaxLines(maxLines)
                setTextIsSelectable(false)
            }
        }

        // With id 0 from a missing attribute, the button starts out gone.
        setIconResId(iconResId)
        setIcon2ResId(icon2ResId)
    }

    var label: CharSequence?
        get() = (binding.tvCount as TextView).text
        set(value) {
            (binding.tvCount as TextView).text = value
        }

    var text: CharSequence?
        get() = (binding.btnCountRemove as TextView).text
        set(value) {
            // An empty value is shown as a dash
            (binding.btnCountRemove as TextView).text = value.takeUnless { it.isNullOrEmpty() } ?: "—"
        }

    /** As setting [text]; callers pass the value they show, a dash when it is missing. */
    @JvmName("setTextValue")
    fun setText(text: CharSequence?) {
        // Delegates to the text property so the dash rule applies; the JvmName keeps this method
        // from clashing on the JVM with the property's own setter.
        this.text = text
    }

    /**
     * Sets the text from a resource directly, so the dash rule is not applied here.
     */
    fun setText(@StringRes resId: Int) {
        (binding.btnCountRemove as TextView).setText(resId)
    }

    fun setTextColor(color: Int) {
        (binding.btnCountRemove as TextView).setTextColor(color)
    }

    var maxLines: Int
        get() = (binding.btnCountRemove as TextView).maxLines
        set(value) {
            (binding.btnCountRemove as TextView).maxLines = value
        }

    fun setIconVisibility(isVisible: Boolean) {
        binding.btnCountDecrease.isVisible = isVisible
    }

    /**
     * Null and 0 both mean no icon; visibility is set in both branches, so a later nonzero id
     * shows the button again.
     */
    fun setIconResId(@DrawableRes iconResId: Int?) {
        binding.apply {
            if (iconResId == null || iconResId == 0) {
                btnCountDecrease.isVisible = false
            } else {
                btnCountDecrease.isVisible = true
                (btnCountDecrease as MaterialButton).setIconResource(iconResId)
            }
        }
    }

    fun setIconOnClickListener(l: OnClickListener?) {
        binding.btnCountDecrease.setOnClickListener(l)
    }

    fun setIcon2Visibility(isVisible: Boolean) {
        binding.btnCountIncrease.isVisible = isVisible
    }

    fun setIcon2ResId(@DrawableRes iconResId: Int?) {
        binding.apply {
            if (iconResId == null || iconResId == 0) {
                btnCountIncrease.isVisible = false
            } else {
                btnCountIncrease.isVisible = true
                (btnCountIncrease as MaterialButton).setIconResource(iconResId)
            }
        }
    }

    fun setIcon2OnClickListener(l: OnClickListener?) {
        binding.btnCountIncrease.setOnClickListener(l)
    }

    /**
     * Clicks go to the first icon button while it is not gone; e.g. after setIconResId(0) the
     * button is gone and the listener goes to the whole block. The choice is made at call time, so
     * a later icon change does not move a listener already set.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        if (!binding.btnCountDecrease.isGone) {
            binding.btnCountDecrease.setOnClickListener(l)
        } else {
            super.setOnClickListener(l)
        }
    }
}
