package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

public final class ViewIncomingCallBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnIncomingCallClose;
    public final Button btnIncomingCallViewCustomer;
    public final TelraviaInputLayout btnIncomingCallViewCustomers;
    public final TelraviaInputLayout gIncomingCallMultiple;
    public final TelraviaInputLayout gIncomingCallSingle;
    public final TelraviaInputLayout ivIncomingCallLogo;
    public final TelraviaInputLayout ivIncomingCallMarks;
    public final TextView tvIncomingCallCustomer;
    public final TextView tvIncomingCallCustomerCount;
    public final TextView tvIncomingCallCustomerLabel;
    public final TextView tvIncomingCallPhoneNumber;
    public final TelraviaInputLayout tvIncomingCallStore;
    public final TelraviaInputLayout tvIncomingCallStoreLabel;
    public final TelraviaInputLayout vIncomingCallHeaderBottom;

    public ViewIncomingCallBinding(LinearLayout rootView, Button btnIncomingCallClose, Button btnIncomingCallViewCustomer, TelraviaInputLayout btnIncomingCallViewCustomers, TelraviaInputLayout gIncomingCallMultiple, TelraviaInputLayout gIncomingCallSingle, TelraviaInputLayout ivIncomingCallLogo, TelraviaInputLayout ivIncomingCallMarks, TextView tvIncomingCallCustomer, TextView tvIncomingCallCustomerCount, TextView tvIncomingCallCustomerLabel, TextView tvIncomingCallPhoneNumber, TelraviaInputLayout tvIncomingCallStore, TelraviaInputLayout tvIncomingCallStoreLabel, TelraviaInputLayout vIncomingCallHeaderBottom) {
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
    public LinearLayout getRoot() {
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
            Button btnIncomingCallClose = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnIncomingCallClose == null) {
                break missingId;
            }

            id = R.id.btnIncomingCallViewCustomer;
            Button btnIncomingCallViewCustomer = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnIncomingCallViewCustomer == null) {
                break missingId;
            }

            id = R.id.btnIncomingCallViewCustomers;
            TelraviaInputLayout btnIncomingCallViewCustomers = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnIncomingCallViewCustomers == null) {
                break missingId;
            }

            id = R.id.gIncomingCallMultiple;
            TelraviaInputLayout gIncomingCallMultiple = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (gIncomingCallMultiple == null) {
                break missingId;
            }

            id = R.id.gIncomingCallSingle;
            TelraviaInputLayout gIncomingCallSingle = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (gIncomingCallSingle == null) {
                break missingId;
            }

            id = R.id.ivIncomingCallLogo;
            TelraviaInputLayout ivIncomingCallLogo = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (ivIncomingCallLogo == null) {
                break missingId;
            }

            id = R.id.ivIncomingCallMarks;
            TelraviaInputLayout ivIncomingCallMarks = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (ivIncomingCallMarks == null) {
                break missingId;
            }

            id = R.id.tvIncomingCallCustomer;
            TextView tvIncomingCallCustomer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingCallCustomer == null) {
                break missingId;
            }

            id = R.id.tvIncomingCallCustomerCount;
            TextView tvIncomingCallCustomerCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingCallCustomerCount == null) {
                break missingId;
            }

            id = R.id.tvIncomingCallCustomerLabel;
            TextView tvIncomingCallCustomerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingCallCustomerLabel == null) {
                break missingId;
            }

            id = R.id.tvIncomingCallPhoneNumber;
            TextView tvIncomingCallPhoneNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingCallPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvIncomingCallStore;
            TelraviaInputLayout tvIncomingCallStore = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingCallStore == null) {
                break missingId;
            }

            id = R.id.tvIncomingCallStoreLabel;
            TelraviaInputLayout tvIncomingCallStoreLabel = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingCallStoreLabel == null) {
                break missingId;
            }

            id = R.id.vIncomingCallHeaderBottom;
            TelraviaInputLayout vIncomingCallHeaderBottom = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (vIncomingCallHeaderBottom == null) {
                break missingId;
            }

            return new ViewIncomingCallBinding((LinearLayout) rootView, btnIncomingCallClose, btnIncomingCallViewCustomer, btnIncomingCallViewCustomers, gIncomingCallMultiple, gIncomingCallSingle, ivIncomingCallLogo, ivIncomingCallMarks, tvIncomingCallCustomer, tvIncomingCallCustomerCount, tvIncomingCallCustomerLabel, tvIncomingCallPhoneNumber, tvIncomingCallStore, tvIncomingCallStoreLabel, vIncomingCallHeaderBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
