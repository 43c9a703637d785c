/*
 * Binds the fragment_create_ticket_message layout's four required views to final fields under a
 * LinearLayout root. inflate builds the view tree and passes it to bind, which looks the ids up
 * one after another and throws as soon as one is absent. Its progress container, message input,
 * attachments view and progress bar use the same id names as in FragmentCreateTicketBinding,
 * without the switch, subject, category, reason and agreement views.
 */
package com.telravia.mobile.features.tickets.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.files.AttachedFilesView;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/**
 * The reply form of a ticket.
 */
public final class FragmentCreateTicketMessageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout clCreateTicketMessageProgress;
    public final TelraviaInputLayout silCreateTicketMessage;
    public final AttachedFilesView vAttachedFiles;
    public final ProgressBar vTicketProgress;

    /**
     * No checks here; bind passes only views it has found, so fields set through bind are never
     * null.
     */
    public FragmentCreateTicketMessageBinding(LinearLayout rootView, ConstraintLayout clCreateTicketMessageProgress, TelraviaInputLayout silCreateTicketMessage, AttachedFilesView vAttachedFiles, ProgressBar vTicketProgress) {
        this.rootView = rootView;
        this.clCreateTicketMessageProgress = clCreateTicketMessageProgress;
        this.silCreateTicketMessage = silCreateTicketMessage;
        this.vAttachedFiles = vAttachedFiles;
        this.vTicketProgress = vTicketProgress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so nothing is added to a container and no
     * LayoutParams come from one.
     */
    public static FragmentCreateTicketMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreateTicketMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent but not attached, so the inflater returns the root rather
        // than the parent; the binding is built after addView when attaching is asked for.
        View root = inflater.inflate(R.layout.fragment_create_ticket_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentCreateTicketMessageBinding bind(View rootView) {
        int id;
        // After a break, id holds the lookup that failed, for example R.id.vAttachedFiles when the
        // attachments view is absent but the two views before it were found.
        missingId: {
            id = R.id.clCreateTicketMessageProgress;
            ConstraintLayout clCreateTicketMessageProgress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clCreateTicketMessageProgress == null) {
                break missingId;
            }

            id = R.id.silCreateTicketMessage;
            TelraviaInputLayout silCreateTicketMessage = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silCreateTicketMessage == null) {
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

            // The root cast happens last, so a non-LinearLayout root throws ClassCastException
            // here even after all four children were found.
            return new FragmentCreateTicketMessageBinding((LinearLayout) rootView, clCreateTicketMessageProgress, silCreateTicketMessage, vAttachedFiles, vTicketProgress);
        }
        // Reports the resource name rather than the bare int, so the message says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
