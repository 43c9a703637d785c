package com.telravia.mobile.presentation.app.view.commentinput

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.telravia.mobile.R

/**
 * A comment field with its send button. Send hands the typed text to the [Listener]; the screen
 * then reports how the sending went through [state]: while a text is out the input waits, a sent
 * text is cleared, a failed one stays for another try.
 */
class CommentInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Where the input stands after a send. */
    enum class State { IDLE, SUCCESS, FAILED }

    /** Receives the text to send. */
    fun interface Listener {
        fun sendComment(text: String)
    }

    private var listener: Listener? = null

    val editText: EditText = EditText(context).apply {
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }

    val sendButton: Button = Button(context).apply {
        setText(R.string.messages_action_send)
        setOnClickListener { send() }
    }

    private var sending = false

    /** What the last send came to; SUCCESS clears the field. */
    var state: State = State.IDLE
        set(value) {
            field = value
            sending = false
            if (value == State.SUCCESS) editText.text = null
            updateEnabled()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(editText)
        addView(sendButton)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    private fun send() {
        val text = editText.text?.toString().orEmpty()
        if (text.isBlank() || sending) return
        sending = true
        updateEnabled()
        listener?.sendComment(text)
    }

    private fun updateEnabled() {
        sendButton.isEnabled = !sending
    }
}
