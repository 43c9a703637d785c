package com.telravia.mobile.presentation.main.communications.detail

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.telravia.mobile.R

/**
 * The delivery status of a sent letter, SMS or template message, as its details screen shows it: a
 * label coloured by how the sending went. A status the app has no label for shows its code; no
 * status hides the view.
 */
abstract class CommunicationStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /** How a status went, by the theme colour its label takes. */
    enum class Tone(@AttrRes val colorAttr: Int) {
        PENDING(R.attr.colorNotice),
        DONE(R.attr.colorPositive),
        FAILED(R.attr.colorNegative),
        NEUTRAL(R.attr.colorOnSurfaceSemiLight),
    }

    class Label(@StringRes val text: Int, val tone: Tone)

    /** The label of the status [code] (compared in lower case), or null when the app knows none. */
    protected abstract fun labelOf(code: String): Label?

    fun setStatus(status: String?) {
        isVisible = status != null
        status ?: return
        val label = labelOf(status.lowercase())
        text = label?.let { context.getString(it.text) } ?: status
        val value = TypedValue()
        val tone = label?.tone ?: Tone.NEUTRAL
        if (context.theme.resolveAttribute(tone.colorAttr, value, true)) setTextColor(value.data)
    }
}

/** The status of a letter, by the CRM's status code. */
class LetterStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CommunicationStatusView(context, attrs) {
    override fun labelOf(code: String): Label? = when (code) {
        "sending", "queued" -> Label(R.string.communication_status_sending, Tone.PENDING)
        "sent" -> Label(R.string.communication_status_sent, Tone.NEUTRAL)
        "delivered" -> Label(R.string.communication_status_delivered, Tone.DONE)
        "opened" -> Label(R.string.communication_status_opened, Tone.DONE)
        "clicked" -> Label(R.string.communication_status_clicked, Tone.DONE)
        "bounced", "undelivered", "failed", "error" -> Label(R.string.communication_status_not_delivered, Tone.FAILED)
        "complaint", "spam" -> Label(R.string.communication_status_spam, Tone.FAILED)
        "unsubscribed" -> Label(R.string.communication_status_unsubscribed, Tone.FAILED)
        else -> null
    }
}

/** The status of an SMS, by the CRM's status code. */
class SmsStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CommunicationStatusView(context, attrs) {
    override fun labelOf(code: String): Label? = when (code) {
        "sending", "queued" -> Label(R.string.communication_status_sending, Tone.PENDING)
        "sent" -> Label(R.string.communication_status_sent, Tone.NEUTRAL)
        "delivered" -> Label(R.string.communication_status_delivered, Tone.DONE)
        "undelivered", "failed", "error" -> Label(R.string.communication_status_not_delivered, Tone.FAILED)
        else -> null
    }
}

/** The status of a template message sent to a chat, by the chat gateway's message status. */
class TemplateStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CommunicationStatusView(context, attrs) {
    override fun labelOf(code: String): Label? = when (code) {
        "sending" -> Label(R.string.communication_status_sending, Tone.PENDING)
        "sent" -> Label(R.string.communication_status_sent, Tone.NEUTRAL)
        "received", "delivered" -> Label(R.string.communication_status_delivered, Tone.DONE)
        "seen", "read" -> Label(R.string.communication_status_read, Tone.DONE)
        "failed", "error" -> Label(R.string.communication_status_not_delivered, Tone.FAILED)
        else -> null
    }
}
