package com.telravia.mobile

import android.content.Context
import android.view.View

// The theme colours of UiUtils read as properties of a context, or of a view's context.

val Context.colorOnSurface: Int get() = colorOnSurface(this)

val Context.colorOnSurfaceLight: Int get() = colorOnSurfaceLight(this)

val Context.colorPositive: Int get() = colorPositive(this)

val Context.colorPrimary: Int get() = colorPrimary(this)

val View.textColorPrimary: Int get() = textColorPrimary(context)

val View.textColorSecondary: Int get() = textColorSecondary(context)
