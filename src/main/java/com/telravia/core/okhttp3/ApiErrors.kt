package com.telravia.core.okhttp3

import java.io.EOFException
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okio.Buffer

/** Whether the start of the response body names an "errors" key (a GraphQL answer with errors). */
fun Response.hasApiErrors(): Boolean {
    val body = body!!
    // Peeking reads without consuming, so the body can still be read in full later.
    val source = body.source().peek()
    val buffer = Buffer()
    // Only the first 30 bytes of the body are inspected.
    source.request(30L)
    // A body shorter than 30 bytes copies only what is buffered, so a 12-byte body copies 12
    // bytes.
    var remaining = minOf(30L, source.buffer.size)
    while (remaining > 0L) {
        val read = source.read(buffer, remaining)
        if (read == -1L) {
            throw EOFException()
        }
        remaining -= read
    }
    // This is a plain substring match on the quoted key, so an "errors" key that starts after byte
    // 30 is not detected.
    return RealResponseBody(body.contentType()?.toString(), buffer.size, buffer).string().contains("\"errors\"")
}
