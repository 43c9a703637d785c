/*
 * Top-level helpers for byte buffers, null checks, theme colors and alpha blending, dates, text
 * layout, lenient string formatting, precomputed text, UTF-8 byte tests and uploading a content
 * Uri. Each function stands alone: none of them share state, and none need to be called in any
 * particular order.
 */
package com.telravia.core.android

import android.content.ContentResolver
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.resources.MaterialAttributes.resolve


import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

/**
 * Checks only the first length elements, throwing NullPointerException with the first null index;
 * a length beyond the array size ends in ArrayIndexOutOfBoundsException.
 */
fun checkElementsNotNull(length: Int, array: Array<Any?>) {
    run {
        var index = 0
        while (index < length) {
            if (array[index] == null) {
                val message = java.lang.StringBuilder(20).append("at index ").append(index).toString()
                throw NullPointerException(message)
            }
            index++
        }
    }
}

fun combineBuffers(deque: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
    if (deque.isEmpty()) {
        return ByteArray(0)
    }
    // The deque is consumed. When the first buffer alone has totalLength bytes, it is returned as
    // is.
    var buf = deque.remove()
    if (buf.size == totalLength) {
        return buf
    }
    var startIndex = totalLength - buf.size
    // Copies the first buffer into a zero-padded array of totalLength, then fills the tail in
    // order from the next buffers. For buffers of 3 and 4 bytes and totalLength 5, two bytes from
    // the second buffer land at offset 3.
    buf = Arrays.copyOf(buf, totalLength)
    while (startIndex > 0) {
        val readBuf = deque.remove()
        val min = Math.min(startIndex, readBuf.size)
        System.arraycopy(readBuf, 0, buf, totalLength - startIndex, min)
        startIndex -= min
    }
    return buf
}

/**
 * A nonzero resourceId means the attribute points at a color resource, which ContextCompat loads;
 * otherwise data holds the color itself.
 */
fun getColor(view: View, attrResId: Int): Int {
    val context = view.context
    val resolveTypedValueOrThrow = resolveTypedValueOrThrow(
        view.context,
        view.javaClass.canonicalName,
        attrResId
    )
    val resourceId = resolveTypedValueOrThrow.resourceId
    if (resourceId != 0) {
        return ContextCompat.getColor(context, resourceId)
    }
    return resolveTypedValueOrThrow.data
}


/**
 * Same lookup as the View overload, but an attribute that does not resolve yields defaultValue
 * instead of throwing.
 */
fun getColor(context: Context, attrResId: Int, defaultValue: Int): Int {
    val typedValue = resolve(context, attrResId)
    val color: Int? = if (typedValue != null) {
        val resourceId = typedValue.resourceId
        if (resourceId != 0) {
            ContextCompat.getColor(context, resourceId)
        } else {
            typedValue.data
        }
    } else {
        null
    }
    return color ?: defaultValue
}

fun compositeARGBWithAlpha(color: Int, alpha: Int): Int {
    // Scales the existing alpha rather than replacing it: an alpha of 200 with alpha 128 gives
    // 200*128/255, which is 100 after integer division.
    return ColorUtils.setAlphaComponent(color, alpha * Color.alpha(color) / 255)
}


fun toLocalDate(epochMilli: Long, zoneId: ZoneId = ZoneId.systemDefault()): LocalDate {
    return Instant.ofEpochMilli(epochMilli).atZone(zoneId).toLocalDate()
}


val Button.isEllipsized: Boolean
    get() {
        // Compares the laid-out text with the full text, ignoring case; with no layout yet the
        // result is false.
        return layout?.text?.toString()?.equals(text.toString(), ignoreCase = true) == false
    }

fun TextView.lastLineRight(): Int {
    // Horizontal end of the last character, rounded up to a whole pixel; 0 before layout.
    layout?.let { return ceil(it.getPrimaryHorizontal(it.text.length).toDouble()).toFloat().roundToInt() }
    return 0
}

fun isColorLight(color: Int): Boolean {
    // Zero (transparent black) never counts as light.
    return color != 0 && ColorUtils.calculateLuminance(color) > 0.5
}

fun layer(overlayAlpha: Float, backgroundColor: Int, overlayColor: Int): Int {
    // The overlay's own alpha is scaled by overlayAlpha before compositing: alpha 255 with 0.4
    // becomes 102.
    return ColorUtils.compositeColors(
        ColorUtils.setAlphaComponent(
            overlayColor,
            Math.round(Color.alpha(overlayColor) * overlayAlpha)
        ), backgroundColor
    )
}


@Suppress("UNCHECKED_CAST")
fun lenientFormat(template: String, vararg args: Any?): String {
    // Turns each argument into a string in place: null becomes "null", and a toString that throws
    // is logged and replaced by the class name and identity hash.
    for ((index, value) in args.withIndex()) {
        (args as Array<Any?>)[index] = when (value) {
            null -> "null"
            else -> {
                try {
                    value.toString()
                } catch (e: Exception) {
                    val objectToString = value.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(value))
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
        }
    }
    val builder = StringBuilder(template.length + 16 * args.size)
    var templateStart = 0
    var i = 0
    // Fills each %s with the next argument in order. Placeholders beyond the arguments stay
    // literal, and leftover arguments are appended in brackets, so ("a %s b", 1, 2) gives "a 1 b
    // [2]".
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1)
            break
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i])
        templateStart = placeholderStart + 2
        i++
    }
    builder.append(template, templateStart, template.length)
    if (i < args.size) {
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", ").append(args[i++])
        }
        builder.append(']')
    }

    return builder.toString()
}

fun AppCompatTextView.setTextFuture(charSequence: CharSequence?, executor: Executor?) {
    // Null becomes empty text, precomputed on the given executor with the view's current text
    // metrics.
    val text = charSequence ?: ""
    val textMetricsParams = TextViewCompat.getTextMetricsParams(this)
    val precomputedTextFuture = PrecomputedTextCompat.getTextFuture(text, textMetricsParams, executor)
    setTextFuture(precomputedTextFuture)
}

// true unless the byte is a UTF-8 continuation byte (0x80..0xBF)
fun isNotTrailingByte(b: Byte): Boolean {
    // Bytes are signed, so 0x80..0xBF map to -128..-65.
    return b > -65
}

// Streams the content behind the uri as a request body
fun Uri.asRequestBody(contentResolver: ContentResolver, size: Long?): RequestBody =
    this.let { uri -> object : RequestBody() {

        // A null size reports -1, OkHttp's marker for unknown length.
        override fun contentLength(): Long = size ?: -1

        // Null when the resolver knows no MIME type or it does not parse.
        override fun contentType(): MediaType? = contentResolver.getType(uri)?.toMediaTypeOrNull()

        override fun writeTo(sink: BufferedSink) {
            // Opens a new stream on every write and closes it afterwards; a null stream writes
            // nothing.
            contentResolver.openInputStream(uri)?.source()?.use(sink::writeAll)
        }
    } }
