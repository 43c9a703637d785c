/*
 * Top-level UI helpers: theme colors and drawables looked up through resolveColor and
 * resolveDrawableResId with fixed fallbacks, list divider drawables, subscription and range text,
 * and intents that open the store, a file or a map, falling back when no activity handles the
 * first intent. The color helpers pass their fallback to getColor through resolveColor. The
 * drawable-id helpers return 0 when the theme gives no direct reference. With JvmMultifileClass
 * and JvmName, Java callers see these functions as static members of UiUtils.
 */
@file:JvmMultifileClass
@file:JvmName("UiUtils")

package com.telravia.mobile

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import com.telravia.core.android.getColor
import com.telravia.core.android.parseColor
import com.telravia.core.android.recyclerview.itemdecoration.DividerOffsetDecoration
import com.telravia.mobile.model.customer.subscription.MessageChannelEnum
import com.telravia.mobile.model.customer.subscription.Subscription
import com.telravia.mobile.model.customer.tag.Tag
import com.telravia.mobile.model.other.RemoteFile

/**
 * The fallback color is handed to getColor through resolveColor and applies when the theme does
 * not supply colorNegative; the helpers below follow the same pattern with their own fallbacks.
 */
fun colorNegative(context: Context): Int {
    return resolveColor(context, com.telravia.mobile.R.attr.colorNegative, Color.RED)
}

fun colorNegativeSemiDark(context: Context): Int {
    return resolveColor(context, com.telravia.mobile.R.attr.colorNegativeSemiDark, Color.RED)
}

fun colorOnSurface(context: Context): Int {
    return resolveColor(context, com.telravia.mobile.R.attr.colorOnSurface, Color.WHITE)
}

fun colorOnSurfaceExtraLight(context: Context): Int {
    return resolveColor(context, com.telravia.mobile.R.attr.colorOnSurfaceExtraLight, Color.LTGRAY)
}

fun colorOnSurfaceLight(context: Context): Int {
    return resolveColor(context, com.telravia.mobile.R.attr.colorOnSurfaceLight, Color.LTGRAY)
}

fun colorOnSurfaceSemiLight(context: Context): Int {
    return resolveColor(context, com.telravia.mobile.R.attr.colorOnSurfaceSemiLight, Color.LTGRAY)
}


fun colorPositive(context: Context): Int {
    return resolveColor(context, com.telravia.mobile.R.attr.colorPositive, Color.GREEN)
}

fun colorPrimary(context: Context): Int {
    return resolveColor(context, com.telravia.mobile.R.attr.colorPrimary, Color.RED)
}

/**
 * The divider drawable comes from the theme's drawableDividerHorizontal attribute and is loaded
 * through AppCompatResources before being wrapped in the decoration.
 */
fun createDividerItemDecoration(context: Context): DividerOffsetDecoration {
    return DividerOffsetDecoration(
        getDrawableCompat(
            context,
            resolveDrawableResId(
                context,
                com.telravia.mobile.R.attr.drawableDividerHorizontal
            )
        ), 1
    )
}

/**
 * Both layers share the size_1 height. LayerDrawable nests each layer inside the padding of the
 * layers before it by default, so the grey line is inset from the start by grid_2 and the white
 * layer shows through in that gap.
 */
fun createOffsetDrawable(context: Context): LayerDrawable {
    val height = context.resources.getDimensionPixelSize(com.telravia.mobile.R.dimen.size_1)
    val first = ShapeDrawable(RectShape()).apply {
        intrinsicHeight = height
        paint.color = Color.WHITE
        setPadding(context.resources.getDimensionPixelSize(com.telravia.mobile.R.dimen.grid_2), 0, 0, 0)
    }
    val second = ShapeDrawable(RectShape()).apply {
        intrinsicHeight = height
        paint.color = ContextCompat.getColor(context, com.telravia.mobile.R.color.grey_400)
    }
    return LayerDrawable(arrayOf(first, second))
}

fun drawablePaymentStatusPartialSuccessResId(context: Context): Int {
    return resolveDrawableResId(context, com.telravia.mobile.R.attr.drawablePaymentStatusPartialSuccess)
}

fun drawablePaymentStatusSuccessResId(context: Context): Int {
    return resolveDrawableResId(context, com.telravia.mobile.R.attr.drawablePaymentStatusSuccess)
}

fun drawablePaymentStatusWaitingResId(context: Context): Int {
    return resolveDrawableResId(context, com.telravia.mobile.R.attr.drawablePaymentStatusWaiting)
}


