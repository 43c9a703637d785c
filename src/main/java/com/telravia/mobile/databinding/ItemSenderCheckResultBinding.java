package com.telravia.mobile.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_sender_check_result: one entry of an e-mail sender check (its header with the
 * count, the address and the comment). HeaderViewBinder inflates the layout and looks the views up
 * itself; the icon is checked there but not kept.
 */
public final class ItemSenderCheckResultBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvDesc;
    public final AppCompatTextView tvEmail;
    public final TextView tvHeader;

    public ItemSenderCheckResultBinding(ConstraintLayout rootView, AppCompatTextView tvDesc,
            AppCompatTextView tvEmail, TextView tvHeader) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.tvEmail = tvEmail;
        this.tvHeader = tvHeader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
