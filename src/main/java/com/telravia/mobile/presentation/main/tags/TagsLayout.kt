package com.telravia.mobile.presentation.main.tags

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.chip.ChipGroup
import com.telravia.mobile.R
import com.telravia.mobile.getColor
import com.telravia.mobile.getOnColor
import com.telravia.mobile.model.tag.TagLink

/**
 * The tags block of a task or call screen: the entity's tags as coloured chips, a loading
 * indicator, and an "add tag" button that goes to the [TaggingDelegate] (the tag picker, or the
 * locked-feature dialog when the tariff lacks tagging). The block shows only while tagging is
 * available for the screen ([update]).
 */
class TagsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val chips = ChipGroup(context)
    private val progress = ProgressBar(context).apply { isVisible = false }
    private val addButton = TextView(context).apply { setText(R.string.customer_add_tag) }

    private var delegate: TaggingDelegate? = null

    /** The block's tagging delegate (set by [setViewModel]); the tag menu runs its actions on it. */
    val model: TaggingDelegate get() = checkNotNull(delegate) { "setViewModel comes first" }

    init {
        orientation = VERTICAL
        addView(chips, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(addButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setViewModel(delegate: TaggingDelegate) {
        this.delegate = delegate
        addButton.setOnClickListener { delegate.onAddTagClick() }
        update()
    }

    /** Follows the delegate's tags and loading state for as long as [owner] lives. */
    fun setupView(owner: LifecycleOwner) {
        val delegate = checkNotNull(delegate) { "setViewModel comes before setupView" }
        delegate.tags.observe(owner) { showTags(it.orEmpty()) }
        delegate.isTagsLoadingIndicatorVisible.observe(owner) { progress.isVisible = it == true }
    }

    /** Shows the block only while the screen may tag (its entity and tariff allow it). */
    fun update() {
        isVisible = delegate?.isTaggingAvailable == true
    }

    private fun showTags(links: List<TagLink>) {
        chips.removeAllViews()
        links.mapNotNull { it.tag }.forEach { tag ->
            chips.addView(
                TextView(context).apply {
                    text = tag.name
                    setBackgroundResource(R.drawable.rectangle_corners_4)
                    tag.getColor()?.let { backgroundTintList = ColorStateList.valueOf(it) }
                    tag.getOnColor(context)?.let { setTextColor(it) }
                    val padding = resources.getDimensionPixelOffset(R.dimen.grid_1)
                    setPadding(padding, padding, padding, padding)
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                },
            )
        }
    }
}
