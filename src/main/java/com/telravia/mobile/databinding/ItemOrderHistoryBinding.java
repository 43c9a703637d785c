package com.telravia.mobile.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_order_history: one change of an order's history, its title, subtitle and the
 * old and new values with the separator between them. HeaderViewBinder inflates the layout and
 * looks the views up itself; the values' flexbox and the divider are checked there but not kept.
 */
public final class ItemOrderHistoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvNewValue;
    public final TextView tvOldValue;
    public final TextView tvSubitle;
    public final TextView tvTitle;
    public final TextView tvValueSeparator;

    public ItemOrderHistoryBinding(ConstraintLayout rootView, TextView tvNewValue, TextView tvOldValue,
            TextView tvSubitle, TextView tvTitle, TextView tvValueSeparator) {
        this.rootView = rootView;
        this.tvNewValue = tvNewValue;
        this.tvOldValue = tvOldValue;
        this.tvSubitle = tvSubitle;
        this.tvTitle = tvTitle;
        this.tvValueSeparator = tvValueSeparator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
