/*
 * Helpers for building Bundles and Intents, mapping integer codes to ImageView scale types,
 * reading typed Bundle values across API levels, and styling the icon buttons of a
 * TextInputLayout. The two tint helpers work the same way: they append the button's drawable state
 * to the layout's and resolve one color from that combined state, so a stateful tint follows both
 * views. refreshIconDrawableState repeats that resolution without touching the tint mode.
 */
@file:JvmMultifileClass
@file:JvmName("AppUtils")

package com.telravia.mobile.presentation.app.utils

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView

import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

import java.util.Arrays

/**
 * The collection is copied into a new ArrayList because putParcelableArrayList accepts only an
 * ArrayList.
 */
fun bundleFor(key: String?, value: Collection<Parcelable>): Bundle {
    val bundle = Bundle()
    bundle.putParcelableArrayList(key, ArrayList(value))
    return bundle
}

/**
 * Codes 0-3 map to FIT_XY, FIT_START, FIT_CENTER and FIT_END, 5 maps to CENTER_CROP and 6 maps to
 * CENTER_INSIDE. Any other value falls back to CENTER, including 4 and negatives: 7 fails every
 * test and returns CENTER.
 */
fun convertScaleType(i: Int): ImageView.ScaleType {
    if (i == 0) {
        return ImageView.ScaleType.FIT_XY
    }
    if (i == 1) {
        return ImageView.ScaleType.FIT_START
    }
    if (i == 2) {
        return ImageView.ScaleType.FIT_CENTER
    }
    if (i == 3) {
        return ImageView.ScaleType.FIT_END
    }
    if (i != 5) {
        return if (i != 6) ImageView.ScaleType.CENTER else ImageView.ScaleType.CENTER_INSIDE
    }
    return ImageView.ScaleType.CENTER_CROP
}

/**
 * Uri.fromParts escapes the number as the opaque part of a tel URI, so a character such as # stays
 * in the number. NEW_TASK lets the intent start from a non-activity context.
 */
fun createDialIntent(number: String): Intent {
    return Intent("android.intent.action.DIAL", Uri.fromParts("tel", number, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}

/**
 * Carries a one-element permissions array, which holds null when permission is null.
 */
fun createRequestPermissionIntent(permission: String?): Intent {
    return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
        .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(permission))
}

fun createViewIntent(url: String): Intent {
    return Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}

/**
 * True when both are the same reference, both null included; otherwise equals is called only on a
 * non-null a.
 */
fun equal(a: Any?, b: Any?): Boolean {
    return a === b || a != null && a == b
}

fun applyIconTint(
    textInputLayout: TextInputLayout,
    button: CheckableImageButton,
    colorStateList: ColorStateList?,
    mode: PorterDuff.Mode?
) {
    var drawable = button.drawable
    if (drawable != null) {
        drawable = drawable.mutate()
        if (colorStateList != null && colorStateList.isStateful) {
            val drawableState = textInputLayout.drawableState
            val buttonState = button.drawableState
            val length = drawableState.size
            // The layout's states come first, then the button's, so [focused] plus [pressed] gives
            // [focused, pressed]. The single color found for that state is applied as a
            // non-stateful tint.
            val combinedState = Arrays.copyOf(drawableState, drawableState.size + buttonState.size)
            System.arraycopy(buttonState, 0, combinedState, length, buttonState.size)
            DrawableCompat.setTintList(
                drawable,
                ColorStateList.valueOf(colorStateList.getColorForState(combinedState, colorStateList.defaultColor))
            )
        } else {
            DrawableCompat.setTintList(drawable, colorStateList)
        }
        if (mode != null) {
            DrawableCompat.setTintMode(drawable, mode)
        }
    }
    // Resets the image only when mutate returned a different instance.
    if (button.drawable !== drawable) {
        button.setImageDrawable(drawable)
    }
}

@Suppress("DEPRECATION")
fun Bundle.getOrThrowNullable(key: String?, cls: Class<*>): Any? {
    // Absent keys and stored nulls give null. Otherwise the runtime class must equal cls exactly,
    // so a subclass of cls throws.
    val value = get(key) ?: return null
    if (value.javaClass != cls) {
        throw IllegalArgumentException("Invalid type for key '" + key + '\'')
    }
    return cls.cast(value)!!
}

@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, cls: Class<T>): T? {
    // The typed getParcelable overload exists only from API 33.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        return getParcelable(key, cls)
    }
    return getParcelable(key)
}

fun refreshIconDrawableState(
    textInputLayout: TextInputLayout,
    button: CheckableImageButton,
    colorStateList: ColorStateList?
) {
    val drawable = button.drawable
    // Leaves the icon unchanged when there is no drawable or the tint cannot vary by state.
    if (button.drawable == null || colorStateList == null || !colorStateList.isStateful) {
        return
    }
    val drawableState = textInputLayout.drawableState
    val buttonState = button.drawableState
    val length = drawableState.size
    val combinedState = Arrays.copyOf(drawableState, drawableState.size + buttonState.size)
    System.arraycopy(buttonState, 0, combinedState, length, buttonState.size)
    val colorForState = colorStateList.getColorForState(combinedState, colorStateList.defaultColor)
    val mutate = drawable.mutate()
    DrawableCompat.setTintList(mutate, ColorStateList.valueOf(colorForState))
    button.setImageDrawable(mutate)
}

/**
 * The button is focusable when it has either listener, but it is clickable and pressable only with
 * a click listener. A button that is not focusable is hidden from accessibility.
 */
fun setIconClickable(button: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
    val hasOnClickListeners = button.hasOnClickListeners()
    val longClickable = onLongClickListener != null
    val focusable = hasOnClickListeners || longClickable
    button.setFocusable(focusable)
    button.setClickable(hasOnClickListeners)
    button.setPressable(hasOnClickListeners)
    button.setLongClickable(longClickable)
    button.setImportantForAccessibility(if (!focusable) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES)
}
