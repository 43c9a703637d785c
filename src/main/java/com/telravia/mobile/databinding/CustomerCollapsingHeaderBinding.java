package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.header.CustomerHeaderMotionLayout;

/**
 * Binding of the customer card's collapsing header (customer_collapsing_header): the orders
 * count, the buttons for the default contact target and the customer's tasks, and the marks that
 * open the card's menu. The optimized build shared one class with the incoming call banner, so
 * the field names are the banner's; CustomerFragmentOnViewCreatedHandler reads them so.
 */
public final class CustomerCollapsingHeaderBinding implements ViewBinding {
    public final CustomerHeaderMotionLayout rootView;
    public final Button btnIncomingCallViewCustomer;
    public final Button btnIncomingCallViewCustomers;
    public final ImageView ivIncomingCallMarks;
    public final TextView tvIncomingCallCustomerCount;

    public CustomerCollapsingHeaderBinding(CustomerHeaderMotionLayout rootView, Button btnIncomingCallViewCustomer, Button btnIncomingCallViewCustomers, ImageView ivIncomingCallMarks, TextView tvIncomingCallCustomerCount) {
        this.rootView = rootView;
        this.btnIncomingCallViewCustomer = btnIncomingCallViewCustomer;
        this.btnIncomingCallViewCustomers = btnIncomingCallViewCustomers;
        this.ivIncomingCallMarks = ivIncomingCallMarks;
        this.tvIncomingCallCustomerCount = tvIncomingCallCustomerCount;
    }

    @Override
    public CustomerHeaderMotionLayout getRoot() {
        return rootView;
    }

    public static CustomerCollapsingHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.customer_collapsing_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; the first one missing is named in the exception. */
    public static CustomerCollapsingHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnIncomingCallViewCustomer;
            Button btnIncomingCallViewCustomer = ViewBindings.findChildViewById(rootView, id);
            if (btnIncomingCallViewCustomer == null) {
                break missingId;
            }
            id = R.id.btnIncomingCallViewCustomers;
            Button btnIncomingCallViewCustomers = ViewBindings.findChildViewById(rootView, id);
            if (btnIncomingCallViewCustomers == null) {
                break missingId;
            }
            id = R.id.ivIncomingCallMarks;
            ImageView ivIncomingCallMarks = ViewBindings.findChildViewById(rootView, id);
            if (ivIncomingCallMarks == null) {
                break missingId;
            }
            id = R.id.tvIncomingCallCustomerCount;
            TextView tvIncomingCallCustomerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingCallCustomerCount == null) {
                break missingId;
            }
            return new CustomerCollapsingHeaderBinding((CustomerHeaderMotionLayout) rootView, btnIncomingCallViewCustomer, btnIncomingCallViewCustomers, ivIncomingCallMarks, tvIncomingCallCustomerCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
