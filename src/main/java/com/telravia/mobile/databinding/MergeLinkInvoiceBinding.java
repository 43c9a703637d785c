/*
 * Gives typed access to the payment-link block of a layout. bind looks up fifteen required
 * children under a given root, stops at the first one that is absent and throws with its resource
 * name, and otherwise passes all of them to the constructor. The constructor only stores
 * references, and getRoot returns the root that was passed to bind unchanged.
 */
package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telravia.mobile.R;
import com.telravia.core.android.view.DynamicLinearLayout;
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView;
import com.telravia.mobile.presentation.app.view.payment.InvoiceStatusBlockView;

/**
 * Every field is final and set once by the constructor, so the holder always points at the views
 * found when bind ran.
 */
public final class MergeLinkInvoiceBinding implements ViewBinding {
    public final MaterialButton btnApprovePayment;
    public final MaterialButton btnCancelPayment;
    public final MaterialButton btnGenPaymentLink;
    public final MaterialButton btnRefundPayment;
    public final MaterialButton btnShowQrCode;
    public final InvoiceStatusBlockView isbvPaymentInvoiceStatus;
    public final DynamicLinearLayout llRefunds;
    public final ProgressBar pbApprovePayment;
    public final ProgressBar pbCancelPayment;
    public final ProgressBar pbGenPaymentLink;
    public final ProgressBar pbRefundPayment;
    public final PropertyBlockView pbvPaymentLink;
    public final PropertyBlockView pbvPaymentLinkDate;
    /**
     * Typed as plain View, so bind accepts a root of any class and applies no cast to it.
     */
    public final View rootView;
    public final TextView tvExpireNotice;
    public final TextView tvRefundsHeader;

    /**
     * Parameter order differs from the field declaration order (rootView comes first here but sits
     * near the end of the fields). Callers must follow this signature, and since several
     * neighbours share a type, a swap still compiles.
     */
    public MergeLinkInvoiceBinding(View rootView, MaterialButton btnApprovePayment, MaterialButton btnCancelPayment, MaterialButton btnGenPaymentLink, MaterialButton btnRefundPayment, MaterialButton btnShowQrCode, InvoiceStatusBlockView isbvPaymentInvoiceStatus, DynamicLinearLayout llRefunds, ProgressBar pbApprovePayment, ProgressBar pbCancelPayment, ProgressBar pbGenPaymentLink, ProgressBar pbRefundPayment, PropertyBlockView pbvPaymentLink, PropertyBlockView pbvPaymentLinkDate, TextView tvExpireNotice, TextView tvRefundsHeader) {
        this.rootView = rootView;
        this.btnApprovePayment = btnApprovePayment;
        this.btnCancelPayment = btnCancelPayment;
        this.btnGenPaymentLink = btnGenPaymentLink;
        this.btnRefundPayment = btnRefundPayment;
        this.btnShowQrCode = btnShowQrCode;
        this.isbvPaymentInvoiceStatus = isbvPaymentInvoiceStatus;
        this.llRefunds = llRefunds;
        this.pbApprovePayment = pbApprovePayment;
        this.pbCancelPayment = pbCancelPayment;
        this.pbGenPaymentLink = pbGenPaymentLink;
        this.pbRefundPayment = pbRefundPayment;
        this.pbvPaymentLink = pbvPaymentLink;
        this.pbvPaymentLinkDate = pbvPaymentLinkDate;
        this.tvExpireNotice = tvExpireNotice;
        this.tvRefundsHeader = tvRefundsHeader;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeLinkInvoiceBinding bind(View rootView) {
        // Updated before each lookup, so after a break it holds the id whose lookup returned null.
        int id;
        // A break inside this labeled block jumps straight past the successful return to the code
        // that builds the exception. This replaces nested ifs and keeps every lookup at one
        // indentation level.
        missingId: {
            id = R.id.btnApprovePayment;
            // The target type of the assignment fixes the generic return type. A view with this id
            // but a different class therefore throws ClassCastException here rather than being
            // reported as missing.
            MaterialButton btnApprovePayment = ViewBindings.findChildViewById(rootView, id);
            if (btnApprovePayment == null) {
                break missingId;
            }
            id = R.id.btnCancelPayment;
            MaterialButton btnCancelPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelPayment == null) {
                break missingId;
            }
            // Order of lookups sets which id is reported when several are absent. Example: if both
            // button lookups above succeed and btnGenPaymentLink is missing, id is
            // R.id.btnGenPaymentLink and no later view is searched.
            id = R.id.btnGenPaymentLink;
            MaterialButton btnGenPaymentLink = ViewBindings.findChildViewById(rootView, id);
            if (btnGenPaymentLink == null) {
                break missingId;
            }
            id = R.id.btnRefundPayment;
            MaterialButton btnRefundPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnRefundPayment == null) {
                break missingId;
            }
            id = R.id.btnShowQrCode;
            MaterialButton btnShowQrCode = ViewBindings.findChildViewById(rootView, id);
            if (btnShowQrCode == null) {
                break missingId;
            }
            id = R.id.isbvPaymentInvoiceStatus;
            InvoiceStatusBlockView isbvPaymentInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
            if (isbvPaymentInvoiceStatus == null) {
                break missingId;
            }
            id = R.id.llRefunds;
            DynamicLinearLayout llRefunds = ViewBindings.findChildViewById(rootView, id);
            if (llRefunds == null) {
                break missingId;
            }
            id = R.id.pbApprovePayment;
            ProgressBar pbApprovePayment = ViewBindings.findChildViewById(rootView, id);
            if (pbApprovePayment == null) {
                break missingId;
            }
            id = R.id.pbCancelPayment;
            ProgressBar pbCancelPayment = ViewBindings.findChildViewById(rootView, id);
            if (pbCancelPayment == null) {
                break missingId;
            }
            id = R.id.pbGenPaymentLink;
            ProgressBar pbGenPaymentLink = ViewBindings.findChildViewById(rootView, id);
            if (pbGenPaymentLink == null) {
                break missingId;
            }
            id = R.id.pbRefundPayment;
            ProgressBar pbRefundPayment = ViewBindings.findChildViewById(rootView, id);
            if (pbRefundPayment == null) {
                break missingId;
            }
            id = R.id.pbvPaymentLink;
            PropertyBlockView pbvPaymentLink = ViewBindings.findChildViewById(rootView, id);
            if (pbvPaymentLink == null) {
                break missingId;
            }
            id = R.id.pbvPaymentLinkDate;
            PropertyBlockView pbvPaymentLinkDate = ViewBindings.findChildViewById(rootView, id);
            if (pbvPaymentLinkDate == null) {
                break missingId;
            }
            id = R.id.tvExpireNotice;
            TextView tvExpireNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireNotice == null) {
                break missingId;
            }
            id = R.id.tvRefundsHeader;
            TextView tvRefundsHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundsHeader == null) {
                break missingId;
            }
            // Reached only when all fifteen lookups returned non-null views, so no field of the
            // new binding is null.
            return new MergeLinkInvoiceBinding(rootView, btnApprovePayment, btnCancelPayment, btnGenPaymentLink, btnRefundPayment, btnShowQrCode, isbvPaymentInvoiceStatus, llRefunds, pbApprovePayment, pbCancelPayment, pbGenPaymentLink, pbRefundPayment, pbvPaymentLink, pbvPaymentLinkDate, tvExpireNotice, tvRefundsHeader);
        }
        // The label's block has ended, so the name missingId can be reused here for the resource
        // name, which getResourceName renders as package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
