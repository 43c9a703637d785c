/*
 * A status badge for one PaymentInvoiceStatus, made of a text and an optional icon. Each status
 * maps to its own theme attribute, which is added to the view's drawable state. State-list colors
 * and drawables keyed on those attributes can then restyle the badge. The constructor reads the
 * background tint, text color, icon and per-status texts from styled attributes. setStatus updates
 * the text, icon visibility and icon state, then calls refreshDrawableState. That runs
 * onCreateDrawableState and then drawableStateChanged, which recolors the text.
 */
package com.telravia.mobile.presentation.app.view.payment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeStatusLayoutBinding
import com.telravia.mobile.model.order.payment.PaymentInvoiceStatus
import com.telravia.mobile.model.order.payment.PaymentInvoiceStatus.*

class InvoiceStatusView : ConstraintLayout {

    val binding: MergeStatusLayoutBinding

    var state: PaymentInvoiceStatus
    val textMap: Map<PaymentInvoiceStatus, String?>
    val textColor: ColorStateList?

    companion object {
        // The when covers every constant, so adding a status without a mapping fails to compile.
        @AttrRes
        private fun toDrawableAttr(status: PaymentInvoiceStatus) = when (status) {
            APPROVED -> R.attr.isv_status_approved
            CANCELED -> R.attr.isv_status_canceled
            CUSTOM -> R.attr.isv_status_custom
            DECLINED -> R.attr.isv_status_declined
            PENDING -> R.attr.isv_status_pending
            REFUND_SUCCEEDED -> R.attr.isv_status_refund_succeeded
            SUCCEEDED -> R.attr.isv_status_succeeded
            WAITING_FOR_CAPTURE -> R.attr.isv_status_waiting_for_capture
            UNKNOWN -> R.attr.isv_status_unknown
        }

        // The returned one-element array serves two uses: it is merged into the view's drawable
        // state, and it is set as the icon's image state.
        @JvmStatic
        fun getDrawableState(status: PaymentInvoiceStatus): IntArray {
            val attr = toDrawableAttr(status)
            val drawableState = IntArray(1)
            drawableState[0] = attr
            return drawableState
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
    ) {
        // The merge layout needs this as its parent, so its children attach directly to this view.
        binding = MergeStatusLayoutBinding.inflate(LayoutInflater.from(context), this)
        // The state must be set before textMap[state] is read below, so the badge starts with the
        // UNKNOWN text.
        state = UNKNOWN

        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.InvoiceStatusView, 0, 0)
        // Index 0 is the background tint, applied to the inflated root.
        val bgColor = attributes.getColorStateList(0)
        binding.rootView.backgroundTintList = bgColor
        // Index 1 is kept so drawableStateChanged can resolve the text color later, and it is also
        // reused as the icon tint.
        textColor = attributes.getColorStateList(1)
        // Indices of the per-status text attributes in R.styleable.InvoiceStatusView
        textMap = PaymentInvoiceStatus.values().associateWith { status ->
            val index = when (status) {
                APPROVED -> 12
                CANCELED -> 13
                CUSTOM -> 14
                DECLINED -> 15
                PENDING -> 16
                REFUND_SUCCEEDED -> 17
                SUCCEEDED -> 18
                WAITING_FOR_CAPTURE -> 20
                UNKNOWN -> 19
            }
            // getString returns null for an unset attribute, so a status without text shows no
            // text.
            attributes.getString(index)
        }
        binding.tvStatus.text = textMap[state]
        // Index 2 is a single icon drawable, and setImageState later picks the per-status variant
        // of it.
        binding.ivStatus.setImageDrawable(attributes.getDrawable(2))
        binding.ivStatus.imageTintList = attributes.getColorStateList(1)
        // Recycling comes after the last read from the TypedArray.
        attributes.recycle()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Only a stateful list is applied. The color matching the current state, including the
        // status attribute, is used, with transparent as the fallback.
        textColor?.takeIf { it.isStateful }?.let { binding.tvStatus.setTextColor(it.getColorForState(drawableState, Color.TRANSPARENT)) }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The extra slot reserves room for the status attribute, because mergeDrawableStates
        // writes into the array's free space and needs room for it.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        mergeDrawableStates(drawableState, getDrawableState(state))
        return drawableState
    }

    fun setStatus(status: PaymentInvoiceStatus?) {
        // A null status displays as UNKNOWN.
        state = status ?: UNKNOWN
        binding.run {
            tvStatus.text = textMap[state]
            // The icon is shown only for APPROVED, CANCELED, PENDING and WAITING_FOR_CAPTURE.
            ivStatus.visibility = when (state) {
                APPROVED, CANCELED, PENDING, WAITING_FOR_CAPTURE -> View.VISIBLE
                CUSTOM, DECLINED, REFUND_SUCCEEDED, SUCCEEDED, UNKNOWN -> View.GONE
            }
            // Passing true merges the status attribute with the ImageView's own state instead of
            // replacing it.
            ivStatus.setImageState(getDrawableState(state), true)
        }
        // Without this call the text color and any stateful background would keep the old status.
        refreshDrawableState()
    }
}
