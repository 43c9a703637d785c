/*
 * Inflates an icon-and-label layout into a ConstraintLayout, binds the icon and text children, and
 * styles them from a drawable, a label and a color state list given as styleable attributes. One
 * color list both colors the text and tints the icon, so the two follow view state together.
 * Afterwards, label edits the text, and the two setIcon overloads replace the image and remove the
 * icon from the layout when there is nothing to show.
 */
package com.telravia.mobile.presentation.app.view.block

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings.findChildViewById
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeStatusLayoutBinding

class IconTextBlockView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding: MergeStatusLayoutBinding

    init {

        LayoutInflater.from(context).inflate(R.layout.merge_icon_text_block, this)

        val ivIcon = findChildViewById<ImageView>(this, R.id.ivIcon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivIcon))
        val tvLabel = findChildViewById<TextView>(this, R.id.tvLabel)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvLabel))

        binding = MergeStatusLayoutBinding(this, ivIcon, tvLabel, 1)

        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.IconTextBlockView, 0, 0
        )
        val icon = attributes.getDrawable(0)
        val label = attributes.getString(1)
        val colorStateList = attributes.getColorStateList(2)

        attributes.recycle()

        binding.tvStatus.text = label
        // A missing color leaves the text's own color in place, while the icon tint below is set
        // to null and loses any tint.
        colorStateList?.let { binding.tvStatus.setTextColor(it) }
        binding.ivStatus.setImageDrawable(icon)
        binding.ivStatus.imageTintList = colorStateList
    }

    var label: CharSequence?
        get() = binding.tvStatus.text
        set(value) {
            binding.tvStatus.text = value
        }

    fun setIcon(@DrawableRes resId: Int) {
        binding.ivStatus.setImageResource(resId)
        // A resource id of 0 means no icon: the view is set gone rather than left as empty space.
        binding.ivStatus.isVisible = resId != 0
    }

    fun setIcon(drawable: Drawable?) {
        binding.ivStatus.setImageDrawable(drawable)
        binding.ivStatus.isVisible = drawable != null
    }
}
