/*
 * Image span that draws a fixed drawable resource with a small gap on its left. getSize reserves
 * the drawable's width plus the padding, and draw translates by the same padding, so the image
 * fills exactly the reserved space. Vertical placement depends on the span's alignment mode.
 */
package com.telravia.mobile.presentation.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.telravia.mobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class PaddedImageSpan extends ImageSpan {
    public final int padding;

    public PaddedImageSpan(Context context) {
        super(context, 2131231648);
        // getDimension returns pixels as a float and the cast truncates, so 4.5 becomes 4.
        this.padding = (int) context.getResources().getDimension(R.dimen.grid_0_5);
    }

    @Override // android.text.style.ImageSpan, android.text.style.DynamicDrawableSpan
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable drawable = getDrawable();
        // save and restore bracket the translation, so later drawing on the canvas is not shifted.
        canvas.save();
        // Bottom alignment is the default: the drawable's bottom edge meets the line's bottom.
        int transY = bottom - drawable.getBounds().bottom;
        int verticalAlignment = this.mVerticalAlignment;
        // The image is lifted by the descent so it rests on the baseline.
        if (verticalAlignment == ImageSpan.ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        } else if (verticalAlignment == ImageSpan.ALIGN_CENTER) {
            // With top 0, bottom 40 and height 20, the result is 20 - 10 = 10.
            transY = (((bottom - top) / 2) + top) - (drawable.getBounds().height() / 2);
        }
        // Shift the drawable right by the padding
        canvas.translate(this.padding + x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override // android.text.style.ImageSpan, android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        Rect bounds = getDrawable().getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
        // The padding must be counted here, or the following text would overlap the shifted image;
        // the font metrics are left unchanged, so the line height does not grow to fit the image.
        return bounds.width() + this.padding;
    }
}
