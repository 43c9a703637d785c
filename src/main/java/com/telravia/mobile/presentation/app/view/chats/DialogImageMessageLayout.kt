/*
 * Lays out an image chat message with its note, time, edited label, send status and reactions.
 * setMessage stores the item and its height-to-width ratio, which onMeasure, calcTransform and
 * applyTransform all read; until it is called, sizes fall back to imageMinSize and a ratio of 1.
 * onMeasure sets the image's minimum width before the ConstraintLayout pass. calcTransform then
 * turns the measured size into a final size plus per-view x and y offsets, indexed by OFFSET.
 * applyTransform moves the child widgets by those offsets and then loads the image into its final
 * bounds.
 */
package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telravia.mobile.R
import com.telravia.mobile.features.chats.presentation.R.styleable
import com.telravia.mobile.features.chats.presentation.databinding.MergeDialogImageMessageLayoutBinding
import com.telravia.mobile.presentation.main.chats.items.DialogImageItem
import com.telravia.core.android.setTextFuture
import com.telravia.mobile.model.mg.chat.message.EditableMessage
import com.telravia.mobile.presentation.app.model.chats.isFromMe
import com.telravia.mobile.presentation.main.chats.dialog.MessageViewListener
import java.util.concurrent.ExecutorService

class DialogImageMessageLayout : BaseMessageLayout {

    val binding: MergeDialogImageMessageLayoutBinding

    /**
     * Read from the styled attribute; 0 when the attribute is absent.
     */
    val imageMinSize: Int
    /**
     * Image height divided by width, for example 0.75 for an 800x600 image.
     */
    var imageRatio = 1f
    val imageMaxHeight: Int

