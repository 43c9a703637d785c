/*
 * Binds the fragment_create_uneditable_ticket layout, in which the subject and message sit in two
 * PropertyBlockView blocks rather than input fields. inflate creates the tree and bind checks the
 * seven child ids in turn, casting each to its field type and throwing a NullPointerException that
 * names the first absent id. The object is created only after every lookup succeeds, so bind never
 * returns a binding with a null field.
 */
package com.telravia.mobile.features.tickets.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView;
import com.telravia.mobile.presentation.app.view.files.AttachedFilesView;

/**
 * A pre-filled ticket: its subject and message are shown, not edited.
 */
public final class FragmentCreateUneditableTicketBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * A plain CheckBox here, whereas FragmentCreateTicketBinding binds the same id name as a
     * TelraviaSwitchLayout, so the two forms need separate handling for this view.
     */
    public final CheckBox cbActivateSupportAccount;
    public final PropertyBlockView pbvSubject;
    public final PropertyBlockView pbvTicketMessage;
    public final TextView tvAboutAgreement;
    /**
     * Among the shown ticket bindings, only this form has this helper text view.
     */
    public final TextView tvCreateUneditableTicketHelperText;
    public final AttachedFilesView vAttachedFiles;
    public final ProgressBar vTicketProgress;

    /**
     * Parameter order matches the field order and the order in which bind finds the views.
     */
    public FragmentCreateUneditableTicketBinding(LinearLayout rootView, CheckBox cbActivateSupportAccount, PropertyBlockView pbvSubject, PropertyBlockView pbvTicketMessage, TextView tvAboutAgreement, TextView tvCreateUneditableTicketHelperText, AttachedFilesView vAttachedFiles, ProgressBar vTicketProgress) {
        this.rootView = rootView;
        this.cbActivateSupportAccount = cbActivateSupportAccount;
        this.pbvSubject = pbvSubject;
        this.pbvTicketMessage = pbvTicketMessage;
        this.tvAboutAgreement = tvAboutAgreement;
        this.tvCreateUneditableTicketHelperText = tvCreateUneditableTicketHelperText;
        this.vAttachedFiles = vAttachedFiles;
        this.vTicketProgress = vTicketProgress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the null parent is never
     * dereferenced.
     */
    public static FragmentCreateUneditableTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreateUneditableTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_uneditable_ticket, parent, false);
        // Attaching is done by hand after inflating with attach false, so bind receives the
        // inflated root and not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentCreateUneditableTicketBinding bind(View rootView) {
        int id;
        // Every failed lookup jumps past the return to the error code below, with id still set to
        // the id that was not found.
        missingId: {
            id = R.id.cbActivateSupportAccount;
            CheckBox cbActivateSupportAccount = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbActivateSupportAccount == null) {
                break missingId;
            }

            id = R.id.pbvSubject;
            PropertyBlockView pbvSubject = (PropertyBlockView) ViewBindings.findChildViewById(rootView, id);
            if (pbvSubject == null) {
                break missingId;
            }

            id = R.id.pbvTicketMessage;
            PropertyBlockView pbvTicketMessage = (PropertyBlockView) ViewBindings.findChildViewById(rootView, id);
            if (pbvTicketMessage == null) {
                break missingId;
            }

            id = R.id.tvAboutAgreement;
            TextView tvAboutAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAboutAgreement == null) {
                break missingId;
            }

            id = R.id.tvCreateUneditableTicketHelperText;
            TextView tvCreateUneditableTicketHelperText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCreateUneditableTicketHelperText == null) {
                break missingId;
            }

            id = R.id.vAttachedFiles;
            AttachedFilesView vAttachedFiles = (AttachedFilesView) ViewBindings.findChildViewById(rootView, id);
            if (vAttachedFiles == null) {
                break missingId;
            }

            // Last lookup: if only the progress bar is missing, the six views above were found and
            // the message names vTicketProgress.
            id = R.id.vTicketProgress;
            ProgressBar vTicketProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (vTicketProgress == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root must also be a LinearLayout or
            // the cast throws.
            return new FragmentCreateUneditableTicketBinding((LinearLayout) rootView, cbActivateSupportAccount, pbvSubject, pbvTicketMessage, tvAboutAgreement, tvCreateUneditableTicketHelperText, vAttachedFiles, vTicketProgress);
        }
        // The full resource name identifies which view is missing, which the int id alone would
        // not show in a log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
