package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.loyalty.OrderLoyaltyLayout;
import com.telravia.mobile.presentation.app.view.order.OrderMainLayout;
import com.telravia.mobile.presentation.app.view.order.OrderStorageLayout;
import com.telravia.mobile.presentation.main.orders.detail.communications.OrderCommunicationsLayout;

/**
 * The order screen's scrolling part: the order's sections, one under the other, in
 * llOrderSections, and the button that deletes a chat's order draft.
 */
public final class FragmentOrderScrollablePartBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final Button btnDeleteOrderDraft;
    public final LinearLayout llOrderSections;
    public final OrderCommunicationsLayout vOrderCommunications;
    public final OrderLoyaltyLayout vOrderLoyalty;
    public final OrderMainLayout vOrderMain;
    public final OrderStorageLayout vOrderStorage;

    public FragmentOrderScrollablePartBinding(NestedScrollView rootView, Button btnDeleteOrderDraft,
            LinearLayout llOrderSections, OrderCommunicationsLayout vOrderCommunications,
            OrderLoyaltyLayout vOrderLoyalty, OrderMainLayout vOrderMain, OrderStorageLayout vOrderStorage) {
        this.rootView = rootView;
        this.btnDeleteOrderDraft = btnDeleteOrderDraft;
        this.llOrderSections = llOrderSections;
        this.vOrderCommunications = vOrderCommunications;
        this.vOrderLoyalty = vOrderLoyalty;
        this.vOrderMain = vOrderMain;
        this.vOrderStorage = vOrderStorage;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentOrderScrollablePartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderScrollablePartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_scrollable_part, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentOrderScrollablePartBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnDeleteOrderDraft;
            Button btnDeleteOrderDraft = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteOrderDraft == null) {
                break missingId;
            }
            id = R.id.llOrderSections;
            LinearLayout llOrderSections = ViewBindings.findChildViewById(rootView, id);
            if (llOrderSections == null) {
                break missingId;
            }
            id = R.id.vOrderCommunications;
            OrderCommunicationsLayout vOrderCommunications = ViewBindings.findChildViewById(rootView, id);
            if (vOrderCommunications == null) {
                break missingId;
            }
            id = R.id.vOrderLoyalty;
            OrderLoyaltyLayout vOrderLoyalty = ViewBindings.findChildViewById(rootView, id);
            if (vOrderLoyalty == null) {
                break missingId;
            }
            id = R.id.vOrderMain;
            OrderMainLayout vOrderMain = ViewBindings.findChildViewById(rootView, id);
            if (vOrderMain == null) {
                break missingId;
            }
            id = R.id.vOrderStorage;
            OrderStorageLayout vOrderStorage = ViewBindings.findChildViewById(rootView, id);
            if (vOrderStorage == null) {
                break missingId;
            }

            return new FragmentOrderScrollablePartBinding((NestedScrollView) rootView, btnDeleteOrderDraft,
                    llOrderSections, vOrderCommunications, vOrderLoyalty, vOrderMain, vOrderStorage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
