package com.telravia.mobile.presentation.main.communications.edit.sms

/** How many SMS a message takes, as the SMS editor tells the user before sending. */
object SmsParts {

    private const val GSM_CHARS =
        "@£\$¥èéùìòÇ\nØø\rÅåΔ_ΦΓΛΩΠΨΣΘΞÆæßÉ !\"#¤%&'()*+,-./0123456789:;<=>?¡ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÑÜ§¿abcdefghijklmnopqrstuvwxyzäöñüà"
    private const val GSM_EXTENDED_CHARS = "^{}\\[~]|€\u000C"

    /**
     * The number of SMS parts [message] takes and the characters one part holds: GSM 7-bit text
     * fits 160 characters in one SMS and 153 per part when split (extended characters count
     * twice); any other character makes the message UCS-2, 70 and 67. An empty message is one
     * part.
     */
    fun count(message: String): Pair<Int, Int> {
        val isGsm = message.all { it in GSM_CHARS || it in GSM_EXTENDED_CHARS }
        val length = if (isGsm) message.length + message.count { it in GSM_EXTENDED_CHARS } else message.length
        val single = if (isGsm) 160 else 70
        val multi = if (isGsm) 153 else 67
        return if (length <= single) 1 to single else ((length + multi - 1) / multi) to multi
    }
}
