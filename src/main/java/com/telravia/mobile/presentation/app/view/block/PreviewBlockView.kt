/*
 * Inflates a label-and-value layout into a ConstraintLayout, binds its guideline and two text
 * children, and fills the texts from the styleable label and value attributes. Afterwards, the
 * label property reads and writes the binding's description view and text the title view, each
 * cast to TextView, so nothing is cached in the block.
 */
package com.telravia.mobile.presentation.app.view.block

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings.findChildViewById
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeTelraviaSwitchBinding

class PreviewBlockView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding: MergeTelraviaSwitchBinding

    init {

        LayoutInflater.from(context).inflate(R.layout.merge_preview_block, this)

        // The guideline is required like the text views: a layout without it fails construction
        // with a NullPointerException naming the id.
        val guidelineVertical = findChildViewById<Guideline>(this, R.id.guideline_vertical)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.guideline_vertical))
        val tvLabel = findChildViewById<TextView>(this, R.id.tv_label)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_label))
        val tvValue = findChildViewById<TextView>(this, R.id.tv_value)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_value))

        binding = MergeTelraviaSwitchBinding(this, guidelineVertical, tvLabel, tvValue, 6)

        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.PreviewBlockView, 0, 0
        )
        // Label and value are read by styleable index before recycling; a missing attribute gives
        // null, which leaves that text empty.
        val label = attributes.getString(0)
        val value = attributes.getString(1)

        attributes.recycle()

        (binding.tvDescription as TextView).text = label
        (binding.tvTitle as TextView).text = value
    }

    var label: CharSequence?
        get() = (binding.tvDescription as TextView).text
        set(value) {
            (binding.tvDescription as TextView).text = value
        }

    var text: CharSequence?
        get() = (binding.tvTitle as TextView).text
        set(value) {
            (binding.tvTitle as TextView).text = value
        }

}
