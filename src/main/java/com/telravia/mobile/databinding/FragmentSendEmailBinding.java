/*
 * Gives typed access to the views of the e-mail sending layout: input layouts for the message
 * fields, a list of addresses, a status view, an attached-files view, a progress indicator and the
 * preview button. Any of the three inflate overloads creates the layout and passes its root to
 * bind. bind finds twelve child views by id in a fixed order and then builds the object, whose
 * root must be a LinearLayout. A missing view stops binding at once with a NullPointerException
 * that names that view's resource.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.telravia.mobile.presentation.app.view.button.LoadingButton;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telravia.mobile.presentation.app.view.files.AttachedFilesView;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;
import com.telravia.mobile.presentation.app.view.status.StatusView;

/**
 * The e-mail editor: sender, recipient with offered addresses, subject, preheader, message, order forms, attached files and preview button (fragment_send_email).
 */
public final class FragmentSendEmailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LoadingButton btnPreview;
    public final RecyclerView rvEmails;
    public final TelraviaInputLayout silMessage;
    public final TelraviaInputLayout silOrderPlate;
    public final TelraviaInputLayout silPreheader;
    public final TelraviaInputLayout silRecipient;
    public final TelraviaInputLayout silSender;
    public final TelraviaInputLayout silSubject;
    public final TelraviaInputLayout silTemplate;
    public final StatusView svSenderCheckFailed;
    public final AttachedFilesView vAttachedFiles;
    /**
     * Typed as a plain View, so any view class under this id is accepted without a cast.
     */
    public final View vProgressIndicators;

    public FragmentSendEmailBinding(LinearLayout rootView, LoadingButton btnPreview, RecyclerView rvEmails, TelraviaInputLayout silMessage, TelraviaInputLayout silOrderPlate, TelraviaInputLayout silPreheader, TelraviaInputLayout silRecipient, TelraviaInputLayout silSender, TelraviaInputLayout silSubject, TelraviaInputLayout silTemplate, StatusView svSenderCheckFailed, AttachedFilesView vAttachedFiles, View vProgressIndicators) {
        this.rootView = rootView;
        this.btnPreview = btnPreview;
        this.rvEmails = rvEmails;
        this.silMessage = silMessage;
        this.silOrderPlate = silOrderPlate;
        this.silPreheader = silPreheader;
        this.silRecipient = silRecipient;
        this.silSender = silSender;
        this.silSubject = silSubject;
        this.silTemplate = silTemplate;
        this.svSenderCheckFailed = svSenderCheckFailed;
        this.vAttachedFiles = vAttachedFiles;
        this.vProgressIndicators = vProgressIndicators;
    }

    @Override
    public LinearLayout getRoot() {
        // Narrows the root type to LinearLayout, which matches the cast in bind.
        return rootView;
    }

    public static FragmentSendEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Never attaches; the parent is used only to give the root its layout params.
     */
    public static FragmentSendEmailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentSendEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater because attaching there would make it return the parent;
        // attaching is done manually so the inflated root is what gets bound.
        View root = inflater.inflate(R.layout.fragment_send_email, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent set to true throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentSendEmailBinding bind(View rootView) {
        // Holds the id currently searched for, so after a break it identifies the missing view for
        // the message below.
        int id;
        missingId: {
            id = R.id.btnPreview;
            // The generic findChildViewById takes its type from the target variable, so the
            // unchecked cast happens at this assignment; a view of another class under this id
            // throws ClassCastException instead of the missing-view error.
            LoadingButton btnPreview = ViewBindings.findChildViewById(rootView, id);
            if (btnPreview == null) {
                break missingId;
            }
            id = R.id.rvEmails;
            RecyclerView rvEmails = ViewBindings.findChildViewById(rootView, id);
            if (rvEmails == null) {
                break missingId;
            }
            id = R.id.silMessage;
            TelraviaInputLayout silMessage = ViewBindings.findChildViewById(rootView, id);
            if (silMessage == null) {
                break missingId;
            }
            // Lookup order decides which view is reported: if both silOrderPlate and silSubject
            // are missing, silOrderPlate is named because it is checked first.
            id = R.id.silOrderPlate;
            TelraviaInputLayout silOrderPlate = ViewBindings.findChildViewById(rootView, id);
            if (silOrderPlate == null) {
                break missingId;
            }
            id = R.id.silPreheader;
            TelraviaInputLayout silPreheader = ViewBindings.findChildViewById(rootView, id);
            if (silPreheader == null) {
                break missingId;
            }
            id = R.id.silRecipient;
            TelraviaInputLayout silRecipient = ViewBindings.findChildViewById(rootView, id);
            if (silRecipient == null) {
                break missingId;
            }
            id = R.id.silSender;
            TelraviaInputLayout silSender = ViewBindings.findChildViewById(rootView, id);
            if (silSender == null) {
                break missingId;
            }
            id = R.id.silSubject;
            TelraviaInputLayout silSubject = ViewBindings.findChildViewById(rootView, id);
            if (silSubject == null) {
                break missingId;
            }
            id = R.id.silTemplate;
            TelraviaInputLayout silTemplate = ViewBindings.findChildViewById(rootView, id);
            if (silTemplate == null) {
                break missingId;
            }
            id = R.id.svSenderCheckFailed;
            StatusView svSenderCheckFailed = ViewBindings.findChildViewById(rootView, id);
            if (svSenderCheckFailed == null) {
                break missingId;
            }
            id = R.id.vAttachedFiles;
            AttachedFilesView vAttachedFiles = ViewBindings.findChildViewById(rootView, id);
            if (vAttachedFiles == null) {
                break missingId;
            }
            id = R.id.vProgressIndicators;
            // The last lookup; only after it succeeds does control reach the return, so no field
            // of the result is ever null.
            View vProgressIndicators = ViewBindings.findChildViewById(rootView, id);
            if (vProgressIndicators == null) {
                break missingId;
            }
            // The root must be a LinearLayout; any other root class fails this cast with
            // ClassCastException even after all children were found.
            return new FragmentSendEmailBinding((LinearLayout) rootView, btnPreview, rvEmails, silMessage, silOrderPlate, silPreheader, silRecipient, silSender, silSubject, silTemplate, svSenderCheckFailed, vAttachedFiles, vProgressIndicators);
        }
        // Converts the id to its package:type/entry name, so a missing rvEmails gives a message
        // ending in id/rvEmails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
