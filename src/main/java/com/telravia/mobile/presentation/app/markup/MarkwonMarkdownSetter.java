package com.telravia.mobile.presentation.app.markup;

import android.text.Spanned;
import android.widget.TextView;

import io.noties.markwon.Markwon;

import kotlin.jvm.internal.Intrinsics;

/**
 * Puts Markwon-rendered text into a TextView after preparing its spans for that view.
 */
public final class MarkwonMarkdownSetter implements MarkdownSetter {
    public final Markwon markwon;

    public MarkwonMarkdownSetter(Markwon markwon) {
        this.markwon = markwon;
    }

    /**
     * Spans are prepared before setText so the view lays out with final list margins. The movement
     * method is set afterwards.
     */
    public final void setMarkup(TextView textView, Spanned spanned) {
        Intrinsics.checkNotNullParameter(spanned, "spanned");
        // Markwon prepares the spans for this view (list item margins, the text view span) before
        // setText and sets the link movement method after it.
        this.markwon.setParsedMarkdown(textView, spanned);
    }
}
