/*
 * A horizontal row pairing a field label with its value. The init merges merge_preview_field into
 * this view, looks up the two TextViews, applies fixed padding and fills both texts from optional
 * XML attributes. Callers then change the value through setValue or the public TextViews.
 */
package com.telravia.mobile.presentation.app.view.fields

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings.findChildViewById
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FilterFieldTagsBinding

class PreviewFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val fieldName: TextView
    private val binding: FilterFieldTagsBinding
    val fieldValue: TextView

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.merge_preview_field, this)

        // Each lookup throws with the resource name when the inflated layout lacks that view, so a
        // broken layout fails at construction rather than later.
        val fieldName: TextView = findChildViewById(this, R.id.fieldName)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.fieldName)))
        val fieldValue: TextView = findChildViewById(this, R.id.fieldValue)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.fieldValue)))
        this.fieldName = fieldName
        this.fieldValue = fieldValue
        this.binding = FilterFieldTagsBinding(
            this,
            fieldName,
            fieldValue,
            4,
        )

        orientation = HORIZONTAL

        // Left and right padding are grid_2, the top is grid_0_5 and there is no bottom padding.
        setPadding(
            context.resources.getDimensionPixelSize(R.dimen.grid_2),
            context.resources.getDimensionPixelSize(R.dimen.grid_0_5),
            context.resources.getDimensionPixelSize(R.dimen.grid_2),
            0,
        )

        // Both attributes are optional, and getString returns null when one is unset, leaving that
        // text empty.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PreviewFieldView,
            0, 0,
        )
        this.fieldName.text = typedArray.getString(R.styleable.PreviewFieldView_fieldName)
        this.fieldValue.text = typedArray.getString(R.styleable.PreviewFieldView_fieldValue)
        typedArray.recycle()
    }

    fun setValue(value: String?) {
        // A null value shows an en dash placeholder instead of empty text.
        fieldValue.text = value ?: "\u2013"
    }
}
