package com.telravia.mobile.presentation.app.view.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.telravia.mobile.colorOnSurfaceExtraLight
import com.telravia.mobile.textColorSecondary

/**
 * A round avatar: the picture at an address, or the person's initials on a circle while it loads
 * or when there is none. The shown address and initials are kept, so binding the same avatar
 * again (a rebound list row) doesn't reload it; code that shows something else clears them.
 */
open class AvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var currentAvatarUrl: String? = null
    var currentInitials: String? = null

    /** Shows the picture at [url] (a null or blank one shows [initials] alone). */
    fun setAvatar(url: String?, initials: String?) {
        val avatarUrl = url?.takeIf { it.isNotBlank() }
        if (avatarUrl == currentAvatarUrl && initials == currentInitials && drawable != null) {
            return
        }
        currentAvatarUrl = avatarUrl
        currentInitials = initials
        val initialsDrawable = InitialsDrawable(initials, colorOnSurfaceExtraLight(context), textColorSecondary(context))
        if (avatarUrl == null) {
            Glide.with(this).clear(this)
            setImageDrawable(initialsDrawable)
        } else {
            Glide.with(this).load(avatarUrl).circleCrop().placeholder(initialsDrawable).error(initialsDrawable).into(this)
        }
    }
}
