package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView;
import com.telravia.mobile.presentation.app.view.payment.InvoiceStatusBlockView;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;
import com.telravia.mobile.presentation.app.view.status.StatusView;

public final class FragmentPaymentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnApprovePayment;
    public final Button btnCancelPayment;
    public final Button btnGenPaymentLink;
    public final Button btnRefundPayment;
    public final Button btnShowQrCode;
    public final Button btnCountDecrease;
    public final Button btnCountRemove;
    public final View isParentBottomSheet;
    public final InvoiceStatusBlockView isbvPaymentInvoiceStatus;
    public final InvoiceStatusBlockView isbvPaymentRefundStatus;
    public final LinearLayout llRefunds;
    public final View paymentInfo;
    public final View paymentLink;
    public final ProgressBar pbApprovePayment;
    public final ProgressBar pbCancelPayment;
    public final ProgressBar pbGenPaymentLink;
    public final ProgressBar pbRefundPayment;
    public final PropertyBlockView pbvPaymentDate;
    public final PropertyBlockView pbvPaymentLink;
    public final PropertyBlockView pbvPaymentLinkDate;
    public final PropertyBlockView pbvPaymentStatus;
    public final PropertyBlockView pbvRefundDate;
    public final PropertyBlockView pbvRefundSum;
    public final TelraviaInputLayout silPaymentAmount;
    public final TelraviaInputLayout silPaymentComment;
    public final TelraviaInputLayout silPaymentDate;
    public final TelraviaInputLayout silPaymentStatus;
    public final StatusView svPaymentDeactivated;
    public final SwitchMaterial switchPaymentAutoCalc;
    public final TextView tvExpireNotice;
    public final TextView tvRefundsHeader;
    public final View vLinkInvoice;
    public final ItemLoadingBinding vPaymentProgress;
    public final ViewRetryBinding vPaymentRetry;

    public FragmentPaymentBinding(LinearLayout rootView, Button btnApprovePayment, Button btnCancelPayment, Button btnGenPaymentLink, Button btnRefundPayment, Button btnShowQrCode, Button btnCountDecrease, Button btnCountRemove, View isParentBottomSheet, InvoiceStatusBlockView isbvPaymentInvoiceStatus, InvoiceStatusBlockView isbvPaymentRefundStatus, LinearLayout llRefunds, View paymentInfo, View paymentLink, ProgressBar pbApprovePayment, ProgressBar pbCancelPayment, ProgressBar pbGenPaymentLink, ProgressBar pbRefundPayment, PropertyBlockView pbvPaymentDate, PropertyBlockView pbvPaymentLink, PropertyBlockView pbvPaymentLinkDate, PropertyBlockView pbvPaymentStatus, PropertyBlockView pbvRefundDate, PropertyBlockView pbvRefundSum, TelraviaInputLayout silPaymentAmount, TelraviaInputLayout silPaymentComment, TelraviaInputLayout silPaymentDate, TelraviaInputLayout silPaymentStatus, StatusView svPaymentDeactivated, SwitchMaterial switchPaymentAutoCalc, TextView tvExpireNotice, TextView tvRefundsHeader, View vLinkInvoice, ItemLoadingBinding vPaymentProgress, ViewRetryBinding vPaymentRetry) {
        this.rootView = rootView;
        this.btnApprovePayment = btnApprovePayment;
        this.btnCancelPayment = btnCancelPayment;
        this.btnGenPaymentLink = btnGenPaymentLink;
        this.btnRefundPayment = btnRefundPayment;
        this.btnShowQrCode = btnShowQrCode;
        this.btnCountDecrease = btnCountDecrease;
        this.btnCountRemove = btnCountRemove;
        this.isParentBottomSheet = isParentBottomSheet;
        this.isbvPaymentInvoiceStatus = isbvPaymentInvoiceStatus;
        this.isbvPaymentRefundStatus = isbvPaymentRefundStatus;
        this.llRefunds = llRefunds;
        this.paymentInfo = paymentInfo;
        this.paymentLink = paymentLink;
        this.pbApprovePayment = pbApprovePayment;
        this.pbCancelPayment = pbCancelPayment;
        this.pbGenPaymentLink = pbGenPaymentLink;
        this.pbRefundPayment = pbRefundPayment;
        this.pbvPaymentDate = pbvPaymentDate;
        this.pbvPaymentLink = pbvPaymentLink;
        this.pbvPaymentLinkDate = pbvPaymentLinkDate;
        this.pbvPaymentStatus = pbvPaymentStatus;
        this.pbvRefundDate = pbvRefundDate;
        this.pbvRefundSum = pbvRefundSum;
        this.silPaymentAmount = silPaymentAmount;
        this.silPaymentComment = silPaymentComment;
        this.silPaymentDate = silPaymentDate;
        this.silPaymentStatus = silPaymentStatus;
        this.svPaymentDeactivated = svPaymentDeactivated;
        this.switchPaymentAutoCalc = switchPaymentAutoCalc;
        this.tvExpireNotice = tvExpireNotice;
        this.tvRefundsHeader = tvRefundsHeader;
        this.vLinkInvoice = vLinkInvoice;
        this.vPaymentProgress = vPaymentProgress;
        this.vPaymentRetry = vPaymentRetry;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentPaymentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnApprovePayment;
            Button btnApprovePayment = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnApprovePayment == null) {
                break missingId;
            }

            id = R.id.btnCancelPayment;
            Button btnCancelPayment = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancelPayment == null) {
                break missingId;
            }

            id = R.id.btnGenPaymentLink;
            Button btnGenPaymentLink = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnGenPaymentLink == null) {
                break missingId;
            }

            id = R.id.btnRefundPayment;
            Button btnRefundPayment = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnRefundPayment == null) {
                break missingId;
            }

            id = R.id.btnShowQrCode;
            Button btnShowQrCode = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnShowQrCode == null) {
                break missingId;
            }

            id = R.id.btn_count_decrease;
            Button btnCountDecrease = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCountDecrease == null) {
                break missingId;
            }

            id = R.id.btn_count_remove;
            Button btnCountRemove = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCountRemove == null) {
                break missingId;
            }

            id = R.id.isParentBottomSheet;
            View isParentBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (isParentBottomSheet == null) {
                break missingId;
            }

            id = R.id.isbvPaymentInvoiceStatus;
            InvoiceStatusBlockView isbvPaymentInvoiceStatus = (InvoiceStatusBlockView) ViewBindings.findChildViewById(rootView, id);
            if (isbvPaymentInvoiceStatus == null) {
                break missingId;
            }

            id = R.id.isbvPaymentRefundStatus;
            InvoiceStatusBlockView isbvPaymentRefundStatus = (InvoiceStatusBlockView) ViewBindings.findChildViewById(rootView, id);
            if (isbvPaymentRefundStatus == null) {
                break missingId;
            }

            id = R.id.llRefunds;
            LinearLayout llRefunds = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRefunds == null) {
                break missingId;
            }

            id = R.id.paymentInfo;
            View paymentInfo = ViewBindings.findChildViewById(rootView, id);
            if (paymentInfo == null) {
                break missingId;
            }

            id = R.id.paymentLink;
            View paymentLink = ViewBindings.findChildViewById(rootView, id);
            if (paymentLink == null) {
                break missingId;
            }

            id = R.id.pbApprovePayment;
            ProgressBar pbApprovePayment = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbApprovePayment == null) {
                break missingId;
            }

            id = R.id.pbCancelPayment;
            ProgressBar pbCancelPayment = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbCancelPayment == null) {
                break missingId;
            }

            id = R.id.pbGenPaymentLink;
            ProgressBar pbGenPaymentLink = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbGenPaymentLink == null) {
                break missingId;
            }

            id = R.id.pbRefundPayment;
            ProgressBar pbRefundPayment = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbRefundPayment == null) {
                break missingId;
            }

            id = R.id.pbvPaymentDate;
            PropertyBlockView pbvPaymentDate = (PropertyBlockView) ViewBindings.findChildViewById(rootView, id);
            if (pbvPaymentDate == null) {
                break missingId;
            }

            id = R.id.pbvPaymentLink;
            PropertyBlockView pbvPaymentLink = (PropertyBlockView) ViewBindings.findChildViewById(rootView, id);
            if (pbvPaymentLink == null) {
                break missingId;
            }

            id = R.id.pbvPaymentLinkDate;
            PropertyBlockView pbvPaymentLinkDate = (PropertyBlockView) ViewBindings.findChildViewById(rootView, id);
            if (pbvPaymentLinkDate == null) {
                break missingId;
            }

            id = R.id.pbvPaymentStatus;
            PropertyBlockView pbvPaymentStatus = (PropertyBlockView) ViewBindings.findChildViewById(rootView, id);
            if (pbvPaymentStatus == null) {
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

            id = R.id.silPaymentAmount;
            TelraviaInputLayout silPaymentAmount = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silPaymentAmount == null) {
                break missingId;
            }

            id = R.id.silPaymentComment;
            TelraviaInputLayout silPaymentComment = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silPaymentComment == null) {
                break missingId;
            }

            id = R.id.silPaymentDate;
            TelraviaInputLayout silPaymentDate = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silPaymentDate == null) {
                break missingId;
            }

            id = R.id.silPaymentStatus;
            TelraviaInputLayout silPaymentStatus = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silPaymentStatus == null) {
                break missingId;
            }

            id = R.id.svPaymentDeactivated;
            StatusView svPaymentDeactivated = (StatusView) ViewBindings.findChildViewById(rootView, id);
            if (svPaymentDeactivated == null) {
                break missingId;
            }

            id = R.id.switchPaymentAutoCalc;
            SwitchMaterial switchPaymentAutoCalc = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (switchPaymentAutoCalc == null) {
                break missingId;
            }

            id = R.id.tvExpireNotice;
            TextView tvExpireNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExpireNotice == null) {
                break missingId;
            }

            id = R.id.tvRefundsHeader;
            TextView tvRefundsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRefundsHeader == null) {
                break missingId;
            }

            id = R.id.vLinkInvoice;
            View vLinkInvoice = ViewBindings.findChildViewById(rootView, id);
            if (vLinkInvoice == null) {
                break missingId;
            }

            id = R.id.vPaymentProgress;
            View vPaymentProgressView = ViewBindings.findChildViewById(rootView, id);
            if (vPaymentProgressView == null) {
                break missingId;
            }
            ItemLoadingBinding vPaymentProgress = ItemLoadingBinding.bind(vPaymentProgressView);

            id = R.id.vPaymentRetry;
            View vPaymentRetryView = ViewBindings.findChildViewById(rootView, id);
            if (vPaymentRetryView == null) {
                break missingId;
            }
            ViewRetryBinding vPaymentRetry = ViewRetryBinding.bind(vPaymentRetryView);

            return new FragmentPaymentBinding((LinearLayout) rootView, btnApprovePayment, btnCancelPayment, btnGenPaymentLink, btnRefundPayment, btnShowQrCode, btnCountDecrease, btnCountRemove, isParentBottomSheet, isbvPaymentInvoiceStatus, isbvPaymentRefundStatus, llRefunds, paymentInfo, paymentLink, pbApprovePayment, pbCancelPayment, pbGenPaymentLink, pbRefundPayment, pbvPaymentDate, pbvPaymentLink, pbvPaymentLinkDate, pbvPaymentStatus, pbvRefundDate, pbvRefundSum, silPaymentAmount, silPaymentComment, silPaymentDate, silPaymentStatus, svPaymentDeactivated, switchPaymentAutoCalc, tvExpireNotice, tvRefundsHeader, vLinkInvoice, vPaymentProgress, vPaymentRetry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
