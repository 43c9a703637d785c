/*
 * Gives typed access to the views of the SMS sending layout: input layouts for template, recipient
 * and message, two phone lists with their labels, a notice, info and FAQ labels and the preview
 * button. inflate creates the layout and passes its root to bind, which finds eleven children in a
 * fixed order and then builds the object. The root must be a LinearLayout, and the first missing
 * child ends binding with a NullPointerException that names it.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.telravia.mobile.presentation.app.view.button.LoadingButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;
import com.telravia.mobile.presentation.app.view.status.StatusView;

/**
 * The SMS editor: template, recipient with the customer's and order's phones, message, SMS info and preview button (fragment_send_sms).
 */
public final class FragmentSendSmsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LoadingButton btnPreview;
    /**
     * Customer phones and order phones are separate lists, each paired with a label field below,
     * so they can be shown or filled on their own.
     */
    public final RecyclerView rvPhonesCustomer;
    public final RecyclerView rvPhonesOrder;
    public final TelraviaInputLayout silMessage;
    public final TelraviaInputLayout silRecipient;
    public final TelraviaInputLayout silTemplate;
    public final StatusView svSmsNotice;
    public final TextView tvPhonesCustomer;
    public final TextView tvPhonesOrder;
    public final TextView tvSmsFaq;
    public final TextView tvSmsInfo;

    public FragmentSendSmsBinding(LinearLayout rootView, LoadingButton btnPreview, RecyclerView rvPhonesCustomer, RecyclerView rvPhonesOrder, TelraviaInputLayout silMessage, TelraviaInputLayout silRecipient, TelraviaInputLayout silTemplate, StatusView svSmsNotice, TextView tvPhonesCustomer, TextView tvPhonesOrder, TextView tvSmsFaq, TextView tvSmsInfo) {
        this.rootView = rootView;
        this.btnPreview = btnPreview;
        this.rvPhonesCustomer = rvPhonesCustomer;
        this.rvPhonesOrder = rvPhonesOrder;
        this.silMessage = silMessage;
        this.silRecipient = silRecipient;
        this.silTemplate = silTemplate;
        this.svSmsNotice = svSmsNotice;
        this.tvPhonesCustomer = tvPhonesCustomer;
        this.tvPhonesOrder = tvPhonesOrder;
        this.tvSmsFaq = tvSmsFaq;
        this.tvSmsInfo = tvSmsInfo;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root already narrowed to LinearLayout, so callers need no cast.
        return rootView;
    }

    public static FragmentSendSmsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSendSmsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Never attaches; the parent only supplies layout params for the root.
        return inflate(inflater, parent, false);
    }

    public static FragmentSendSmsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the inflated root is returned and bound; with attach set to true,
        // the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_send_sms, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentSendSmsBinding bind(View rootView) {
        // Set before each lookup so that a break leaves the failing id here for the message.
        int id;
        missingId: {
            id = R.id.btnPreview;
            // The generic lookup casts to the variable's type at assignment, so a wrong view class
            // under this id throws ClassCastException before the null check runs.
            LoadingButton btnPreview = ViewBindings.findChildViewById(rootView, id);
            if (btnPreview == null) {
                break missingId;
            }
            id = R.id.rvPhonesCustomer;
            RecyclerView rvPhonesCustomer = ViewBindings.findChildViewById(rootView, id);
            if (rvPhonesCustomer == null) {
                break missingId;
            }
            id = R.id.rvPhonesOrder;
            RecyclerView rvPhonesOrder = ViewBindings.findChildViewById(rootView, id);
            if (rvPhonesOrder == null) {
                break missingId;
            }
            id = R.id.silMessage;
            TelraviaInputLayout silMessage = ViewBindings.findChildViewById(rootView, id);
            if (silMessage == null) {
                break missingId;
            }
            id = R.id.silRecipient;
            TelraviaInputLayout silRecipient = ViewBindings.findChildViewById(rootView, id);
            if (silRecipient == null) {
                break missingId;
            }
            id = R.id.silTemplate;
            TelraviaInputLayout silTemplate = ViewBindings.findChildViewById(rootView, id);
            if (silTemplate == null) {
                break missingId;
            }
            // svSmsNotice is bound as a StatusView; a different class under this id fails at this
            // assignment.
            id = R.id.svSmsNotice;
            StatusView svSmsNotice = ViewBindings.findChildViewById(rootView, id);
            if (svSmsNotice == null) {
                break missingId;
            }
            id = R.id.tvPhonesCustomer;
            TextView tvPhonesCustomer = ViewBindings.findChildViewById(rootView, id);
            if (tvPhonesCustomer == null) {
                break missingId;
            }
            id = R.id.tvPhonesOrder;
            TextView tvPhonesOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvPhonesOrder == null) {
                break missingId;
            }
            id = R.id.tvSmsFaq;
            TextView tvSmsFaq = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsFaq == null) {
                break missingId;
            }
            // The last required view; any break before this point skips the return.
            id = R.id.tvSmsInfo;
            TextView tvSmsInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsInfo == null) {
                break missingId;
            }
            // Casting the root to LinearLayout throws ClassCastException for any other root class,
            // after all child lookups have already passed.
            return new FragmentSendSmsBinding((LinearLayout) rootView, btnPreview, rvPhonesCustomer, rvPhonesOrder, silMessage, silRecipient, silTemplate, svSmsNotice, tvPhonesCustomer, tvPhonesOrder, tvSmsFaq, tvSmsInfo);
        }
        // Maps the failing id back to its resource name, so a missing tvSmsFaq gives a message
        // ending in id/tvSmsFaq.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
