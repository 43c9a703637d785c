package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telravia.core.android.view.DynamicLinearLayout;
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView;
import com.telravia.mobile.presentation.app.view.payment.InvoiceStatusBlockView;

/**
 * Each payment action has a button and a progress bar with the same suffix: approve, cancel, gen
 * link and refund. The QR code button has no progress bar. rootView is typed as plain View, and
 * getRoot returns it without a cast.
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
    public final View rootView;
    public final TextView tvExpireNotice;
    public final TextView tvRefundsHeader;

    /**
     * The parameter order differs from the field order: rootView comes first, then the rest
     * alphabetically. With five MaterialButton and four ProgressBar parameters in a row, a swapped
     * pair compiles and wires the wrong view.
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
}
