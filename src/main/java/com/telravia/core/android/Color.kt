package com.telravia.core.android

import android.graphics.Color

/**
 * The colour this text names ("#RRGGBB", "#AARRGGBB" or a colour name), as Color.parseColor reads it.
 */
fun String.parseColor(): Int = Color.parseColor(this)
