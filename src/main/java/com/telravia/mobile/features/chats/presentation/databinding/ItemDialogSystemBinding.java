/*
 * Pairs the system message row's root with its text and time views; the caller inflates the layout
 * and supplies all three views, since nothing here inflates or looks views up.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_dialog_system: a system message's text and time.
 */
public final class ItemDialogSystemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvMessage;
    public final AppCompatTextView tvTime;

    /**
     * tvMessage and tvTime share a type, so passing them in swapped order compiles and goes
     * unnoticed.
     */
    public ItemDialogSystemBinding(ConstraintLayout rootView, AppCompatTextView tvMessage, AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
