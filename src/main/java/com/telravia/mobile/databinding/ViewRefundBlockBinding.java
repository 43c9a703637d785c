/*
 * Binds view_refund_block, a LinearLayout holding a refund status block and two property blocks,
 * and hands them out as typed fields. Every inflate call ends in bind, which looks up the status
 * block, then the date, then the sum. bind throws naming the first id not found, and calls the
 * constructor only when all three are present.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView;
import com.telravia.mobile.presentation.app.view.payment.InvoiceStatusBlockView;

public final class ViewRefundBlockBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Custom view types. The explicit casts in bind throw ClassCastException if a different class
     * carries one of these ids.
     */
    public final InvoiceStatusBlockView isbvPaymentRefundStatus;
    public final PropertyBlockView pbvRefundDate;
    public final PropertyBlockView pbvRefundSum;

    /**
     * Public and unchecked; code calling it directly must pass non-null views itself.
     */
    public ViewRefundBlockBinding(LinearLayout rootView, InvoiceStatusBlockView isbvPaymentRefundStatus, PropertyBlockView pbvRefundDate, PropertyBlockView pbvRefundSum) {
        this.rootView = rootView;
        this.isbvPaymentRefundStatus = isbvPaymentRefundStatus;
        this.pbvRefundDate = pbvRefundDate;
        this.pbvRefundSum = pbvRefundSum;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewRefundBlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that the root, not the parent, is returned and bound.
     * parent must be non-null when attachToParent is true.
     */
    public static ViewRefundBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_refund_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ViewRefundBlockBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.isbvPaymentRefundStatus;
            InvoiceStatusBlockView isbvPaymentRefundStatus = (InvoiceStatusBlockView) ViewBindings.findChildViewById(rootView, id);
            if (isbvPaymentRefundStatus == null) {
                break missingId;
            }

            id = R.id.pbvRefundDate;
            PropertyBlockView pbvRefundDate = (PropertyBlockView) ViewBindings.findChildViewById(rootView, id);
            if (pbvRefundDate == null) {
                break missingId;
            }

            id = R.id.pbvRefundSum;
            PropertyBlockView pbvRefundSum = (PropertyBlockView) ViewBindings.findChildViewById(rootView, id);
            if (pbvRefundSum == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout; bind given another root type throws
            // ClassCastException even though every child was found.
            return new ViewRefundBlockBinding((LinearLayout) rootView, isbvPaymentRefundStatus, pbvRefundDate, pbvRefundSum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
