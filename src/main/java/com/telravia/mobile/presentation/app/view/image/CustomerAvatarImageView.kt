/*
 * A customer avatar that can also show a fixed company drawable in place of the usual initials or
 * picture.
 */
package com.telravia.mobile.presentation.app.view.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.bumptech.glide.Glide

/** A customer's avatar; a corporate customer shows the shared company picture instead. */
class CustomerAvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AvatarImageView(context, attrs, defStyleAttr) {

    fun setCorporateAvatar(drawable: Drawable?) {
        // Clearing the kept address and initials stops a later setAvatar with the same values from
        // being skipped, and the Glide clear keeps a pending load from replacing the drawable.
        currentAvatarUrl = null
        currentInitials = null
        Glide.with(this).clear(this)
        setImageDrawable(drawable)
    }
}
