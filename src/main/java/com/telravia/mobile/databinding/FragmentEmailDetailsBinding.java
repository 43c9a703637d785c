/*
 * Gives typed access to the letter details layout: inflate builds R.layout.fragment_email_details
 * and passes its root to bind, which looks up fifteen child views by id and hands them, with the
 * LinearLayout root, to the constructor. Eight of them are PropertyBlockView rows, one is a
 * LetterStatusView, rvAttachedFiles is a RecyclerView, and btnPreview is a LoadingButton. The
 * object keeps only final references. bind either returns a complete instance or throws a
 * NullPointerException naming the first id it could not resolve.
 */
package com.telravia.mobile.databinding;

import com.telravia.mobile.presentation.main.communications.detail.LetterStatusView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.telravia.mobile.presentation.app.view.button.LoadingButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView;

/**
 * One letter with its delivery status (fragment_email_details).
 */
public final class FragmentEmailDetailsBinding implements ViewBinding {
    /**
     * getRoot returns this field with its LinearLayout type, so callers need no cast.
     */
    public final LinearLayout rootView;
    public final Button btnClickDetails;
    /**
     * A LoadingButton from the app's own view package, not an android.widget.Button like
     * btnClickDetails.
     */
    public final LoadingButton btnPreview;
    public final LinearLayout llAttachedFiles;
    public final LetterStatusView lsvStatus;
    /**
     * The eight pbv fields share one type, PropertyBlockView, and bind looks them up in
     * alphabetical order of id, which decides which missing id is reported.
     */
    public final PropertyBlockView pbvDate;
    public final PropertyBlockView pbvFrom;
    public final PropertyBlockView pbvOrder;
    public final PropertyBlockView pbvPreheader;
    public final PropertyBlockView pbvSubject;
    public final PropertyBlockView pbvTemplate;
    public final PropertyBlockView pbvText;
    public final PropertyBlockView pbvTo;
    public final RecyclerView rvAttachedFiles;
    public final TextView tvStatusLabel;
    public final TextView tvUnsubscribedAt;

    /**
     * Assigns fields only; bind is the path that guarantees every argument is non-null.
     */
    public FragmentEmailDetailsBinding(LinearLayout rootView, Button btnClickDetails, LoadingButton btnPreview, LinearLayout llAttachedFiles, LetterStatusView lsvStatus, PropertyBlockView pbvDate, PropertyBlockView pbvFrom, PropertyBlockView pbvOrder, PropertyBlockView pbvPreheader, PropertyBlockView pbvSubject, PropertyBlockView pbvTemplate, PropertyBlockView pbvText, PropertyBlockView pbvTo, RecyclerView rvAttachedFiles, TextView tvStatusLabel, TextView tvUnsubscribedAt) {
        this.rootView = rootView;
        this.btnClickDetails = btnClickDetails;
        this.btnPreview = btnPreview;
        this.llAttachedFiles = llAttachedFiles;
        this.lsvStatus = lsvStatus;
        this.pbvDate = pbvDate;
        this.pbvFrom = pbvFrom;
        this.pbvOrder = pbvOrder;
        this.pbvPreheader = pbvPreheader;
        this.pbvSubject = pbvSubject;
        this.pbvTemplate = pbvTemplate;
        this.pbvText = pbvText;
        this.pbvTo = pbvTo;
        this.rvAttachedFiles = rvAttachedFiles;
        this.tvStatusLabel = tvStatusLabel;
        this.tvUnsubscribedAt = tvUnsubscribedAt;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentEmailDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEmailDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true because addView is called on it; the
     * root is attached before bind runs, so a failing lookup leaves it added.
     */
    public static FragmentEmailDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout's root instead of parent, while still letting
        // parent provide LayoutParams.
        View root = inflater.inflate(R.layout.fragment_email_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentEmailDetailsBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the exception code below, skipping the
        // remaining lookups.
        missingId: {
            id = R.id.btnClickDetails;
            Button btnClickDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnClickDetails == null) {
                break missingId;
            }
            id = R.id.btnPreview;
            LoadingButton btnPreview = ViewBindings.findChildViewById(rootView, id);
            if (btnPreview == null) {
                break missingId;
            }
            id = R.id.llAttachedFiles;
            LinearLayout llAttachedFiles = ViewBindings.findChildViewById(rootView, id);
            if (llAttachedFiles == null) {
                break missingId;
            }
            id = R.id.lsvStatus;
            // Found through the generic findChildViewById, so a layout element of another class at
            // this id surfaces as a ClassCastException here, not as the missing-id exception.
            LetterStatusView lsvStatus = ViewBindings.findChildViewById(rootView, id);
            if (lsvStatus == null) {
                break missingId;
            }
            id = R.id.pbvDate;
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
            id = R.id.pbvPreheader;
            PropertyBlockView pbvPreheader = ViewBindings.findChildViewById(rootView, id);
            if (pbvPreheader == null) {
                break missingId;
            }
            id = R.id.pbvSubject;
            PropertyBlockView pbvSubject = ViewBindings.findChildViewById(rootView, id);
            if (pbvSubject == null) {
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
            id = R.id.rvAttachedFiles;
            RecyclerView rvAttachedFiles = ViewBindings.findChildViewById(rootView, id);
            if (rvAttachedFiles == null) {
                break missingId;
            }
            id = R.id.tvStatusLabel;
            TextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusLabel == null) {
                break missingId;
            }
            // Worked case: if only tvUnsubscribedAt is absent, the fourteen earlier lookups
            // succeed, id still holds R.id.tvUnsubscribedAt at the break, and the message ends
            // with id/tvUnsubscribedAt.
            id = R.id.tvUnsubscribedAt;
            TextView tvUnsubscribedAt = ViewBindings.findChildViewById(rootView, id);
            if (tvUnsubscribedAt == null) {
                break missingId;
            }
            // The LinearLayout cast fails with ClassCastException when bind is given a root of
            // another type, even after all children were found.
            return new FragmentEmailDetailsBinding((LinearLayout) rootView, btnClickDetails, btnPreview, llAttachedFiles, lsvStatus, pbvDate, pbvFrom, pbvOrder, pbvPreheader, pbvSubject, pbvTemplate, pbvText, pbvTo, rvAttachedFiles, tvStatusLabel, tvUnsubscribedAt);
        }
        // id is definitely assigned here because the first statement of the block sets it before
        // any break can occur.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
