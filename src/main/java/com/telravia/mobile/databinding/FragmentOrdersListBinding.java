/*
 * Inflates an orders-list layout with a ConstraintLayout root and binds its show-all button,
 * progress indicators and list. The inflate checks five children in order; two of them, a barrier
 * and an included item, are required but not kept. On the first absent id it throws
 * NullPointerException with that id's resource name.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;

public final class FragmentOrdersListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnShowAll;
    public final ProgressIndicatorsView pivOrderList;
    public final RecyclerView rvList;
    
    public FragmentOrdersListBinding(ConstraintLayout rootView, Button btnShowAll,
            ProgressIndicatorsView pivOrderList, RecyclerView rvList) {
        this.rootView = rootView;
        this.btnShowAll = btnShowAll;
        this.pivOrderList = pivOrderList;
        this.rvList = rvList;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentOrdersListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Not attached: parent only supplies layout parameters, and the caller adds the root to
        // it.
        View rootView = inflater.inflate(R.layout.fragment_orders_list, parent, false);
        int id;
        missingId: {
            // Checked only for presence; the barrier is dropped once found.
            id = R.id.barrierCourierCountOrders;
            Barrier barrierCourierCountOrders = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierCourierCountOrders == null) {
                break missingId;
            }

            id = R.id.btnShowAll;
            Button btnShowAll = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnShowAll == null) {
                break missingId;
            }

            id = R.id.in_forSaveHeight;
            View inForSaveHeight = ViewBindings.findChildViewById(rootView, id);
            if (inForSaveHeight == null) {
                break missingId;
            }
            // The returned binding is discarded and no field keeps it, but any exception thrown by
            // bind still aborts inflate.
            ItemSimpleOrderBinding.bind(inForSaveHeight);

            id = R.id.pivOrderList;
            ProgressIndicatorsView pivOrderList = (ProgressIndicatorsView) ViewBindings.findChildViewById(rootView,
                    id);
            if (pivOrderList == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; neither the barrier nor the included item
            // reaches the binding.
            return new FragmentOrdersListBinding((ConstraintLayout) rootView, btnShowAll, pivOrderList, rvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
