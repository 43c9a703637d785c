package com.telravia.mobile.presentation.main.orders.detail.status;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

/**
 * The status picker's listener: a pull to refresh reloads the statuses; a selection change hands
 * the checked statuses back under "result" (with the args' payload under "payload"), and in single
 * mode closes the picker.
 */
public final class OrderStatusPickerListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OrderStatusFragment fragment;

    public OrderStatusPickerListener(OrderStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.presenter.initialize();
    }

    public void onSelectionChanged() {
        OrderStatusVM.Args args = fragment.presenter.args;
        Bundle result = new Bundle();
        result.putParcelableArrayList("result", new ArrayList(fragment.adapter.selectedCollection));
        result.putParcelable("payload", args.payload);
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        fragmentManager.setFragmentResult(args.requestKey, result);
        if (args.isSingleMode) {
            fragmentManager.popBackStack();
        }
    }
}
