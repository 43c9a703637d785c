/*
 * Uses the fragment's lastExpandedPosition as shared state, reading and writing it on each expand,
 * and collapses the earlier group through the fragment's binding.
 */
package com.telravia.mobile.presentation.main.orders.detail.status;

import android.widget.ExpandableListView;

/** Keeps one status group open: expanding a group collapses the one expanded before. */
public final class SingleGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final OrderStatusFragment fragment;

    public SingleGroupExpandListener(OrderStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // With -1 stored there is nothing to collapse, and expanding the group already recorded
        // leaves it open.
        if (fragment.lastExpandedPosition != -1 && groupPosition != fragment.lastExpandedPosition) {
            fragment.binding.extraList.collapseGroup(fragment.lastExpandedPosition);
        }
        fragment.lastExpandedPosition = groupPosition;
    }
}
