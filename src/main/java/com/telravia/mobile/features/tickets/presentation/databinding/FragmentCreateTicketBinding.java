/*
 * Turns the fragment_create_ticket layout into one object whose final fields point at its nine
 * required child views. inflate inflates the layout, optionally adds it to a parent and passes the
 * root to bind, and bind can also be called alone on a view that is already inflated. bind
 * resolves each id, casts the view to its field's type and builds the binding only once all nine
 * are found, so an instance built by bind never holds a null view.
 */
package com.telravia.mobile.features.tickets.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.files.AttachedFilesView;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaSwitchLayout;

/**
 * The new ticket form.
 */
public final class FragmentCreateTicketBinding implements ViewBinding {
    /**
     * bind casts the view it receives to LinearLayout, so a layout whose root is another type
     * fails with ClassCastException instead of binding.
     */
    public final LinearLayout rootView;
    /**
     * Typed as TelraviaSwitchLayout here, while FragmentCreateUneditableTicketBinding binds the
     * same id name as a CheckBox, so code shared by the two forms cannot treat this field as one
     * type.
     */
    public final TelraviaSwitchLayout cbActivateSupportAccount;
    public final ConstraintLayout clCreateTicketMessageProgress;
    public final TelraviaInputLayout silCreateTicketAdditionalSubject;
    public final TelraviaInputLayout silCreateTicketCategory;
    public final TelraviaInputLayout silCreateTicketMessage;
    public final TelraviaInputLayout silCreateTicketReason;
    public final TextView tvAboutAgreement;
    public final AttachedFilesView vAttachedFiles;
    public final ProgressBar vTicketProgress;

    /**
     * Stores the views with no null checks; bind is the path that guarantees every argument is
     * non-null.
     */
    public FragmentCreateTicketBinding(LinearLayout rootView, TelraviaSwitchLayout cbActivateSupportAccount, ConstraintLayout clCreateTicketMessageProgress, TelraviaInputLayout silCreateTicketAdditionalSubject, TelraviaInputLayout silCreateTicketCategory, TelraviaInputLayout silCreateTicketMessage, TelraviaInputLayout silCreateTicketReason, TextView tvAboutAgreement, AttachedFilesView vAttachedFiles, ProgressBar vTicketProgress) {
        this.rootView = rootView;
        this.cbActivateSupportAccount = cbActivateSupportAccount;
        this.clCreateTicketMessageProgress = clCreateTicketMessageProgress;
        this.silCreateTicketAdditionalSubject = silCreateTicketAdditionalSubject;
        this.silCreateTicketCategory = silCreateTicketCategory;
        this.silCreateTicketMessage = silCreateTicketMessage;
        this.silCreateTicketReason = silCreateTicketReason;
        this.tvAboutAgreement = tvAboutAgreement;
        this.vAttachedFiles = vAttachedFiles;
        this.vTicketProgress = vTicketProgress;
    }

    /**
     * Covariant override: callers get the LinearLayout without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with no parent means the root's layout_* attributes have no container to build
     * LayoutParams from; use the three-argument form when the parent is known.
     */
    public static FragmentCreateTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreateTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams from it, but attaching is
        // left to the next lines so the returned view is the root itself; with attachToParent true
        // and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_create_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentCreateTicketBinding bind(View rootView) {
        // Declared outside the labeled block so it stays in scope after a break and still holds
        // the id of the lookup that failed.
        int id;
        // Each failed lookup breaks out of this block and skips the return, so control reaches the
        // error code below only on a missing view.
        missingId: {
            id = R.id.cbActivateSupportAccount;
            // findChildViewById searches below rootView; if the id belongs to a view of another
            // type, the cast throws ClassCastException rather than the missing-view error.
            TelraviaSwitchLayout cbActivateSupportAccount = (TelraviaSwitchLayout) ViewBindings.findChildViewById(rootView, id);
            if (cbActivateSupportAccount == null) {
                break missingId;
            }

            id = R.id.clCreateTicketMessageProgress;
            ConstraintLayout clCreateTicketMessageProgress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clCreateTicketMessageProgress == null) {
                break missingId;
            }

            id = R.id.silCreateTicketAdditionalSubject;
            TelraviaInputLayout silCreateTicketAdditionalSubject = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silCreateTicketAdditionalSubject == null) {
                break missingId;
            }

            id = R.id.silCreateTicketCategory;
            TelraviaInputLayout silCreateTicketCategory = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silCreateTicketCategory == null) {
                break missingId;
            }

            id = R.id.silCreateTicketMessage;
            TelraviaInputLayout silCreateTicketMessage = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silCreateTicketMessage == null) {
                break missingId;
            }

            id = R.id.silCreateTicketReason;
            TelraviaInputLayout silCreateTicketReason = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silCreateTicketReason == null) {
                break missingId;
            }

            id = R.id.tvAboutAgreement;
            TextView tvAboutAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAboutAgreement == null) {
                break missingId;
            }

            id = R.id.vAttachedFiles;
            AttachedFilesView vAttachedFiles = (AttachedFilesView) ViewBindings.findChildViewById(rootView, id);
            if (vAttachedFiles == null) {
                break missingId;
            }

            id = R.id.vTicketProgress;
            ProgressBar vTicketProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (vTicketProgress == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null.
            return new FragmentCreateTicketBinding((LinearLayout) rootView, cbActivateSupportAccount, clCreateTicketMessageProgress, silCreateTicketAdditionalSubject, silCreateTicketCategory, silCreateTicketMessage, silCreateTicketReason, tvAboutAgreement, vAttachedFiles, vTicketProgress);
        }
        // Turns the int id back into its full resource name, so a missing agreement text yields
        // "Missing required view with ID: " followed by the package:id/tvAboutAgreement name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
