/*
 * Holds a single reference, the item_dialog_avatar_separator root as a SeparatorAvatarLayout,
 * which getRoot returns typed as View.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.presentation.app.view.chats.SeparatorAvatarLayout;

/**
 * Binds item_dialog_avatar_separator, whose root is the avatar layout itself.
 */
public final class ItemDialogAvatarSeparatorBinding implements ViewBinding {
    public final SeparatorAvatarLayout rootView;

    /**
     * No inflate or bind exists here, so the caller passes an already-inflated root.
     */
    public ItemDialogAvatarSeparatorBinding(SeparatorAvatarLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
