package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

/**
 * One binding class for two layouts of the same shape: the incoming call banner
 * (view_incoming_call) and the stock-by-store editor (fragment_inventory, bound field by field
 * in InventoryFragment). Its views are therefore typed as View; each user casts them to the
 * class its layout has. The constructor takes the views in the inventory layout's id order
 * (ib_save, ll_reserve_wrapper, sil_count ... tv_reserved_quantity_header).
 */
public final class ViewIncomingCallBinding implements ViewBinding {
    public final View rootView;
    public final View btnIncomingCallClose;
    public final View btnIncomingCallViewCustomer;
    public final View btnIncomingCallViewCustomers;
    public final View gIncomingCallMultiple;
    public final View gIncomingCallSingle;
    public final View ivIncomingCallLogo;
    public final View ivIncomingCallMarks;
    public final View tvIncomingCallCustomer;
    public final View tvIncomingCallCustomerCount;
    public final View tvIncomingCallCustomerLabel;
    public final View tvIncomingCallPhoneNumber;
    public final View tvIncomingCallStore;
    public final View tvIncomingCallStoreLabel;
    public final View vIncomingCallHeaderBottom;

    public ViewIncomingCallBinding(View rootView, View btnIncomingCallViewCustomer, View btnIncomingCallClose, View btnIncomingCallViewCustomers, View gIncomingCallMultiple, View gIncomingCallSingle, View ivIncomingCallLogo, View ivIncomingCallMarks, View tvIncomingCallStore, View tvIncomingCallStoreLabel, View vIncomingCallHeaderBottom, View tvIncomingCallCustomer, View tvIncomingCallCustomerCount, View tvIncomingCallCustomerLabel, View tvIncomingCallPhoneNumber) {
        this.rootView = rootView;
        this.btnIncomingCallClose = btnIncomingCallClose;
        this.btnIncomingCallViewCustomer = btnIncomingCallViewCustomer;
        this.btnIncomingCallViewCustomers = btnIncomingCallViewCustomers;
        this.gIncomingCallMultiple = gIncomingCallMultiple;
        this.gIncomingCallSingle = gIncomingCallSingle;
        this.ivIncomingCallLogo = ivIncomingCallLogo;
        this.ivIncomingCallMarks = ivIncomingCallMarks;
        this.tvIncomingCallCustomer = tvIncomingCallCustomer;
        this.tvIncomingCallCustomerCount = tvIncomingCallCustomerCount;
        this.tvIncomingCallCustomerLabel = tvIncomingCallCustomerLabel;
        this.tvIncomingCallPhoneNumber = tvIncomingCallPhoneNumber;
        this.tvIncomingCallStore = tvIncomingCallStore;
        this.tvIncomingCallStoreLabel = tvIncomingCallStoreLabel;
        this.vIncomingCallHeaderBottom = vIncomingCallHeaderBottom;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewIncomingCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewIncomingCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_incoming_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ViewIncomingCallBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnIncomingCallClose;
            View btnIncomingCallClose = ViewBindings.findChildViewById(rootView, id);
            if (btnIncomingCallClose == null) {
                break missingId;
            }

            id = R.id.btnIncomingCallViewCustomer;
            View btnIncomingCallViewCustomer = ViewBindings.findChildViewById(rootView, id);
            if (btnIncomingCallViewCustomer == null) {
                break missingId;
            }

            id = R.id.btnIncomingCallViewCustomers;
            View btnIncomingCallViewCustomers = ViewBindings.findChildViewById(rootView, id);
            if (btnIncomingCallViewCustomers == null) {
                break missingId;
            }

            id = R.id.gIncomingCallMultiple;
            View gIncomingCallMultiple = ViewBindings.findChildViewById(rootView, id);
            if (gIncomingCallMultiple == null) {
                break missingId;
            }

            id = R.id.gIncomingCallSingle;
            View gIncomingCallSingle = ViewBindings.findChildViewById(rootView, id);
            if (gIncomingCallSingle == null) {
                break missingId;
            }

            id = R.id.ivIncomingCallLogo;
            View ivIncomingCallLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivIncomingCallLogo == null) {
                break missingId;
            }

            id = R.id.ivIncomingCallMarks;
            View ivIncomingCallMarks = ViewBindings.findChildViewById(rootView, id);
            if (ivIncomingCallMarks == null) {
                break missingId;
            }

            id = R.id.tvIncomingCallCustomer;
            View tvIncomingCallCustomer = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingCallCustomer == null) {
                break missingId;
            }

            id = R.id.tvIncomingCallCustomerCount;
            View tvIncomingCallCustomerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingCallCustomerCount == null) {
                break missingId;
            }

            id = R.id.tvIncomingCallCustomerLabel;
            View tvIncomingCallCustomerLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingCallCustomerLabel == null) {
                break missingId;
            }

            id = R.id.tvIncomingCallPhoneNumber;
            View tvIncomingCallPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingCallPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvIncomingCallStore;
            View tvIncomingCallStore = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingCallStore == null) {
                break missingId;
            }

            id = R.id.tvIncomingCallStoreLabel;
            View tvIncomingCallStoreLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingCallStoreLabel == null) {
                break missingId;
            }

            id = R.id.vIncomingCallHeaderBottom;
            View vIncomingCallHeaderBottom = ViewBindings.findChildViewById(rootView, id);
            if (vIncomingCallHeaderBottom == null) {
                break missingId;
            }

            return new ViewIncomingCallBinding(rootView, btnIncomingCallViewCustomer, btnIncomingCallClose, btnIncomingCallViewCustomers, gIncomingCallMultiple, gIncomingCallSingle, ivIncomingCallLogo, ivIncomingCallMarks, tvIncomingCallStore, tvIncomingCallStoreLabel, vIncomingCallHeaderBottom, tvIncomingCallCustomer, tvIncomingCallCustomerCount, tvIncomingCallCustomerLabel, tvIncomingCallPhoneNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
