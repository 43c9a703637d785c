/*
 * LineHeightSpan that forces each line it covers to a fixed height by rewriting the font metrics
 * passed to chooseHeight.
 */
package com.telravia.mobile.presentation.app;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import kotlin.jvm.internal.Intrinsics;

public final class AbsoluteHeightSpan implements LineHeightSpan {
    public final int height;
    // 0: rounds descent and derives ascent from it; otherwise scales ascent, descent, top and bottom
    public final int mode;

    public AbsoluteHeightSpan(int height, int mode) {
        this.mode = mode;
        this.height = height;
    }

    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        switch (this.mode) {
            case 0:
                int descent = fm.descent;
                int size = descent - fm.ascent;
                if (size > 0) {
                    // Example: ascent -22, descent 8 and height 40 give size 30, so descent
                    // becomes round(10.67) = 11 and ascent 11 - 40 = -29, exactly 40 tall; top and
                    // bottom stay as they were.
                    fm.descent = Math.round((this.height * 1.0f / size) * descent);
                    fm.ascent = fm.descent - this.height;
                }
                break;

            default:
                Intrinsics.checkNotNullParameter(text, "text");
                Intrinsics.checkNotNullParameter(fm, "fm");
                descent = fm.descent;
                int ascent = fm.ascent;
                int lineHeight = descent - ascent;
                if (lineHeight > 0) {
                    float ratio = (float)this.height / lineHeight;
                    // With ascent -22, descent 8 and height 40, the ratio 1.33 gives ascent -29
                    // and descent 10, because the casts truncate toward zero. That line is 39
                    // tall, one short of height. A zero or negative line height leaves fm
                    // untouched.
                    fm.ascent = (int)(ascent * ratio);
                    fm.descent = (int)(descent * ratio);
                    fm.top = fm.ascent;
                    fm.bottom = fm.descent;
                }
        }
    }
}
