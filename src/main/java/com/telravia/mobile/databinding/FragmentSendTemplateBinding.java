/*
 * Gives typed access to the views of the template sending layout: template and recipient inputs,
 * two phone lists with labels, a message card with its text and caption, a loading bar, and a
 * status binding for errors. inflate creates the layout and passes its root to bind, which finds
 * the children in a fixed order. The error view is then wrapped in an IncludeStatusLayoutBinding
 * built directly through its constructor rather than through a bind method. The root must be a
 * LinearLayout, and the first missing view ends binding with a NullPointerException that names it.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telravia.mobile.presentation.app.view.status.StatusView;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/**
 * The WhatsApp template sending screen: template, recipient with the customer's and order's phones, and the template's preview (fragment_send_template).
 */
public final class FragmentSendTemplateBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Kept as a plain View, so whatever card class the layout uses under this id is accepted.
     */
    public final View mcvChatTemplateMessage;
    public final ProgressBar pbChatTemplateLoading;
    public final RecyclerView rvPhonesCustomer;
    public final RecyclerView rvPhonesOrder;
    public final TelraviaInputLayout silRecipient;
    public final TelraviaInputLayout silTemplate;
    public final TextView tvChatTemplateMessage;
    public final TextView tvChatTemplateMessageCaption;
    public final TextView tvPhonesCustomer;
    public final TextView tvPhonesOrder;
    /**
     * A nested binding, not a view; it is created in bind from the error view found under
     * vChatTemplateError.
     */
    public final IncludeStatusLayoutBinding vChatTemplateError;

    public FragmentSendTemplateBinding(LinearLayout rootView, View mcvChatTemplateMessage, ProgressBar pbChatTemplateLoading, RecyclerView rvPhonesCustomer, RecyclerView rvPhonesOrder, TelraviaInputLayout silRecipient, TelraviaInputLayout silTemplate, TextView tvChatTemplateMessage, TextView tvChatTemplateMessageCaption, TextView tvPhonesCustomer, TextView tvPhonesOrder, IncludeStatusLayoutBinding vChatTemplateError) {
        this.rootView = rootView;
        this.mcvChatTemplateMessage = mcvChatTemplateMessage;
        this.pbChatTemplateLoading = pbChatTemplateLoading;
        this.rvPhonesCustomer = rvPhonesCustomer;
        this.rvPhonesOrder = rvPhonesOrder;
        this.silRecipient = silRecipient;
        this.silTemplate = silTemplate;
        this.tvChatTemplateMessage = tvChatTemplateMessage;
        this.tvChatTemplateMessageCaption = tvChatTemplateMessageCaption;
        this.tvPhonesCustomer = tvPhonesCustomer;
        this.tvPhonesOrder = tvPhonesOrder;
        this.vChatTemplateError = vChatTemplateError;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root as a LinearLayout, matching the cast made in bind.
        return rootView;
    }

    public static FragmentSendTemplateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSendTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Never attaches; the parent only provides layout params.
        return inflate(inflater, parent, false);
    }

    public static FragmentSendTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the inflated root is what gets bound, then attaches by hand if
        // asked.
        View root = inflater.inflate(R.layout.fragment_send_template, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentSendTemplateBinding bind(View rootView) {
        // Records the id of each lookup in turn, so the throw below names the view whose lookup
        // failed.
        int id;
        missingId: {
            id = R.id.mcvChatTemplateMessage;
            // The first lookup; if this card is missing, nothing after it is searched and the
            // message names mcvChatTemplateMessage.
            View mcvChatTemplateMessage = ViewBindings.findChildViewById(rootView, id);
            if (mcvChatTemplateMessage == null) {
                break missingId;
            }
            id = R.id.pbChatTemplateLoading;
            // The generic lookup casts to ProgressBar at assignment, so a view of another class
            // under this id throws ClassCastException.
            ProgressBar pbChatTemplateLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbChatTemplateLoading == null) {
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
            id = R.id.tvChatTemplateMessage;
            TextView tvChatTemplateMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvChatTemplateMessage == null) {
                break missingId;
            }
            id = R.id.tvChatTemplateMessageCaption;
            TextView tvChatTemplateMessageCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvChatTemplateMessageCaption == null) {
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
            id = R.id.vChatTemplateError;
            // Found as a plain View first so the null check can report a missing id before any
            // cast.
            View vChatTemplateError = ViewBindings.findChildViewById(rootView, id);
            if (vChatTemplateError == null) {
                break missingId;
            }
            // The included status layout's root is a StatusView (class id 0 of the shared binding).
            IncludeStatusLayoutBinding vChatTemplateErrorBinding = new IncludeStatusLayoutBinding((StatusView) vChatTemplateError, 0);
            // Reached only after every lookup succeeded; the root cast to LinearLayout can still
            // throw ClassCastException for another root class.
            return new FragmentSendTemplateBinding((LinearLayout) rootView, mcvChatTemplateMessage, pbChatTemplateLoading, rvPhonesCustomer, rvPhonesOrder, silRecipient, silTemplate, tvChatTemplateMessage, tvChatTemplateMessageCaption, tvPhonesCustomer, tvPhonesOrder, vChatTemplateErrorBinding);
        }
        // Turns the failing id into its resource name, so a missing vChatTemplateError gives a
        // message ending in id/vChatTemplateError.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
