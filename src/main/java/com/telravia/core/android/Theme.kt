@file:JvmName("ThemeKt")

package com.telravia.core.android

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

// Kotlin entry points of the helpers StringKt (the Java facade of this package) holds.

/** The color [attr] has in the app's blue theme, whatever theme this context carries. */
@ColorInt
fun Context.getBlueThemeColorId(@AttrRes attr: Int): Int = StringKt.getBlueThemeColorId(this, attr)

/** The filter/preview-fields settings icon, with a dot when some setting differs from default. */
@DrawableRes
fun getFilterVPreviewFieldsDrawableResId(withDot: Boolean): Int = StringKt.getFilterVPreviewFieldsDrawableResId(withDot)

/** An icon drawing [symbol] (a currency sign, say) as text. */
fun Context.getSymbolIcon(symbol: String): Drawable = StringKt.getSymbolIcon(this, symbol)

/** Scrolls to the top once the pending layout pass is done. */
fun RecyclerView.postScrollToFirstPosition() = StringKt.postScrollToFirstPosition(this)
