/*
 * Holds three independent helpers that share no state and need no call order. Two are extension
 * functions on ToastMaker.Companion: one checks a picker media type, and one maps a push payload's
 * keys to the entity the payload names. The third brings a CardView's background drawable into
 * line with a new padding value, then derives the view's shadow padding from it.
 */
package com.telravia.mobile.presentation.app.toast

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType
import androidx.cardview.widget.CardView
import androidx.cardview.widget.CardViewDelegate
import androidx.cardview.widget.RoundRectDrawable
import androidx.cardview.widget.RoundRectDrawableWithShadow
import androidx.startup.StartupException
import com.telravia.mobile.presentation.fcm.helpers.notification.NotificationsHelper

// The media-type, push-payload and CardView parts of the merged ToastMaker (no callers),
// kept out of the build: StartupException has no (Int, Int) constructor, NotificationsHelper belongs
// to the push part and CardView's shadow classes are package-private.

        internal fun ToastMaker.Companion.getVisualMimeType(input: VisualMediaType) = when (input) {
            is ImageAndVideo -> Unit
            else -> throw StartupException(10, 0)
        }

        // Maps a push payload to the entity it refers to
        fun ToastMaker.Companion.createFrom(data: Map<String, String>): NotificationsHelper.Entity? {
            // The branches are tested top to bottom and the first key found wins. For example, a
            // payload holding both "task_id" and "customer_id" yields a TaskEntity. A payload with
            // none of the five keys yields null.
            return when {
                data.containsKey("order_id") -> {
                    // The map's values are non-null Strings, so after containsKey the !! cannot
                    // fail. Each CallEntity branch passes its own fixed second argument: 3 here,
                    // then 1, 2 and 0 below.
                    NotificationsHelper.Entity.CallEntity(data["order_id"]!!, 3)
                }

                data.containsKey("task_id") -> {
                    NotificationsHelper.Entity.TaskEntity(data["task_id"]!!)
                }

                data.containsKey("customer_id") -> {
                    NotificationsHelper.Entity.CallEntity(data["customer_id"]!!, 1)
                }

                data.containsKey("letter_id") -> {
                    NotificationsHelper.Entity.CallEntity(data["letter_id"]!!, 2)
                }

                data.containsKey("call_id") -> {
                    NotificationsHelper.Entity.CallEntity(data["call_id"]!!, 0)
                }

                else -> null
            }
        }

    /**
     * Works in two steps that must run in this order. First the drawable's padding and inset flags
     * are updated. Then the offsets are computed from the values just stored.
     */
    fun setMaxElevation(impl: CardViewDelegate, padding: Float) {
        val cardView = impl.cardView as CardView
        val roundRectDrawable = impl.cardBackground
        val backgroundWithShadow = roundRectDrawable as RoundRectDrawable

        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = impl.preventCornerOverlap
        // Bounds are recomputed and the drawable redrawn only if the padding or one of the two
        // inset flags differs from what is stored. Repeated calls with the same values do no
        // drawing work.
        val dirty = padding != backgroundWithShadow.mPadding || backgroundWithShadow.mInsetForPadding != useCompatPadding || backgroundWithShadow.mInsetForRadius != preventCornerOverlap
        if (dirty) {
            backgroundWithShadow.mPadding = padding
            backgroundWithShadow.mInsetForPadding = useCompatPadding
            backgroundWithShadow.mInsetForRadius = preventCornerOverlap
            // updateBounds recomputes the drawable's bounds from the new padding, and
            // invalidateSelf then asks for a redraw with them.
            backgroundWithShadow.updateBounds(null)
            backgroundWithShadow.invalidateSelf()
        }

        // Without compat padding the card reserves no room for a shadow, so all four sides are set
        // to zero and the offset math is skipped.
        if (!(impl.cardView as CardView).useCompatPadding) {
            impl.setShadowPadding(0, 0, 0, 0)
            return
        }
        // This is the same background drawable as above, so mPadding and mRadius read here already
        // reflect the update.
        val rrdws = impl.cardBackground as RoundRectDrawable

        val maxShadowSize = rrdws.mPadding
        val cornerRadius = rrdws.mRadius
        // Both offsets are rounded up to whole pixels so the shadow is never clipped. For example,
        // a computed 4.2 becomes 5.
        val vOffset = Math.ceil(
            RoundRectDrawableWithShadow.calculateVerticalPadding(
                maxShadowSize,
                cornerRadius,
                impl.preventCornerOverlap
            )
        ).toInt()
        val hOffset = Math.ceil(
            RoundRectDrawableWithShadow.calculateHorizontalPadding(
                maxShadowSize,
                cornerRadius,
                impl.preventCornerOverlap
            )
        ).toInt()
        // The horizontal offset goes to the left and right sides, and the vertical offset to the
        // top and bottom.
        impl.setShadowPadding(hOffset, vOffset, hOffset, vOffset)
    }
