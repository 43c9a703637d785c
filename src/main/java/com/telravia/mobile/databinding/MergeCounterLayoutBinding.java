/*
 * Holds a root view and a counter text view supplied by the caller, storing both without checks
 * and returning the root from getRoot.
 */
package com.telravia.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class MergeCounterLayoutBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatTextView tvCounter;

    public MergeCounterLayoutBinding(View rootView, AppCompatTextView tvCounter, int i) {
        this.rootView = rootView;
        this.tvCounter = tvCounter;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
