package com.telravia.mobile.presentation.main.orders.detail.status;

import android.widget.ExpandableListView;

/** Keeps one status group open: expanding a group collapses the one expanded before. */
public final class SingleGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final OrderStatusFragment f$0;

    public SingleGroupExpandListener(OrderStatusFragment fragment) {
        this.f$0 = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        if (f$0.lastExpandedPosition != -1 && groupPosition != f$0.lastExpandedPosition) {
            f$0.binding.extraList.collapseGroup(f$0.lastExpandedPosition);
        }
        f$0.lastExpandedPosition = groupPosition;
    }
}
