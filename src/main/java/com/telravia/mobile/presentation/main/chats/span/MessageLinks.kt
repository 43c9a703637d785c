package com.telravia.mobile.presentation.main.chats.span

import android.net.Uri
import android.text.Spannable
import android.text.style.URLSpan
import android.text.util.Linkify

/**
 * Turns the web addresses, e-mail addresses and phone numbers of a message text into
 * ExtendedClickableSpans carrying their Uri (http(s):, mailto:, tel:).
 */
object MessageLinks {

    /** Returns true when the text got at least one link. */
    @JvmStatic
    fun addLinks(text: Spannable): Boolean {
        if (!Linkify.addLinks(text, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)) {
            return false
        }
        text.getSpans(0, text.length, URLSpan::class.java).forEach { urlSpan ->
            val start = text.getSpanStart(urlSpan)
            val end = text.getSpanEnd(urlSpan)
            val flags = text.getSpanFlags(urlSpan)
            text.removeSpan(urlSpan)
            text.setSpan(ExtendedClickableSpan(Uri.parse(urlSpan.url)), start, end, flags)
        }
        return true
    }
}