/** Compares this map with [other] by their entry sets. */
@Suppress("NOTHING_TO_INLINE")
inline fun <K, V> Map<K, V>.equalsImpl(other: Any?): Boolean {
    // The identity check returns early, and any non-map argument gives false; otherwise two maps
    // with the same key-value pairs are equal whatever their implementation classes.
    if (this === other) return true
    if (other !is Map<*, *>) return false
    return entries == other.entries
}

/** Gets activity from the context.
 * @return null if the context is null or neither it nor its base contexts is an activity
 */
fun Context?.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext?.getActivity()
    else -> null
}

/**
 * Null when the tag has no color code or the code has no hex value; otherwise the hex is parsed by
 * parseColor.
 */
fun Tag.getColor(): Int? {
    return colorCode?.hex?.parseColor()
}

fun getColorStateListCompat(context: Context, @ColorRes id: Int): ColorStateList {
    return ColorStateList.valueOf(ContextCompat.getColor(context, id))
}

fun getDrawableCompat(context: Context, @DrawableRes id: Int): Drawable? {
    return AppCompatResources.getDrawable(context, id)
}

/**
 * A light tag color gets colorOnTagLight (fallback white) and a dark one gets colorOnTagDark
 * (fallback black); null when the tag has no color code.
 */
fun Tag.getOnColor(context: Context): Int? {
    return colorCode?.let {
        if (it.isLight()) resolveColor(context, com.telravia.mobile.R.attr.colorOnTagLight, Color.WHITE) else resolveColor(context, com.telravia.mobile.R.attr.colorOnTagDark, Color.BLACK)
    }
}

fun getSubscriptionText(context: Context, subscription: Subscription, isSent: Boolean): String {
    // Sent subscriptions show only the channel name, for example the SMS string.
    if (isSent) {
        return when (subscription.channel) {
            MessageChannelEnum.EMAIL -> context.getString(com.telravia.mobile.R.string.email)
            MessageChannelEnum.SMS -> context.getString(com.telravia.mobile.R.string.sms)
            MessageChannelEnum.WABA -> context.getString(com.telravia.mobile.R.string.channel_type_whatsapp)
        }
    }
    // The when is exhaustive over MessageChannelEnum, so a new channel constant needs a branch
    // here and in the sent branch above.
    val channelText: String = when (subscription.channel) {
        MessageChannelEnum.EMAIL -> context.getString(com.telravia.mobile.R.string.email)
        MessageChannelEnum.SMS -> context.getString(com.telravia.mobile.R.string.sms)
        MessageChannelEnum.WABA -> context.getString(com.telravia.mobile.R.string.channel_type_whatsapp)
    }
    // The dot_separete format string receives the channel name first and the subscription name
    // second.
    return context.getString(R.string.dot_separete, channelText, subscription.name)
}

fun intRangeToString(context: Context, from: Int?, to: Int?): String {
    // Null bounds stay null and are left out of the text, for example from = 5 and to = null gives
    // only the from word followed by 5.
    return stringRangeToString(context, from?.toString(), to?.toString())
}

inline fun lerp(start: Float, stop: Float, fraction: Float): Float {
    // Fraction 0 gives start and 1 gives stop; start 0, stop 100, fraction 0.25 gives 25. The
    // fraction is not clamped, so values outside 0..1 extrapolate.
    return (1 - fraction) * start + fraction * stop
}

/**
 * Opens the application page in market.
 */
fun openApplicationInMarket(context: Context) = try {
    // The market scheme is tried first, and only if no activity handles it is the web store page
    // opened. NEW_TASK lets a non-activity context start either intent.
    context.startActivity(
        Intent(Intent.ACTION_VIEW, "market://details?id=${context.packageName}".toUri())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )
} catch (e: ActivityNotFoundException) {
    context.startActivity(
        Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=${context.packageName}".toUri())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )
}

fun openFile(
    context: Context,
    uri: Uri,
    file: RemoteFile?,
) {
    // An empty or null type on the file falls back to a guess from the URI's extension, lowercased
    // first, so a path ending in report.PDF maps to application/pdf; unknown extensions use the
    // wildcard type.
    val type = if (file?.type.isNullOrEmpty()) {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase()) ?: "*/*"
    } else {
        file?.type
    }

    // setFlags replaces all flags; the read grant lets the receiving app read a content URI passed
    // here.
    val openFileIntent = Intent()
        .setAction(Intent.ACTION_VIEW)
        .setDataAndType(uri, type)
        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION)

    try {
        context.startActivity(openFileIntent)
    } catch (e: ActivityNotFoundException) {
        // If no activity matches directly, a chooser titled with messages_dialog_open_file_header
        // is shown instead.
        context.startActivity(Intent.createChooser(openFileIntent, context.getString(R.string.messages_dialog_open_file_header)))
    }
}

