/*
 * Payment block view that inflates its merge layout into itself and looks up the delete button,
 * the input field and the warning status view. It keeps the three views both in a binding and as
 * separate fields, which the getters expose. All lookups happen in the constructor, so a layout
 * missing any of the three views fails construction with a NullPointerException naming the missing
 * ID.
 */
package com.telravia.mobile.presentation.app.view.payment;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.MergePaymentBlockLayoutBinding;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;
import com.telravia.mobile.presentation.app.view.status.StatusView;

public final class PaymentBlockLayout extends ConstraintLayout {
    public final MergePaymentBlockLayoutBinding binding;
    public final MaterialButton btnDelete;
    public final TelraviaInputLayout silInput;
    public final StatusView svPaymentWarning;

    public PaymentBlockLayout(Context context) {
        super(context, null);
        MergePaymentBlockLayoutBinding mergePaymentBlockLayoutBinding;
        // Passing this as root attaches the merge layout's children directly to this view, which
        // is why the lookups below search this rather than a separate inflated root.
        LayoutInflater.from(context).inflate(R.layout.merge_payment_block_layout, this);
        // i always holds the ID being looked up, so the first failed lookup leaves its ID for the
        // error message; if only silPaymentInput is absent, i is R.id.silPaymentInput when control
        // falls through.
        int i = R.id.btnDeletePayment;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(this, R.id.btnDeletePayment);
        if (button != null) {
            i = R.id.silPaymentInput;
            TelraviaInputLayout telraviaInputLayout = (TelraviaInputLayout) ViewBindings.findChildViewById(this, R.id.silPaymentInput);
            if (telraviaInputLayout != null) {
                i = R.id.svPaymentWarning;
                StatusView statusView = (StatusView) ViewBindings.findChildViewById(this, R.id.svPaymentWarning);
                if (statusView != null) {
                    mergePaymentBlockLayoutBinding = new MergePaymentBlockLayoutBinding(this, button, telraviaInputLayout, statusView);
                    this.binding = mergePaymentBlockLayoutBinding;
                    this.btnDelete = button;
                    this.silInput = telraviaInputLayout;
                    this.svPaymentWarning = statusView;
                    // Horizontal padding is grid_2 and vertical padding is grid_1, both resolved
                    // to pixels from dimension resources.
                    setPadding(context.getResources().getDimensionPixelSize(R.dimen.grid_2), context.getResources().getDimensionPixelSize(R.dimen.grid_1), context.getResources().getDimensionPixelSize(R.dimen.grid_2), context.getResources().getDimensionPixelSize(R.dimen.grid_1));
                    return;
                }
            }
        }
        // Reached only after a lookup returned null; the constructor then throws, so the final
        // fields are never assigned.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final MergePaymentBlockLayoutBinding getBinding() {
        return this.binding;
    }

    /**
     * Exposes the MaterialButton under its AppCompatButton superclass type.
     */
    public final AppCompatButton getBtnDelete() {
        return this.btnDelete;
    }

    public final TelraviaInputLayout getSilInput() {
        return this.silInput;
    }

    public final StatusView getSvPaymentWarning() {
        return this.svPaymentWarning;
    }
}
