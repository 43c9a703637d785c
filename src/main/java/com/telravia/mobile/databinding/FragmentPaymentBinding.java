/*
 * Binds fragment_payment: a LinearLayout root holding an info container, two PropertyBlockViews,
 * four TelraviaInputLayouts, a StatusView, a TelraviaSwitchLayout, a LinkInvoiceLayout and two
 * included layouts. The inflate overloads create the root and hand it to bind. bind resolves the
 * twelve children by ID in a fixed order, wraps the two included layouts in ItemLoadingBinding and
 * ViewRetryBinding, and throws NullPointerException naming the first ID not found. All references
 * are final and are set once through the constructor.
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
import com.telravia.mobile.presentation.app.view.payment.LinkInvoiceLayout;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaSwitchLayout;
import com.telravia.mobile.presentation.app.view.status.StatusView;

/**
 * Binding for fragment_payment. The invoice link block's own views (buttons, link, status, refunds)
 * belong to LinkInvoiceLayout's binding (merge_link_invoice).
 */
public final class FragmentPaymentBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * The child views, in the order of the bind lookups; each is non-null when the binding is
     * built by bind.
     */
    public final LinearLayout paymentInfo;
    public final PropertyBlockView pbvPaymentDate;
    public final PropertyBlockView pbvPaymentStatus;
    public final TelraviaInputLayout silPaymentAmount;
    public final TelraviaInputLayout silPaymentComment;
    public final TelraviaInputLayout silPaymentDate;
    public final TelraviaInputLayout silPaymentStatus;
    public final StatusView svPaymentDeactivated;
    public final TelraviaSwitchLayout switchPaymentAutoCalc;
    public final LinkInvoiceLayout vLinkInvoice;
    /**
     * Bindings for the included loading and retry layouts, so their children are reached through
     * these rather than through fields here.
     */
    public final ItemLoadingBinding vPaymentProgress;
    public final ViewRetryBinding vPaymentRetry;

    /**
     * Stores the arguments without checks; only bind guarantees that none is null.
     */
    public FragmentPaymentBinding(LinearLayout rootView, LinearLayout paymentInfo, PropertyBlockView pbvPaymentDate, PropertyBlockView pbvPaymentStatus, TelraviaInputLayout silPaymentAmount, TelraviaInputLayout silPaymentComment, TelraviaInputLayout silPaymentDate, TelraviaInputLayout silPaymentStatus, StatusView svPaymentDeactivated, TelraviaSwitchLayout switchPaymentAutoCalc, LinkInvoiceLayout vLinkInvoice, ItemLoadingBinding vPaymentProgress, ViewRetryBinding vPaymentRetry) {
        this.rootView = rootView;
        this.paymentInfo = paymentInfo;
        this.pbvPaymentDate = pbvPaymentDate;
        this.pbvPaymentStatus = pbvPaymentStatus;
        this.silPaymentAmount = silPaymentAmount;
        this.silPaymentComment = silPaymentComment;
        this.silPaymentDate = silPaymentDate;
        this.silPaymentStatus = silPaymentStatus;
        this.svPaymentDeactivated = svPaymentDeactivated;
        this.switchPaymentAutoCalc = switchPaymentAutoCalc;
        this.vLinkInvoice = vLinkInvoice;
        this.vPaymentProgress = vPaymentProgress;
        this.vPaymentRetry = vPaymentRetry;
    }

    /**
     * The covariant return gives callers the LinearLayout root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPaymentBinding inflate(LayoutInflater inflater) {
        // Without a parent the root is not attached and gets no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false yields the layout root sized for that parent; addView attaches
        // it only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the NullPointerException.
     */
    public static FragmentPaymentBinding bind(View rootView) {
        // Holds the ID under test; after a break it identifies the view that was absent.
        int id;
        missingId: {
            id = R.id.paymentInfo;
            // The generic lookup casts to the local's type, so a view of another class with this
            // ID throws ClassCastException rather than taking the missing path.
            LinearLayout paymentInfo = ViewBindings.findChildViewById(rootView, id);
            if (paymentInfo == null) {
                break missingId;
            }
            id = R.id.pbvPaymentDate;
            PropertyBlockView pbvPaymentDate = ViewBindings.findChildViewById(rootView, id);
            if (pbvPaymentDate == null) {
                break missingId;
            }
            id = R.id.pbvPaymentStatus;
            PropertyBlockView pbvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (pbvPaymentStatus == null) {
                break missingId;
            }
            id = R.id.silPaymentAmount;
            TelraviaInputLayout silPaymentAmount = ViewBindings.findChildViewById(rootView, id);
            if (silPaymentAmount == null) {
                break missingId;
            }
            id = R.id.silPaymentComment;
            TelraviaInputLayout silPaymentComment = ViewBindings.findChildViewById(rootView, id);
            if (silPaymentComment == null) {
                break missingId;
            }
            id = R.id.silPaymentDate;
            TelraviaInputLayout silPaymentDate = ViewBindings.findChildViewById(rootView, id);
            if (silPaymentDate == null) {
                break missingId;
            }
            id = R.id.silPaymentStatus;
            TelraviaInputLayout silPaymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (silPaymentStatus == null) {
                break missingId;
            }
            id = R.id.svPaymentDeactivated;
            StatusView svPaymentDeactivated = ViewBindings.findChildViewById(rootView, id);
            if (svPaymentDeactivated == null) {
                break missingId;
            }
            id = R.id.switchPaymentAutoCalc;
            TelraviaSwitchLayout switchPaymentAutoCalc = ViewBindings.findChildViewById(rootView, id);
            if (switchPaymentAutoCalc == null) {
                break missingId;
            }
            id = R.id.vLinkInvoice;
            LinkInvoiceLayout vLinkInvoice = ViewBindings.findChildViewById(rootView, id);
            if (vLinkInvoice == null) {
                break missingId;
            }
            id = R.id.vPaymentProgress;
            View vPaymentProgressView = ViewBindings.findChildViewById(rootView, id);
            if (vPaymentProgressView == null) {
                break missingId;
            }
            // The loading binding is built right after its view is found, before vPaymentRetry is
            // looked up, so anything ItemLoadingBinding.bind throws comes first.
            ItemLoadingBinding vPaymentProgress = ItemLoadingBinding.bind(vPaymentProgressView);
            id = R.id.vPaymentRetry;
            View vPaymentRetryView = ViewBindings.findChildViewById(rootView, id);
            if (vPaymentRetryView == null) {
                break missingId;
            }
            ViewRetryBinding vPaymentRetry = ViewRetryBinding.bind(vPaymentRetryView);
            // Reached only when all twelve lookups passed; the cast needs the layout root to be a
            // LinearLayout.
            return new FragmentPaymentBinding((LinearLayout) rootView, paymentInfo, pbvPaymentDate, pbvPaymentStatus, silPaymentAmount, silPaymentComment, silPaymentDate, silPaymentStatus, svPaymentDeactivated, switchPaymentAutoCalc, vLinkInvoice, vPaymentProgress, vPaymentRetry);
        }
        // For example, with switchPaymentAutoCalc absent the break leaves id at
        // R.id.switchPaymentAutoCalc, getResourceName gives its package:type/entry name, and the
        // later IDs are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
