/*
 * Gives typed access to the views of the SMS detail layout: six property blocks for the message's
 * fields and an SMS status view. inflate creates the layout and passes its root to bind. bind
 * finds the seven children in a fixed order and then builds the object with a LinearLayout root.
 * If a child is missing, binding stops with a NullPointerException that names the first missing
 * view, so a returned object never holds null fields.
 */
package com.telravia.mobile.databinding;

import com.telravia.mobile.presentation.main.communications.detail.SmsStatusView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView;

/**
 * One sent SMS (fragment_sms_details).
 */
public final class FragmentSmsDetailsBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * The six property blocks share one view class; only their ids tell them apart in bind.
     */
    public final PropertyBlockView pbvDate;
    public final PropertyBlockView pbvFrom;
    public final PropertyBlockView pbvOrder;
    public final PropertyBlockView pbvTemplate;
    public final PropertyBlockView pbvText;
    public final PropertyBlockView pbvTo;
    public final SmsStatusView ssvStatus;

    public FragmentSmsDetailsBinding(LinearLayout rootView, PropertyBlockView pbvDate, PropertyBlockView pbvFrom, PropertyBlockView pbvOrder, PropertyBlockView pbvTemplate, PropertyBlockView pbvText, PropertyBlockView pbvTo, SmsStatusView ssvStatus) {
        this.rootView = rootView;
        this.pbvDate = pbvDate;
        this.pbvFrom = pbvFrom;
        this.pbvOrder = pbvOrder;
        this.pbvTemplate = pbvTemplate;
        this.pbvText = pbvText;
        this.pbvTo = pbvTo;
        this.ssvStatus = ssvStatus;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root narrowed to LinearLayout, matching the cast in bind.
        return rootView;
    }

    public static FragmentSmsDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSmsDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Never attaches; the parent only provides the root's layout params.
        return inflate(inflater, parent, false);
    }

    public static FragmentSmsDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that the returned view is the inflated root, not the parent.
        View root = inflater.inflate(R.layout.fragment_sms_details, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentSmsDetailsBinding bind(View rootView) {
        // Updated before each lookup so that, after a break, it holds the id that was not found.
        int id;
        missingId: {
            id = R.id.pbvDate;
            // The generic lookup casts to PropertyBlockView at assignment, so a wrong class under
            // this id throws ClassCastException before the null check.
            PropertyBlockView pbvDate = ViewBindings.findChildViewById(rootView, id);
            if (pbvDate == null) {
                break missingId;
            }
            id = R.id.pbvFrom;
            PropertyBlockView pbvFrom = ViewBindings.findChildViewById(rootView, id);
            if (pbvFrom == null) {
                break missingId;
            }
            id = R.id.pbvOrder;
            PropertyBlockView pbvOrder = ViewBindings.findChildViewById(rootView, id);
            if (pbvOrder == null) {
                break missingId;
            }
            id = R.id.pbvTemplate;
            PropertyBlockView pbvTemplate = ViewBindings.findChildViewById(rootView, id);
            if (pbvTemplate == null) {
                break missingId;
            }
            id = R.id.pbvText;
            PropertyBlockView pbvText = ViewBindings.findChildViewById(rootView, id);
            if (pbvText == null) {
                break missingId;
            }
            id = R.id.pbvTo;
            PropertyBlockView pbvTo = ViewBindings.findChildViewById(rootView, id);
            if (pbvTo == null) {
                break missingId;
            }
            id = R.id.ssvStatus;
            // The status view has its own class; a different class under ssvStatus fails at this
            // assignment.
            SmsStatusView ssvStatus = ViewBindings.findChildViewById(rootView, id);
            if (ssvStatus == null) {
                break missingId;
            }
            // The root must be a LinearLayout or this cast throws, even when every child was
            // found.
            return new FragmentSmsDetailsBinding((LinearLayout) rootView, pbvDate, pbvFrom, pbvOrder, pbvTemplate, pbvText, pbvTo, ssvStatus);
        }
        // Maps the id back to its resource name, so a missing pbvTo gives a message ending in
        // id/pbvTo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
