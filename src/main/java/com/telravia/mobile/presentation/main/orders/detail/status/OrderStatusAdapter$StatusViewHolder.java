package com.telravia.mobile.presentation.main.orders.detail.status;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * The views of one status row of {@link OrderStatusAdapter}, kept as the row's tag: the status
 * name, its radio button (single mode) or check box, and the row that takes the group's color.
 */
public final class OrderStatusAdapter$StatusViewHolder {
    public TextView title;
    public CompoundButton check;
    public View status_view;
}
