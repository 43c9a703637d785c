/*
 * Pairs the day header's root with its date text view; with no inflate or bind here, the caller
 * inflates the layout and passes both views to the constructor.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_dialog_date: the day header between the messages of two days.
 */
public final class ItemDialogDateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvDate;

    /**
     * Nothing checks the arguments, so a null tvDate is stored as is.
     */
    public ItemDialogDateBinding(ConstraintLayout rootView, AppCompatTextView tvDate) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
