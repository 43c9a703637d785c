/*
 * A Runnable that asks the input method to show the soft keyboard for a view, in one of three ways
 * chosen by kind. It is meant to be posted, and kind values other than 0 and 1 post a kind-1
 * instance of itself.
 */
package com.telravia.core.android;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telravia.mobile.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ViewRunnable(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                View view = this.view;
                Intrinsics.checkNotNullParameter(view, "$this_showTheKeyboardNow");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // If the first request fails, focus is cleared and requested again, and the
                // keyboard is requested once more. The result of the second try is ignored.
                if (!UiUtils.showSoftInput(context, view)) {
                    view.clearFocus();
                    view.requestFocus();
                    Context context2 = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    UiUtils.showSoftInput(context2, view);
                    return;
                }
                return;
            case 1:
                View view2 = this.view;
                ((InputMethodManager) view2.getContext().getSystemService("input_method")).showSoftInput(view2, 0);
                return;
            default:
                View view3 = this.view;
                view3.requestFocus();
                // Focus is taken now, but the keyboard request runs on a later pass of the view's
                // queue as a kind-1 runnable.
                view3.post(new ViewRunnable(view3, 1));
                return;
        }
    }
}
