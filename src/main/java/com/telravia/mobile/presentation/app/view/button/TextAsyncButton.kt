/*
 * Shows either a text label or an indeterminate ProgressBar, both inflated from a merge layout,
 * according to a private State resolved through the drawable-state mechanism. Click and long-click
 * listeners are stored here rather than registered on the layout. They are fired from the text
 * view and from a span covering the whole label, each with this layout as the view.
 */
package com.telravia.mobile.presentation.app.view.button

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.telravia.mobile.R
import com.telravia.mobile.colorOnSurfaceLight
import com.telravia.mobile.databinding.MergeTextAsyncButtonBinding
import com.telravia.mobile.presentation.main.chats.span.ExtendedClickableSpan
import com.telravia.mobile.presentation.main.chats.span.HighlightSpanMovementMethod

class TextAsyncButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private var clickListener: OnClickListener? = null
    private var longClickListener: OnLongClickListener? = null

    private val textView: TextView
    private val progressView: ProgressBar

    init {
        // This block must run before the attribute block below, which uses both views.
        MergeTextAsyncButtonBinding.inflate(LayoutInflater.from(context), this).also {
            textView = it.text
            progressView = it.pb
        }
        // A tap on the text reaches the listener given to setOnClickListener, with this layout as the view.
        textView.setOnClickListener { clickListener?.onClick(this) }
    }

    private var state: State = State.IDLE

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextAsyncButton,
            0, 0
        ).apply {
            val text = getString(R.styleable.TextAsyncButton_textAsyncBtnText)
            val appearance = getResourceId(R.styleable.TextAsyncButton_textAsyncBtnTextAppearance, 0)
            // The progress tint falls back to colorOnSurfaceLight when the attribute is absent.
            this@TextAsyncButton.progressView.indeterminateTintList = ColorStateList.valueOf(
                getColor(R.styleable.TextAsyncButton_textAsyncBtnProgressTint, context.colorOnSurfaceLight)
            )
            recycle()

            // A resource id of 0 means no appearance was given, so the inflated text keeps its
            // own.
            if (appearance != 0) {
                this@TextAsyncButton.textView.setTextAppearance(appearance)
            }

            if (text != null) {
                setText(text)
            }
        }
    }

    fun setText(text: CharSequence) {
        // A new movement method is installed on every call, and the span covers the label from 0
        // to its length. The long-click listener is looked up when the action fires, so one set
        // after setText still takes effect.
        textView.movementMethod = HighlightSpanMovementMethod()

        val spannableText = SpannableString.valueOf(text)
        ExtendedClickableSpan(Unit).also {
            it.onLongClickAction = { longClickListener?.onLongClick(this) }
            spannableText.setSpan(it, 0, spannableText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannableText
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot holds the single custom state attribute that mergeDrawableStates appends.
        val states = super.onCreateDrawableState(extraSpace + 1)
        val state = when (state) {
            State.IDLE -> R.attr.text_async_btn_state_idle
            State.IN_PROGRESS -> R.attr.text_async_btn_state_in_progress
        }
        mergeDrawableStates(states, intArrayOf(state))
        return states
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        // With only two states, the label and the spinner swap: one is visible and the other
        // hidden.
        when {
            drawableState.contains(R.attr.text_async_btn_state_idle) -> {
                textView.isVisible = true
                progressView.isVisible = false
            }

            drawableState.contains(R.attr.text_async_btn_state_in_progress) -> {
                textView.isVisible = false
                progressView.isVisible = true
            }
        }
    }

    // A programmatic click goes through the text view's listener, which calls the stored click
    // listener with this layout.
    override fun performClick(): Boolean {
        return textView.performClick()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener is only stored here. The text view's listener, set in the first init block,
        // reads it at click time.
        clickListener = listener
    }

    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        longClickListener = listener
    }

    companion object {
        /** Runs [action] on a click while the button is idle; a click during progress is dropped. */
        fun TextAsyncButton.onClick(action: () -> Unit) = setOnClickListener {
            if (state == State.IDLE) action()
        }
    }

    enum class State {
        IDLE,
        IN_PROGRESS,
    }
}
