package com.telravia.mobile.presentation.main.orders.detail.history

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.telravia.mobile.colorOnSurfaceExtraLight
import com.telravia.mobile.presentation.app.view.image.AvatarImageView
import com.telravia.mobile.presentation.app.view.image.InitialsDrawable
import com.telravia.mobile.textColorSecondary

/**
 * Shows a round avatar in a history row: the picture at [avatarUrl], or [fallbackText] (the
 * person's initials) on a circle while it loads or when there is none. An [AvatarImageView] does
 * it itself, keeping what it shows; a plain image view loads it every time.
 */
fun ImageView.setAvatar(avatarUrl: String?, fallbackText: String?) {
    if (this is AvatarImageView) {
        setAvatar(avatarUrl, fallbackText)
        return
    }
    val url = avatarUrl?.takeIf { it.isNotBlank() }
    val initialsDrawable = InitialsDrawable(fallbackText, colorOnSurfaceExtraLight(context), textColorSecondary(context))
    if (url == null) {
        Glide.with(this).clear(this)
        setImageDrawable(initialsDrawable)
    } else {
        Glide.with(this).load(url).circleCrop().placeholder(initialsDrawable).error(initialsDrawable).into(this)
    }
}
