package com.telravia.mobile.presentation.app.glide

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Loads the image at [url] into this view through Glide (so the app's Glide module with its
 * loaders applies). [placeholderId], when given, shows while loading and when the url is null or
 * fails.
 */
fun ImageView.load(url: String?, @DrawableRes placeholderId: Int? = null) {
    var request = Glide.with(this).load(url)
    if (placeholderId != null) {
        request = request.placeholder(placeholderId).error(placeholderId).fallback(placeholderId)
    }
    request.into(this)
}