    /**
     * Null until setMessage runs; the sizing code then uses imageMinSize in place of the image
     * dimensions.
     */
    var item: DialogImageItem? = null

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.merge_dialog_image_message_layout, this)
        // The merge layout attaches its children directly to this view, so the binding is taken
        // from this view itself.
        binding = MergeDialogImageMessageLayoutBinding.bind(this)
        val typedArray =
            context.obtainStyledAttributes(attrs, styleable.DialogImageMessageLayout)
        imageMinSize =
            typedArray.getDimensionPixelSize(styleable.DialogImageMessageLayout_imageMinSize, 0)
        imageMaxHeight = typedArray.getDimensionPixelSize(
            styleable.DialogImageMessageLayout_imageMaxHeight,
            0
        )
        typedArray.recycle()
    }

    /**
     * Shows an image message: the image (loaded once the layout knows its size, see
     * applyTransform), its note, the edited label, the time, the send status of own messages and
     * the reactions. The image keeps the proportions the message gives.
     */
    fun setMessage(item: DialogImageItem, textExecutor: ExecutorService, listener: MessageViewListener) {
        this.item = item
        val width = item.imageWidth
        val height = item.imageHeight
        // Missing, zero or negative dimensions give a square ratio of 1 rather than dividing by
        // zero.
        imageRatio = if (width != null && height != null && width > 0 && height > 0) height.toFloat() / width else 1f
        val message = item.content
        with(binding) {
            // This visibility also picks the branch that calcTransform takes.
            tvNote.isVisible = !item.noteText.isNullOrEmpty()
            tvNote.setTextFuture(item.noteText, textExecutor)
            tvTime.text = item.timeText
            // Only an EditableMessage with editedAt set shows the label; any other message type
            // hides it.
            tvEdited.isVisible = (message as? EditableMessage)?.editedAt != null
            vStatus.isVisible = message.isFromMe
            if (message.isFromMe) vStatus.setStatus(message)
            flReactions.updateReactions(item, listener)
        }
        // Remeasures so the new ratio and image size take effect.
        requestLayout()
    }

    override fun calcTransform(
        widthMesureSpec: Int,
        size: IntArray,
        offsets: Array<IntArray>
    ) {
        val containerWidth = MeasureSpec.getSize(widthMesureSpec)

        // Fresh zeroed arrays, one slot per OFFSET entry, so offsets never carry over from an
        // earlier pass.
        offsets[INDEX_DX] = IntArray(OFFSET.values().size) { 0 }
        offsets[INDEX_DY] = IntArray(OFFSET.values().size) { 0 }

        var width = measuredWidth
        var height = measuredHeight
        with(binding) {
            when {
                tvNote.isVisible || flReactions.isVisible -> {
                    // The status row is anchored on the edited label first, then the status icon,
                    // then the time.
                    val anchor = when {
                        tvEdited.isVisible -> tvEdited
                        vStatus.isVisible -> vStatus

                        else -> tvTime
                    }
                    var currentDeltaWidth = if (tvNote.isVisible) {
                        subscriptDeltaWidth(tvNote, anchor)
                    } else {
                        subscriptDeltaWidth(flReactions, anchor)
                    }
                    // Pull the status row up beside the note or reactions when it still fits
                    if (width + currentDeltaWidth <= containerWidth) {
                        // The image and the whole status row move by the same amount, so the image
                        // widens as the row shifts.
                        offsets[INDEX_DX][OFFSET.IMAGE.ordinal] += currentDeltaWidth
                        offsets[INDEX_DX][OFFSET.STATUS.ordinal] += currentDeltaWidth
                        width += currentDeltaWidth

                        // The same variable now holds a height change, which is applied to the
                        // total height and to the status row only.
                        currentDeltaWidth = subscriptNegativeDeltaHeight(tvTime)
                        height += currentDeltaWidth
                        offsets[INDEX_DY][OFFSET.STATUS.ordinal] += currentDeltaWidth
                    }
                }

                tvTime.isVisible -> {
                    val tvTimeHeight =
                        tvTime.measuredHeight + (tvTime.layoutParams as ConstraintLayout.LayoutParams).topMargin + (tvTime.layoutParams as ConstraintLayout.LayoutParams).bottomMargin
                    // With only the time shown, its height plus its top and bottom margins are
                    // removed, and the status row moves up by the same amount. A 40 px time with 4
                    // px margins gives 48 px.
                    height -= tvTimeHeight
                    offsets[INDEX_DY][OFFSET.STATUS.ordinal] -= tvTimeHeight
                }
            }
        }
        // The image width includes any widening from above. With a measured width of 300, an image
        // width of 280 and a delta of 20, the result is 300.
        val imageWidth = width - measuredWidth + binding.ivImage.measuredWidth
        var imageHeight = (imageWidth * imageRatio).toInt()
        if (imageHeight < imageMinSize) imageHeight = imageMinSize
        // The cap is applied after the minimum, so the cap wins when it is the smaller value. A
        // 300 px width at ratio 0.75 gives 225, under the cap of min(4 × 600, 400) = 400.
        val maxImageHeight = minOf(4 * (item?.imageHeight ?: imageMinSize), imageMaxHeight)
        if (imageHeight > maxImageHeight) imageHeight = maxImageHeight

        height += imageHeight

        // The image height pushes the note, the reactions and the status row below the image.
        offsets[INDEX_DY][OFFSET.IMAGE.ordinal] += imageHeight
        offsets[INDEX_DY][OFFSET.NOTE.ordinal] += imageHeight
        offsets[INDEX_DY][OFFSET.REACTIONS.ordinal] += imageHeight
        offsets[INDEX_DY][OFFSET.STATUS.ordinal] += imageHeight

        size[INDEX_WIDTH] = width
        size[INDEX_HEIGHT] = height
    }

    override fun applyTransform(
        dx: IntArray,
        dy: IntArray
    ) {
        with(binding) {
            if (ivImage.isVisible) {
                val widget = ivImage.constraintWidget()
                // Keeps the image's left edge and extends its right edge by the IMAGE offset.
                // getOrNull treats a missing slot as 0.
                widget.setFinalHorizontal(
                    widget.x,
                    widget.x + widget.width + (dx.getOrNull(OFFSET.IMAGE.ordinal) ?: 0)
                )
            }
            // All four status-row views take the STATUS offset, so they move together.
            tvEdited.addFinalLeft(dx.getOrNull(OFFSET.STATUS.ordinal) ?: 0)
            vStatus.addFinalLeft(dx.getOrNull(OFFSET.STATUS.ordinal) ?: 0)
            tvTime.addFinalLeft(dx.getOrNull(OFFSET.STATUS.ordinal) ?: 0)
            vTimeBackground.addFinalLeft(dx.getOrNull(OFFSET.STATUS.ordinal) ?: 0)

            if (ivImage.isVisible) {
                val widget = ivImage.constraintWidget()
                widget.setFinalVertical(
                    widget.y,
                    widget.y + widget.height + (dy.getOrNull(OFFSET.IMAGE.ordinal) ?: 0)
                )
            }
            // Both offsets equal the image height computed in calcTransform.
            tvNote.addFinalTop(dy.getOrNull(OFFSET.NOTE.ordinal) ?: 0)
            flReactions.addFinalTop(dy.getOrNull(OFFSET.REACTIONS.ordinal) ?: 0)

            tvEdited.addFinalTop(dy.getOrNull(OFFSET.STATUS.ordinal) ?: 0)
            vStatus.addFinalTop(dy.getOrNull(OFFSET.STATUS.ordinal) ?: 0)
            tvTime.addFinalTop(dy.getOrNull(OFFSET.STATUS.ordinal) ?: 0)
            vTimeBackground.addFinalTop(dy.getOrNull(OFFSET.STATUS.ordinal) ?: 0)

            // Runs on every applyTransform, after the image has its final bounds. A null item
            // loads a null model.
            Glide.with(context).load(item?.imageUrl).dontTransform()
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .addListener(object : RequestListener<Drawable> {
                    // Both callbacks return false, so Glide still handles the result itself.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean = false
                })
                .into(ivImage)
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        (binding.ivImage.layoutParams as ConstraintLayout.LayoutParams).height = 0

        val ourWidth = MeasureSpec.getSize(widthMeasureSpec)
        var dw = item?.imageWidth ?: imageMinSize
        if (dw < imageMinSize) dw = imageMinSize
        // The available width wins over imageMinSize when the two conflict.
        if (dw > ourWidth) dw = ourWidth
        var dh = item?.imageHeight ?: imageMinSize
        if (dh < imageMinSize) dh = imageMinSize
        if (dh > imageMaxHeight) {
            dh = imageMaxHeight
            // When the height is capped, the width is derived from the ratio. A 600x1200 image
            // (ratio 2) capped at 400 gives a width of 200, which is then clamped again.
            dw = (dh / imageRatio).toInt()
            if (dw < imageMinSize) dw = imageMinSize
            if (dw > ourWidth) dw = ourWidth
        }
        (binding.ivImage.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth = dw
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        // Slots of the per-axis offset arrays filled in calcTransform
        enum class OFFSET {
            /**
             * The ordinals are array indices, so reordering the entries changes which slot each
             * view reads.
             */
            IMAGE,
            NOTE,
            REACTIONS,
            STATUS
        }
    }
}
