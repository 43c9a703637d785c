package com.telravia.core.android

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

// The theme colours of the app's UiUtils helpers, read as extensions of a context.

@ColorInt
fun Context.resolveColor(@AttrRes attr: Int, @ColorInt defaultColor: Int): Int = getColor(this, attr, defaultColor)

@ColorInt
fun Context.colorPositive(): Int = com.telravia.mobile.colorPositive(this)

@ColorInt
fun Context.colorOnSurfaceExtraLight(): Int = com.telravia.mobile.colorOnSurfaceExtraLight(this)
