/*
 * Glide's app-wide module: at setup Glide calls registerComponents, which prepends one component
 * for String and one for FullSizeModel, so these come ahead of Glide's built-in components for
 * those classes.
 */
package com.telravia.mobile.presentation.app.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import okhttp3.Headers

@GlideModule
class MyAppGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        with(registry) {
            prepend(String::class.java, Headers.Companion(9))
            prepend(FullSizeModel::class.java, Headers.Companion(8))
        }
    }
}
