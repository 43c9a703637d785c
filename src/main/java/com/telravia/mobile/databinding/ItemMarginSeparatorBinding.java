/*
 * Holds a margin separator frame and its five spacer views. There is no inflate or bind, so the
 * caller must construct it with all five views already found, and nothing here checks them for
 * null.
 */
package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds item_margin_separator: a frame with five spacers of fixed heights, one shown at a time.
 */
public final class ItemMarginSeparatorBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View vMargin12dp;
    public final View vMargin20dp;
    public final View vMargin24dp;
    public final View vMargin4dp;
    public final View vMargin8dp;

    public ItemMarginSeparatorBinding(FrameLayout rootView, View vMargin12dp, View vMargin20dp, View vMargin24dp, View vMargin4dp, View vMargin8dp) {
        this.rootView = rootView;
        this.vMargin12dp = vMargin12dp;
        this.vMargin20dp = vMargin20dp;
        this.vMargin24dp = vMargin24dp;
        this.vMargin4dp = vMargin4dp;
        this.vMargin8dp = vMargin8dp;
    }

    /**
     * Returns the frame typed as View; the public rootView field keeps the FrameLayout type.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
