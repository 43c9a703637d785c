/*
 * Inflates a drop-down row layout into a horizontal LinearLayoutCompat, wraps the children it
 * finds in a view binding, and fills the title from the styleable label attribute. After
 * construction, setLocked swaps the binding's icon between a lock and a drop-down arrow. The label
 * and counter properties read and write two of the binding's text views directly, so the block
 * keeps no state of its own.
 */
package com.telravia.mobile.presentation.app.view.block

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings.findChildViewById
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FrozenAccountViewBinding

class DropDownBlockView(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {

    val binding: FrozenAccountViewBinding

    init {

        // Passing this as the root attaches the inflated children to the block itself, which the
        // lookups below rely on.
        LayoutInflater.from(context).inflate(R.layout.merge_drop_down_block, this)

        // Each required child is looked up by id; a layout without it fails construction with a
        // NullPointerException naming the resource.
        val ivArrow = findChildViewById<ImageView>(this, R.id.ivArrow)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivArrow))
        val tvCounter = findChildViewById<TextView>(this, R.id.tvCounter)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvCounter))
        val tvLabel = findChildViewById<TextView>(this, R.id.tvLabel)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvLabel))

        binding = FrozenAccountViewBinding(this, ivArrow, tvCounter, tvLabel, 1)

        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.DropDownBlockView, 0, 0
        )
        val label = attributes.getString(0)

        // The label is read before recycling because the typed array must not be used afterwards.
        attributes.recycle()

        binding.tvFrozenAccountTitle.text = label

        orientation = LinearLayoutCompat.HORIZONTAL
    }

    fun setLocked(isLocked: Boolean) {
        val icon =
            if (isLocked) R.drawable.ic_lock_24 else R.drawable.ic_arrow_drop_down
        binding.ivFrozenAccountIcon.setImageResource(icon)
    }

    var label: CharSequence?
        get() = binding.tvFrozenAccountTitle.text
        set(value) {
            binding.tvFrozenAccountTitle.text = value
        }

    var counter: CharSequence?
        get() = binding.tvFrozenAccountDescription.text
        set(value) {
            binding.tvFrozenAccountDescription.text = value
        }
}
