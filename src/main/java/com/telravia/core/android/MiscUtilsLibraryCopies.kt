/*
 * Reads a LimitedInputStream to its end by filling a queue of ever larger buffers. It then hands
 * those buffers, with the count of bytes read, to combineBuffers.
 */
package com.telravia.core.android

import com.google.firebase.messaging.ByteStreams.LimitedInputStream
import java.io.IOException
import java.util.ArrayDeque
import kotlin.math.min

@Throws(IOException::class)
fun LimitedInputStream.toByteArray(): ByteArray {
    val deque = ArrayDeque<ByteArray>(20)
    var totalRead = 0
    var bufSize = 128

    while (totalRead < Int.MAX_VALUE - 8) {
        val buf = ByteArray(min(bufSize, Int.MAX_VALUE - 8 - totalRead))
        deque.add(buf)
        var bufRead = 0
        while (bufRead < buf.size) {
            val count = this.read(buf, bufRead, buf.size - bufRead)
            if (count == -1) {
                return combineBuffers(deque, totalRead)
            }
            bufRead += count
            totalRead += count
        }

        // grow the next buffer, saturating at the Int range
        val newBufSize = bufSize.toLong() * if (bufSize < 4096) 4 else 2
        // Buffer sizes grow 128, 512, 2048, 8192 and then double each time. The Long product is
        // clamped to the Int range.
        bufSize = if (newBufSize > Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else if (newBufSize < Int.MIN_VALUE) {
            Int.MIN_VALUE
        } else {
            newBufSize.toInt()
        }
    }

    // Once exactly Int.MAX_VALUE - 8 bytes are filled, one more read decides the outcome. End of
    // stream returns the buffers, while a further byte throws OutOfMemoryError.
    if (this.read() == -1) {
        return combineBuffers(deque, Int.MAX_VALUE - 8)
    } else {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
}