@ColorInt
inline fun resolveColor(context: Context, @AttrRes attr: Int, @ColorInt defaultColor: Int): Int {
    return getColor(context, attr, defaultColor)
}

inline fun resolveDrawableResId(context: Context, @AttrRes attr: Int): Int {
    // resolveRefs is false, so a reference attribute keeps TYPE_REFERENCE and data holds the
    // resource id; takeIf gives null when the theme lacks the attribute.
    val value = TypedValue().takeIf { context.theme.resolveAttribute(attr, it, false) }
    // Only a direct reference to a drawable resource is returned, otherwise 0
    return if (value != null && value.type == TypedValue.TYPE_REFERENCE) value.data else 0
}

inline fun showSoftInput(context: Context, view: View): Boolean {
    // False when the input method service is unavailable or it declines to show the keyboard;
    // flags are 0.
    return ContextCompat.getSystemService(context, InputMethodManager::class.java)?.showSoftInput(view, 0) == true
}

fun Context.startMapIntent(latitude: String, longitude: String) {
    // This URL puts longitude before latitude, while the browser URL below uses latitude first;
    // zoom level is 12.
    val navigatorUrl = "yandexmaps://maps.yandex.ru/?pt=$longitude,$latitude&z=12&l=map"
    val navigatorIntent = Intent(Intent.ACTION_VIEW, navigatorUrl.toUri()).apply {
        setPackage("ru.yandex.yandexmaps")
    }
    val browserUrl = "http://maps.google.com/?ll=$latitude,$longitude&q=$latitude,$longitude"
    val browserIntent = Intent(Intent.ACTION_VIEW, browserUrl.toUri()).apply {
        setPackage("com.google.android.apps.maps")
    }

    // A chooser over the browser intent is built with the navigator intent added as an initial
    // option, then wrapped in a titled outer chooser started with NEW_TASK.
    val onCreateIntent = Intent.createChooser(browserIntent, null).putExtra(
        Intent.EXTRA_INITIAL_INTENTS,
        arrayOf(navigatorIntent),
    )

    startActivity(
        Intent.createChooser(onCreateIntent, getString(com.telravia.mobile.R.string.messages_dialog_span_menu_open_url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        null,
    )
}

fun stringRangeToString(context: Context, from: String?, to: String?): String {
    // Empty strings count as missing. For example from = "3", to = "7" gives the from word, 3, the
    // to word, 7; with both missing the result is an empty string.
    return if (!from.isNullOrEmpty() && !to.isNullOrEmpty()) {
        "${context.getString(com.telravia.mobile.R.string.from)} $from ${context.getString(com.telravia.mobile.R.string.to)} $to"
    } else if (!from.isNullOrEmpty()) {
        "${context.getString(com.telravia.mobile.R.string.from)} $from"
    } else if (!to.isNullOrEmpty()) {
        "${context.getString(com.telravia.mobile.R.string.to)} $to"
    } else ""
}

fun textColorPrimary(context: Context): Int {
    // Uses the platform text color attributes, with black and gray as fallbacks.
    return resolveColor(context, android.R.attr.textColorPrimary, Color.BLACK)
}

fun textColorSecondary(context: Context): Int {
    return resolveColor(context, android.R.attr.textColorSecondary, Color.GRAY)
}

inline fun toClipboard(context: Context, text: String, label: String, action: (text: String) -> Unit) {
    // The safe cast means a missing clipboard service skips both the copy and the action without
    // an error.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    if (clipboard != null) {
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        action(text)
    }
}

fun Context.toPx(dp: Int): Float {
    // Converts with the display density, for example 16 dp at density 2.0 gives 32f.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
}

inline fun <T> MutableLiveData<T?>.updateNullable(callback: (T?) -> T?) {
    // The callback receives the current value, possibly null, and its result is always written
    // back with setValue, which must run on the main thread and notifies observers even if the
    // value is unchanged.
    value = callback(value)
}
