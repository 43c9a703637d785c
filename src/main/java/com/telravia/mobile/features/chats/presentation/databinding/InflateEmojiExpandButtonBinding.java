/*
 * Holds a FrameLayout root and its CheckableImageView child, ivExpand. The constructor stores both
 * as given, and getRoot returns the root frame.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.presentation.app.view.checkable.CheckableImageView;

public final class InflateEmojiExpandButtonBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CheckableImageView ivExpand;

    public InflateEmojiExpandButtonBinding(FrameLayout frameLayout, CheckableImageView checkableImageView) {
        this.rootView = frameLayout;
        this.ivExpand = checkableImageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
