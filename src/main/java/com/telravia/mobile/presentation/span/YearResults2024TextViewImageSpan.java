/*
 * Image span for a bitmap, with the vertical alignment chosen by the caller and all arguments
 * passed to ImageSpan unchanged.
 */
package com.telravia.mobile.presentation.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

public final class YearResults2024TextViewImageSpan extends ImageSpan {
    public YearResults2024TextViewImageSpan(Context context, Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
    }
}
