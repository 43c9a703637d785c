/*
 * Binds one payment block built from a merge layout: a delete button, the payment input and a
 * status view for warnings. inflate puts the block's views directly into the given parent and
 * binds that parent, so each block needs its own parent view group. If two blocks were inflated
 * into one parent, the lookups in bind would return the first block's views both times, because
 * the search stops at the first matching child.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;
import com.telravia.mobile.presentation.app.view.status.StatusView;

/**
 * Binding for merge_payment_block_layout, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root.
 */
public final class MergePaymentBlockLayoutBinding implements ViewBinding {
    public final View rootView;
    public final MaterialButton btnDeletePayment;
    public final TelraviaInputLayout silPaymentInput;
    public final StatusView svPaymentWarning;

    /**
     * Public constructor that takes the three views directly, in the same order as the fields.
     */
    public MergePaymentBlockLayoutBinding(View rootView, MaterialButton btnDeletePayment, TelraviaInputLayout silPaymentInput, StatusView svPaymentWarning) {
        this.rootView = rootView;
        this.btnDeletePayment = btnDeletePayment;
        this.silPaymentInput = silPaymentInput;
        this.svPaymentWarning = svPaymentWarning;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * parent is required, since the merge layout's views are attached to it at once, and it is the
     * view that getRoot later returns.
     */
    public static MergePaymentBlockLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.merge_payment_block_layout, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergePaymentBlockLayoutBinding bind(View rootView) {
        int id;
        // Labeled block: every lookup sets id before searching, so a break leaves the failing id
        // in id for the throw below.
        missingId: {
            id = R.id.btnDeletePayment;
            MaterialButton btnDeletePayment = ViewBindings.findChildViewById(rootView, id);
            if (btnDeletePayment == null) {
                break missingId;
            }
            id = R.id.silPaymentInput;
            TelraviaInputLayout silPaymentInput = ViewBindings.findChildViewById(rootView, id);
            if (silPaymentInput == null) {
                break missingId;
            }
            id = R.id.svPaymentWarning;
            StatusView svPaymentWarning = ViewBindings.findChildViewById(rootView, id);
            if (svPaymentWarning == null) {
                break missingId;
            }
            return new MergePaymentBlockLayoutBinding(rootView, btnDeletePayment, silPaymentInput, svPaymentWarning);
        }
        // Example: with btnDeletePayment and silPaymentInput present but svPaymentWarning absent,
        // the message names svPaymentWarning.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
