/*
 * Shows a themed icon button that can carry up to two Material badges, one at the top-end corner
 * and one at the bottom-start corner. The init block reads the icon, tint and badge colors from
 * XML attributes once. The public setters then attach a badge when given text and detach it on
 * null. Until the view is laid out, attaching waits for the next animation frame. Pending
 * runnables and live drawables are both keyed by badge type, so each corner has at most one of
 * each.
 */
package com.telravia.mobile.presentation.app.view.header

import com.telravia.mobile.resolveColor
import com.telravia.mobile.colorPositive
import com.telravia.mobile.colorNegative
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeHeaderButtonViewBinding

class HeaderButtonView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Bound to the merged layout that init inflates into this view, so the inflate must come
     * before bind.
     */
    private val binding: MergeHeaderButtonViewBinding
    /**
     * Holds the one live drawable per corner. Later attaches reuse it, so a text update does not
     * stack a second badge.
     */
    private val badgeDrawables = LinkedHashMap<BadgeType, BadgeDrawable>()
    /**
     * Holds attach runnables posted before layout, so they can be withdrawn with removeCallbacks.
     */
    private val pendingAttaches = HashMap<BadgeType, Runnable>()

    private val badgeTopEndBgColor: Int
    private val badgeBottomStartBgColor: Int

    @StyleRes
    private val badgeTextAppearanceResId: Int

    init {
        View.inflate(context, R.layout.merge_header_button_view, this)
        binding = MergeHeaderButtonViewBinding.bind(this)

        val theme = context.theme
        val arr = theme.obtainStyledAttributes(attrs, R.styleable.HeaderButtonView, 0, 0)

        // A resource id of 0 means the attribute is absent, and then the icon and tint are left as
        // the layout sets them.
        @DrawableRes val icon = arr.getResourceId(R.styleable.HeaderButtonView_hb_icon, 0)
        val iconTint = arr.getColorStateList(R.styleable.HeaderButtonView_hb_iconTint)

        // Unset colors fall back to the theme's negative color for the top-end badge and its
        // positive color for the bottom-start badge.
        badgeTopEndBgColor = arr.getColor(R.styleable.HeaderButtonView_hb_badgeTopEndBgColor, colorNegative(context))
        badgeBottomStartBgColor = arr.getColor(R.styleable.HeaderButtonView_hb_badgeBottomStartBgColor, colorPositive(context))

        val badgeTextColor = arr.getColor(R.styleable.HeaderButtonView_hb_badgeTextColor,
            resolveColor(context, R.attr.colorOnNegative, Color.WHITE))

        // A value of 0 keeps the badge's default text appearance, as checked in attachBadge.
        badgeTextAppearanceResId = arr.getResourceId(R.styleable.HeaderButtonView_hb_badgeTextAppearance, 0)

        // The typed array is recycled only after every attribute has been read from it.
        arr.recycle()

        if (icon != 0) {
            binding.ivIcon.setImageResource(icon)
            binding.ivIcon.imageTintList = iconTint
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Clicks go to the icon only, so taps on the frame outside it never reach the listener.
        binding.ivIcon.setOnClickListener(listener)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The icon is disabled too, because a disabled View does not fire its click listener.
        binding.ivIcon.isEnabled = enabled
    }

    fun setTopEndText(text: String?) {
        if (text != null) {
            // Any non-null text, including an empty string, shows the badge, while null removes
            // it.
            attachBadge(type = BadgeType.TopEnd) { it.text = text }
        } else {
            detachBadge(type = BadgeType.TopEnd)
        }
    }

    fun setBottomStartCount(text: String?) {
        if (text != null) {
            attachBadge(type = BadgeType.BottomStart) { it.text = text }
        } else {
            detachBadge(type = BadgeType.BottomStart)
        }
    }

    private fun attachBadge(type: BadgeType, initBadgeDrawable: (BadgeDrawable) -> Unit) {
        val attach = Runnable {
            // Each corner's drawable is built once with fixed grid offsets and that corner's
            // background color. Later calls reuse it and only run initBadgeDrawable.
            val drawable = badgeDrawables[type] ?: BadgeDrawable(context, null).apply {
                setMaxCharacterCount()
                verticalOffset = resources.getDimensionPixelOffset(R.dimen.grid_1)
                horizontalOffset = resources.getDimensionPixelOffset(R.dimen.grid_1_5)

                val badgeState = state
                if (badgeTextAppearanceResId != 0) {
                    // Both the overriding and current badge state get the id, and then the
                    // drawable reapplies its text appearance.
                    badgeState.overridingState.badgeTextAppearanceResId = badgeTextAppearanceResId
                    badgeState.currentState.badgeTextAppearanceResId = badgeTextAppearanceResId
                    onBadgeTextAppearanceUpdated()
                }
                when (type) {
                    BadgeType.TopEnd -> {
                        badgeGravity = BadgeDrawable.TOP_END
                        val color = badgeTopEndBgColor
                        // The color goes into both badge states and also straight onto the shape's
                        // fill, with a redraw when the fill is replaced.
                        badgeState.overridingState.backgroundColor = color
                        badgeState.currentState.backgroundColor = color
                        val bgColor = ColorStateList.valueOf(color)
                        if (shapeDrawable.drawableState.fillColor !== bgColor) {
                            shapeDrawable.fillColor = bgColor
                            invalidateSelf()
                        }
                    }

                    BadgeType.BottomStart -> {
                        badgeGravity = BadgeDrawable.BOTTOM_START
                        val color = badgeBottomStartBgColor
                        badgeState.overridingState.backgroundColor = color
                        badgeState.currentState.backgroundColor = color
                        val bgColor = ColorStateList.valueOf(color)
                        if (shapeDrawable.drawableState.fillColor !== bgColor) {
                            shapeDrawable.fillColor = bgColor
                            invalidateSelf()
                        }
                    }
                }
            }

            badgeDrawables[type] = drawable
            // Clipping stays off while any badge is attached, so a badge offset past the view's
            // bounds still shows. detachBadge turns it back on once the map is empty.
            clipChildren = false
            clipToPadding = false

            // customParentForBadge is null, so BadgeUtils places the badge against this view with
            // no custom parent.
            BadgeUtils.attachBadgeDrawable(drawable, this, customParentForBadge)

            initBadgeDrawable(drawable)
        }

        // Attach right away once laid out, otherwise on the next animation frame.
        if (isLaidOut) {
            attach.run()
        } else {
            // The pending attach is kept per type, so a later attach or detachBadge cancels it.
            pendingAttaches.put(type, attach)?.let { removeCallbacks(it) }
            postOnAnimation(attach)
        }
    }

    private fun detachBadge(type: BadgeType) {
        // Cancels an attach that has not run yet, so a post queued before layout cannot re-add the
        // badge after this removal.
        pendingAttaches.remove(type)?.let { removeCallbacks(it) }
        val drawable = badgeDrawables.remove(type)
        if (drawable != null) {
            BadgeUtils.detachBadgeDrawable(drawable, this)
            if (badgeDrawables.isEmpty()) {
                clipChildren = true
                clipToPadding = true
            }
        }
    }

    private val customParentForBadge: FrameLayout?
        get() = null

    /**
     * Keys for both maps, each naming one badge corner.
     */
    private enum class BadgeType {
        TopEnd,
        BottomStart,
    }
}
