/*
 * Holds an emoji button layout: a FrameLayout root, an EmojiView and a plain View,
 * vBackgroundSelected. Only the constructor builds it, storing each argument unchanged, and
 * getRoot returns the frame.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.presentation.app.view.chats.EmojiView;

public final class InflateEmojiButtonBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final EmojiView btnEmoji;
    public final View vBackgroundSelected;

    public InflateEmojiButtonBinding(FrameLayout frameLayout, EmojiView emojiView, View view) {
        this.rootView = frameLayout;
        this.btnEmoji = emojiView;
        this.vBackgroundSelected = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
