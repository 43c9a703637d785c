package com.telravia.core.okhttp3

import java.io.IOException
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer

/**
 * The body's text, read from a copy of its buffer so the body can still be read afterwards; null
 * when it can't be read.
 */
fun ResponseBody.toStringOrNull(): String? = try {
    val source = source()
    source.request(Long.MAX_VALUE)
    source.buffer.clone().readString(contentType()?.charset() ?: Charsets.UTF_8)
} catch (e: IOException) {
    null
}

/**
 * The body's text; null when it can't be written out.
 */
fun RequestBody.toStringOrNull(): String? = try {
    val buffer = Buffer()
    writeTo(buffer)
    buffer.readString(contentType()?.charset() ?: Charsets.UTF_8)
} catch (e: IOException) {
    null
}
