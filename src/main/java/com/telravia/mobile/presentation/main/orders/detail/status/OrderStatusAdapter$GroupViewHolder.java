package com.telravia.mobile.presentation.main.orders.detail.status;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one status group header of {@link OrderStatusAdapter}, kept as the header's tag:
 * the group name, its icon, the tinted background and the expand arrow.
 */
public final class OrderStatusAdapter$GroupViewHolder {
    public TextView title;
    public ImageView icon;
    public LinearLayout status_view;
    public ImageView arrow;
}
