/*
 * A card that shows a payment's status, from an invoice or a refund, together with a label, a
 * reload button and a progress bar. The constructor inflates the merge layout, checks that each
 * required child exists, and wraps them in a ViewCountBinding. It then sets the label from the
 * styled attribute. Click listeners and label text go to fields of that binding. A status given to
 * this view is converted by constant name and passed on to the InvoiceStatusView.
 */
package com.telravia.mobile.presentation.app.view.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ViewCountBinding
import com.telravia.mobile.model.order.payment.PaymentInvoiceStatus

class InvoiceStatusBlockView : ConstraintLayout {

    val binding: ViewCountBinding

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs) {
        // The merge layout attaches its children directly to this view, so the findChildViewById
        // lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.merge_invoice_status_block, this)

        // Children are looked up one by one; the id of the first missing one is reported
        var missingId = R.id.btnReload
        val btnReload = ViewBindings.findChildViewById<MaterialButton>(this, R.id.btnReload)
        if (btnReload != null) {
            missingId = R.id.invoiceStatusView
            val invoiceStatusView = ViewBindings.findChildViewById<InvoiceStatusView>(this, R.id.invoiceStatusView)
            if (invoiceStatusView != null) {
                missingId = R.id.pbReload
                val pbReload = ViewBindings.findChildViewById<ProgressBar>(this, R.id.pbReload)
                if (pbReload != null) {
                    missingId = R.id.tvLabel
                    val tvLabel = ViewBindings.findChildViewById<TextView>(this, R.id.tvLabel)
                    if (tvLabel != null) {
                        // The trailing 3 is passed through as given.
                        binding = ViewCountBinding(this, btnReload, invoiceStatusView, pbReload, tvLabel, 3)

                        context.theme.obtainStyledAttributes(attrs, R.styleable.InvoiceStatusBlockView, 0, 0)
                            .apply {
                                // Index 0 is the first attribute of
                                // R.styleable.InvoiceStatusBlockView. getString returns null when
                                // the attribute is unset, which leaves the label empty.
                                val label = getString(0)
                                // The value is read before recycle, because a TypedArray must not
                                // be used after it is recycled.
                                recycle()
                                tvLabel.text = label
                            }
                        // Returning here is the only path that skips the throw below.
                        return
                    }
                }
            }
        }
        // getResourceName turns the missing id into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    /**
     * The cast requires btnCountDecrease to hold a MaterialButton, otherwise a ClassCastException
     * is thrown.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        (binding.btnCountDecrease as MaterialButton).setOnClickListener(listener)
    }

    val label: CharSequence
        get() = (binding.tvCount as TextView).text

    fun setLabel(label: CharSequence?) {
        (binding.tvCount as TextView).text = label
    }

    /** The invoice's status, or a refund's (PaymentRefundStatus), shown as the invoice status of that name. */
    var status: Enum<*>? = null
        set(value) {
            // valueOf matches by constant name, so SUCCEEDED maps to
            // PaymentInvoiceStatus.SUCCEEDED, and a name with no match throws
            // IllegalArgumentException. Null passes through, and setStatus turns it into UNKNOWN.
            field = value
            (binding.btnCountIncrease as InvoiceStatusView).setStatus(value?.let { PaymentInvoiceStatus.valueOf(it.name) })
        }
}
