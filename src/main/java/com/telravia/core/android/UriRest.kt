package com.telravia.core.android



import com.google.firebase.messaging.ByteStreams.LimitedInputStream
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsOrderType
import com.telravia.mobile.model.delivery.DeliveryTariffType
import com.telravia.mobile.model.filter.AttachmentGroup
import com.telravia.mobile.presentation.App

import java.io.IOException
import java.util.ArrayDeque

import kotlin.math.min



fun AnalyticsOrderType.getTypeText(): String {
    return when (this) {
        AnalyticsOrderType.COMPLETED -> App.APPLICATION.getString(R.string.analytics_orders_completed)
        AnalyticsOrderType.CREATED -> App.APPLICATION.getString(R.string.analytics_orders_created)
        AnalyticsOrderType.PAID -> App.APPLICATION.getString(R.string.analytics_orders_paid)
    }
}

@Throws(IOException::class)
fun LimitedInputStream.toByteArray(): ByteArray {
    val deque = ArrayDeque<ByteArray>(20)
    var totalRead = 0
    var bufSize = 128

    // The cap stays 8 below Int.MAX_VALUE, so the total always fits in one array and each new
    // buffer is shrunk to the room left.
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
        bufSize = if (newBufSize > Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else if (newBufSize < Int.MIN_VALUE) {
            Int.MIN_VALUE
        } else {
            newBufSize.toInt()
        }
    }

    // The cap has been reached; one more read tells a stream of exactly that length apart from a
    // longer one.
    if (this.read() == -1) {
        return combineBuffers(deque, Int.MAX_VALUE - 8)
    } else {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
}

fun DeliveryTariffType.toLocalizedString(): String {
    return when (this) {
        DeliveryTariffType.TARIFF_COURIER -> App.APPLICATION.getString(R.string.delivery_tariff_type_courier)
        DeliveryTariffType.TARIFF_SELF_DELIVERY -> App.APPLICATION.getString(R.string.delivery_tariff_type_self)
        else -> ""
    }
}


fun AttachmentGroup.toLocalizedString(): String {
    return when (this) {
        AttachmentGroup.NO_FILES -> App.APPLICATION.getString(R.string.attachment_group_no_files)
        AttachmentGroup.WITH_FILES -> App.APPLICATION.getString(R.string.attachment_group_with_files)
        AttachmentGroup.WITH_FILES_AND_ATTACHMENTS -> App.APPLICATION.getString(R.string.attachment_group_with_files_and_attachments)
    }
}
