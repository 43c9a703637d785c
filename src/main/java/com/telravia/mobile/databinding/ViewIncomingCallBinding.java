/*
 * Gives typed access to an inflated incoming-call banner: the ConstraintLayout root and fourteen
 * child views, held in final fields. Every inflate call ends in bind, which resolves the child ids
 * one after another under the root and builds the object only when all of them are found.
 * Otherwise it throws an exception naming the first id it could not resolve. The binding keeps
 * these references and nothing else, so it stays usable for as long as the wrapped root does.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

/**
 * Binding of the incoming call banner (view_incoming_call): the caller's number, one matching
 * customer (name, marks, store) or the count of several, and the buttons that open them. The stock
 * editor that shared this class in the optimized build has its own (FragmentInventoryBinding).
 */
public final class ViewIncomingCallBinding implements ViewBinding {
    /**
     * The same object bind was given, cast to ConstraintLayout; getRoot hands it back unchanged.
     */
    public final ConstraintLayout rootView;
    public final Button btnIncomingCallClose;
    public final Button btnIncomingCallViewCustomer;
    public final Button btnIncomingCallViewCustomers;
    /**
     * These are ConstraintLayout Group helpers: a Group applies its visibility to the views it
     * references, so one call on a Group shows or hides a whole block of the banner.
     */
    public final Group gIncomingCallMultiple;
    public final Group gIncomingCallSingle;
    public final ImageView ivIncomingCallLogo;
    public final ImageView ivIncomingCallMarks;
    public final TextView tvIncomingCallCustomer;
    public final TextView tvIncomingCallCustomerCount;
    public final TextView tvIncomingCallCustomerLabel;
    public final TextView tvIncomingCallPhoneNumber;
    public final TextView tvIncomingCallStore;
    public final TextView tvIncomingCallStoreLabel;
    public final View vIncomingCallHeaderBottom;

    /**
     * Stores the references without checking them; only bind ensures that none is null.
     */
    public ViewIncomingCallBinding(ConstraintLayout rootView, Button btnIncomingCallClose, Button btnIncomingCallViewCustomer, Button btnIncomingCallViewCustomers, Group gIncomingCallMultiple, Group gIncomingCallSingle, ImageView ivIncomingCallLogo, ImageView ivIncomingCallMarks, TextView tvIncomingCallCustomer, TextView tvIncomingCallCustomerCount, TextView tvIncomingCallCustomerLabel, TextView tvIncomingCallPhoneNumber, TextView tvIncomingCallStore, TextView tvIncomingCallStoreLabel, View vIncomingCallHeaderBottom) {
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
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes produce no LayoutParams, and the root is left
     * detached for the caller to add.
     */
    public static ViewIncomingCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewIncomingCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the banner root instead of the parent, which
        // bind requires. The parent still supplies LayoutParams, and the root is added to it below
        // only on request, so a true attachToParent needs a non-null parent.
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
        // Always holds the id being looked up, so after an early break it names the view that was
        // not found.
        int id;
        // Labeled block: each failed lookup breaks from it to the error path, and the only normal
        // exit is the return at its end. Ids are tried in the order written, which is alphabetical
        // by id name. So with btnIncomingCallClose and ivIncomingCallMarks both absent, only
        // btnIncomingCallClose is reported.
        missingId: {
            id = R.id.btnIncomingCallClose;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null for a root that is not a ViewGroup. Such a root therefore fails on this first
            // id.
            Button btnIncomingCallClose = ViewBindings.findChildViewById(rootView, id);
            if (btnIncomingCallClose == null) {
                break missingId;
            }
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
            id = R.id.gIncomingCallMultiple;
            Group gIncomingCallMultiple = ViewBindings.findChildViewById(rootView, id);
            if (gIncomingCallMultiple == null) {
                break missingId;
            }
            id = R.id.gIncomingCallSingle;
            Group gIncomingCallSingle = ViewBindings.findChildViewById(rootView, id);
            if (gIncomingCallSingle == null) {
                break missingId;
            }
            id = R.id.ivIncomingCallLogo;
            ImageView ivIncomingCallLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivIncomingCallLogo == null) {
                break missingId;
            }
            id = R.id.ivIncomingCallMarks;
            ImageView ivIncomingCallMarks = ViewBindings.findChildViewById(rootView, id);
            if (ivIncomingCallMarks == null) {
                break missingId;
            }
            id = R.id.tvIncomingCallCustomer;
            TextView tvIncomingCallCustomer = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingCallCustomer == null) {
                break missingId;
            }
            id = R.id.tvIncomingCallCustomerCount;
            TextView tvIncomingCallCustomerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingCallCustomerCount == null) {
                break missingId;
            }
            id = R.id.tvIncomingCallCustomerLabel;
            TextView tvIncomingCallCustomerLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingCallCustomerLabel == null) {
                break missingId;
            }
            id = R.id.tvIncomingCallPhoneNumber;
            TextView tvIncomingCallPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingCallPhoneNumber == null) {
                break missingId;
            }
            id = R.id.tvIncomingCallStore;
            TextView tvIncomingCallStore = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingCallStore == null) {
                break missingId;
            }
            id = R.id.tvIncomingCallStoreLabel;
            TextView tvIncomingCallStoreLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingCallStoreLabel == null) {
                break missingId;
            }
            id = R.id.vIncomingCallHeaderBottom;
            View vIncomingCallHeaderBottom = ViewBindings.findChildViewById(rootView, id);
            if (vIncomingCallHeaderBottom == null) {
                break missingId;
            }
            // Reached only when all fourteen lookups succeeded. A root that is not a
            // ConstraintLayout, such as one from another layout, throws ClassCastException here.
            return new ViewIncomingCallBinding((ConstraintLayout) rootView, btnIncomingCallClose, btnIncomingCallViewCustomer, btnIncomingCallViewCustomers, gIncomingCallMultiple, gIncomingCallSingle, ivIncomingCallLogo, ivIncomingCallMarks, tvIncomingCallCustomer, tvIncomingCallCustomerCount, tvIncomingCallCustomerLabel, tvIncomingCallPhoneNumber, tvIncomingCallStore, tvIncomingCallStoreLabel, vIncomingCallHeaderBottom);
        }
        // getResourceName yields the package:type/entry form, e.g.
        // com.telravia.mobile:id/tvIncomingCallStore when that was the id tried last. An id absent
        // from these resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
