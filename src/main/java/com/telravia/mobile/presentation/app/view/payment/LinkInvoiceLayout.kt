/*
 * A vertical panel of payment-link actions. It inflates a merge layout and routes each click
 * listener to one child. Callers attach handlers for generating a link, copying or sending it,
 * showing a QR code, approving, refunding and cancelling a payment, and reloading the status.
 * paymentLink reads the current link text back from the link field.
 */
package com.telravia.mobile.presentation.app.view.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeLinkInvoiceBinding

class LinkInvoiceLayout : LinearLayoutCompat {

    val binding: MergeLinkInvoiceBinding

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        LayoutInflater.from(context).inflate(R.layout.merge_link_invoice, this)
        // bind looks up children already attached to this view, so it must follow the inflate
        // call.
        binding = MergeLinkInvoiceBinding.bind(this)

        // The orientation is set in code because a merge root cannot set it on this parent.
        orientation = VERTICAL
    }

    /**
     * This is null when the field has no text.
     */
    val paymentLink: String?
        get() = binding.pbvPaymentLink.text?.toString()

    fun setGenPaymentLinkListener(listener: View.OnClickListener) {
        binding.btnGenPaymentLink.setOnClickListener(listener)
    }

    fun setPaymentLinkCopyListener(listener: View.OnClickListener) {
        // Copy is wired to the second icon, while sending goes to the first icon below.
        binding.pbvPaymentLink.setIcon2OnClickListener(listener)
    }

    fun setPaymentLinkSendListener(listener: View.OnClickListener) {
        binding.pbvPaymentLink.setIconOnClickListener(listener)
    }

    fun setShowQrCodeListener(listener: View.OnClickListener) {
        binding.btnShowQrCode.setOnClickListener(listener)
    }

    fun setApprovePaymentListener(listener: View.OnClickListener) {
        binding.btnApprovePayment.setOnClickListener(listener)
    }

    fun setRefundPaymentListener(listener: View.OnClickListener) {
        binding.btnRefundPayment.setOnClickListener(listener)
    }

    fun setCancelPaymentListener(listener: View.OnClickListener) {
        binding.btnCancelPayment.setOnClickListener(listener)
    }

    fun setReloadPaymentListener(listener: View.OnClickListener) {
        // The listener goes to that child's own setOnClickListener, so any override there decides
        // which inner view receives the clicks.
        binding.isbvPaymentInvoiceStatus.setOnClickListener(listener)
    }
}
