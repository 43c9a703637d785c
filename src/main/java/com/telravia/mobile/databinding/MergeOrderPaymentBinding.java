/*
 * Binds the payment section of the order form after its merge layout has been attached to a
 * parent. It gives callers the expansion panel, the add button, the container of payment rows and
 * the summary text. inflate attaches the views and binds the same parent, so that parent is the
 * root returned by getRoot. bind needs all four views and checks them in the order they are
 * declared.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.florent37.expansionpanel.ExpansionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * Binding for merge_order_payment, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root. The order's payments, one row each, the button adding one, and the order's sums.
 */
public final class MergeOrderPaymentBinding implements ViewBinding {
    public final View rootView;
    public final Button btnOrderPaymentAdd;
    public final ExpansionLayout expLayoutPayment;
    public final LinearLayout llOrderPayments;
    public final TextView tvOrderPaymentSummary;

    /**
     * Public constructor that takes the views directly; the argument order matches the field order
     * after the root.
     */
    public MergeOrderPaymentBinding(View rootView, Button btnOrderPaymentAdd, ExpansionLayout expLayoutPayment, LinearLayout llOrderPayments, TextView tvOrderPaymentSummary) {
        this.rootView = rootView;
        this.btnOrderPaymentAdd = btnOrderPaymentAdd;
        this.expLayoutPayment = expLayoutPayment;
        this.llOrderPayments = llOrderPayments;
        this.tvOrderPaymentSummary = tvOrderPaymentSummary;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static MergeOrderPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, the two-argument inflate attaches the merged views to it, so no
        // separate addView is needed before bind.
        inflater.inflate(R.layout.merge_order_payment, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeOrderPaymentBinding bind(View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out to the throw with id set to that lookup's id.
        // Control cannot fall out of the block normally, because the block ends in a return.
        missingId: {
            id = R.id.btn_order_payment_add;
            Button btnOrderPaymentAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderPaymentAdd == null) {
                break missingId;
            }
            id = R.id.exp_layout_payment;
            ExpansionLayout expLayoutPayment = ViewBindings.findChildViewById(rootView, id);
            if (expLayoutPayment == null) {
                break missingId;
            }
            id = R.id.ll_order_payments;
            // Like the other lookups, this searches every child of the parent, so a LinearLayout
            // with this id that the parent already held could be found instead of the one just
            // inflated.
            LinearLayout llOrderPayments = ViewBindings.findChildViewById(rootView, id);
            if (llOrderPayments == null) {
                break missingId;
            }
            id = R.id.tv_order_payment_summary;
            TextView tvOrderPaymentSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderPaymentSummary == null) {
                break missingId;
            }
            return new MergeOrderPaymentBinding(rootView, btnOrderPaymentAdd, expLayoutPayment, llOrderPayments, tvOrderPaymentSummary);
        }
        // Example: if only tv_order_payment_summary is absent, the three earlier lookups succeed
        // and the message ends with that id's package-qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
