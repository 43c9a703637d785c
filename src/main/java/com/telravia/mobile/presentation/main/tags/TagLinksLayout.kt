package com.telravia.mobile.presentation.main.tags

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.telravia.mobile.R
import com.telravia.mobile.getColor
import com.telravia.mobile.getOnColor
import com.telravia.mobile.model.tag.TagLink

/**
 * The tags block of a tagged entity's screen (a call, a task): one chip per tag linked to the
 * entity, in the tagging delegate's order and colours, and a chip that adds tags through
 * [TaggingDelegate.onAddTagClick]. The block is shown only while tagging is available.
 */
class TagLinksLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val chipGroup = ChipGroup(context)
    private val progressBar = ProgressBar(context)
    private val addChip = Chip(context).apply { setText(R.string.customer_add_tag) }

    private var delegate: TaggingDelegate? = null

    init {
        orientation = VERTICAL
        addView(chipGroup, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        progressBar.isVisible = false
        addChip.setOnClickListener { delegate?.onAddTagClick() }
        chipGroup.addView(addChip)
    }

    fun setViewModel(delegate: TaggingDelegate) {
        this.delegate = delegate
    }

    /** Follows the delegate's tags and loading state for as long as [lifecycleOwner] lives. */
    fun setupView(lifecycleOwner: LifecycleOwner) {
        val delegate = delegate ?: return
        delegate.tags.observe(lifecycleOwner) { tags -> showTags(tags.orEmpty()) }
        delegate.isTagsLoadingIndicatorVisible.observe(lifecycleOwner) { progressBar.isVisible = it == true }
        update()
    }

    /** Shows or hides the block as tagging is available now. */
    fun update() {
        isVisible = delegate?.isTaggingAvailable == true
    }

    private fun showTags(tags: List<TagLink>) {
        chipGroup.removeAllViews()
        tags.forEach { tagLink ->
            val tag = tagLink.tag
            chipGroup.addView(Chip(context).apply {
                text = tag?.name
                tag?.getColor()?.let { chipBackgroundColor = ColorStateList.valueOf(it) }
                tag?.getOnColor(context)?.let { setTextColor(it) }
            })
        }
        chipGroup.addView(addChip)
    }
}
