package com.telravia.mobile.presentation.app.markup;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonImpl;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.core.spans.OrderedListItemSpan;
import io.noties.markwon.core.spans.TextViewSpan;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Puts Markwon-rendered text into a TextView after preparing its spans for that view.
 */
public final class MarkwonMarkdownSetter implements MarkdownSetter {
    public final MarkwonImpl markwon;

    public MarkwonMarkdownSetter(MarkwonImpl markwon) {
        this.markwon = markwon;
    }

    /**
     * Spans are prepared before setText so the view lays out with final list margins. The movement
     * method is set afterwards.
     */
    public final void setMarkup(TextView textView, Spanned spanned) {
        Intrinsics.checkNotNullParameter("spanned", spanned);
        MarkwonImpl markwon = this.markwon;
        List plugins = markwon.plugins;
        for (AbstractMarkwonPlugin abstractMarkwonPlugin : (List<AbstractMarkwonPlugin>) plugins) {
            ((CorePlugin) abstractMarkwonPlugin).getClass();
            // Ordered list items get a margin wide enough for their number text
            OrderedListItemSpan[] listItemSpans = spanned.getSpans(0, spanned.length(), OrderedListItemSpan.class);
            if (listItemSpans != null) {
                Paint paint = textView.getPaint();
                for (OrderedListItemSpan listItemSpan : listItemSpans) {
                    // Adding 0.5 before the int cast rounds to the nearest pixel: a width of 12.4
                    // gives 12, and 12.6 gives 13.
                    listItemSpan.margin = (int) (paint.measureText(listItemSpan.number) + 0.5F);
                }
            }
            // Replace any previous text view span with a fresh one covering the whole text
            if (spanned instanceof Spannable) {
                Spannable spannable = (Spannable) spanned;
                TextViewSpan[] textViewSpans = spannable.getSpans(0, spannable.length(), TextViewSpan.class);
                if (textViewSpans != null) {
                    for (TextViewSpan textViewSpan : textViewSpans) {
                        spannable.removeSpan(textViewSpan);
                    }
                }
                TextViewSpan textViewSpan = new TextViewSpan();
                new WeakReference<>(textView);
                // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so the span keeps covering text
                // inserted at either end.
                spannable.setSpan(textViewSpan, 0, spannable.length(), 18);
            }
        }
        textView.setText(spanned, markwon.bufferType);
        for (AbstractMarkwonPlugin abstractMarkwonPlugin : (List<AbstractMarkwonPlugin>) plugins) {
            ((CorePlugin) abstractMarkwonPlugin).getClass();
            // A movement method already on the view is kept. Link clicks get LinkMovementMethod
            // only when none is set.
            if (textView.getMovementMethod() == null) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
}
