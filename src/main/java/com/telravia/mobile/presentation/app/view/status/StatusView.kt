package com.telravia.mobile.presentation.app.view.status

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.telravia.mobile.R

/**
 * A one-line notice bar above a form or list: an icon and a text on a tinted background. Info is
 * drawn in the surface colours, a notice in colorNotice and an error in colorNegative.
 *
 * A link in the text (a clickable span, e.g. from an <a> tag in the string) runs the span
 * listeners instead of opening anything itself.
 */
class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    enum class Level(@AttrRes val colorAttr: Int, val defaultColor: Int, @DrawableRes val icon: Int) {
        INFO(com.google.android.material.R.attr.colorOnSurface, Color.DKGRAY, R.drawable.ic_toast_info),
        NOTICE(R.attr.colorNotice, Color.YELLOW, R.drawable.ic_toast_warning),
        ERROR(R.attr.colorNegative, Color.RED, R.drawable.ic_toast_error),
    }

    var level: Level = Level.NOTICE
        private set

    private var spanClickListener: (() -> Unit)? = null
    private var spanLongClickListener: (() -> Boolean)? = null

    init {
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.grid_1)
        applyLevel()
        // Text from the layout gets its links wired as well.
        setText(text, BufferType.NORMAL)
    }

    fun setStatusInfo(text: CharSequence) = setStatus(Level.INFO, text)

    fun setStatusNotice(text: CharSequence) = setStatus(Level.NOTICE, text)

    fun setStatusError(text: CharSequence) = setStatus(Level.ERROR, text)

    fun setSpanOnClickListener(listener: (() -> Unit)?) {
        spanClickListener = listener
    }

    /** The listener's result tells whether the long press was consumed. */
    fun setSpanOnLongClickListener(listener: (() -> Boolean)?) {
        spanLongClickListener = listener
        setOnLongClickListener(listener?.let { { _: View -> hasLinks() && it() } })
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val spans = (text as? Spanned)?.getSpans(0, text.length, ClickableSpan::class.java).orEmpty()
        if (spans.isEmpty()) {
            super.setText(text, type)
            return
        }
        // Each link keeps its place but reports to this view's span listener.
        val linked = SpannableString(text)
        for (span in spans) {
            val start = linked.getSpanStart(span)
            val end = linked.getSpanEnd(span)
            linked.removeSpan(span)
            linked.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    spanClickListener?.invoke()
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        movementMethod = LinkMovementMethod.getInstance()
        super.setText(linked, BufferType.SPANNABLE)
    }

    private fun hasLinks(): Boolean =
        (text as? Spanned)?.getSpans(0, text.length, ClickableSpan::class.java)?.isNotEmpty() == true

    private fun setStatus(level: Level, text: CharSequence) {
        this.level = level
        applyLevel()
        this.text = text
    }

    private fun applyLevel() {
        val color = TypedValue().let {
            if (context.theme.resolveAttribute(level.colorAttr, it, true)) it.data else level.defaultColor
        }
        setCompoundDrawablesRelativeWithIntrinsicBounds(level.icon, 0, 0, 0)
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
        // The background is the level's colour, faint enough for the text to stay readable.
        setBackgroundColor(Color.argb(BACKGROUND_ALPHA, Color.red(color), Color.green(color), Color.blue(color)))
    }

    private companion object {
        const val BACKGROUND_ALPHA = 0x29
    }
}
