/*
 * Inflates the note layout and binds a RichEditor and an included loading view under a FrameLayout
 * root. Every inflate overload ends in bind, which checks the editor first, then the loading view,
 * and throws naming the first ID that is not found.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemLoadingBinding;
import jp.wasabeef.richeditor.RichEditor;

/**
 * One note, read-only or being edited, with the progress overlay (fragment_customer_note).
 */
public final class FragmentCustomerNoteBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * Stored exactly as found. The binding does no setup on the editor.
     */
    public final RichEditor reCustomerNote;
    /**
     * This is the binding of the included loading layout, not a raw view, so its children are
     * reached through it.
     */
    public final ItemLoadingBinding vCustomerNoteProgress;

    public FragmentCustomerNoteBinding(FrameLayout rootView, RichEditor reCustomerNote, ItemLoadingBinding vCustomerNoteProgress) {
        this.rootView = rootView;
        this.reCustomerNote = reCustomerNote;
        this.vCustomerNoteProgress = vCustomerNoteProgress;
    }

    /**
     * Declared to return View although the root is a FrameLayout, so callers that need the
     * FrameLayout read rootView directly.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentCustomerNoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * This two-argument form never attaches the view. parent only supplies the layout params.
     */
    public static FragmentCustomerNoteBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static FragmentCustomerNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_customer_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentCustomerNoteBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.reCustomerNote;
            // There is no explicit cast: the generic findChildViewById infers RichEditor from the
            // assignment, so a view of another class fails here with ClassCastException.
            RichEditor reCustomerNote = ViewBindings.findChildViewById(rootView, id);
            if (reCustomerNote == null) {
                break missingId;
            }
            id = R.id.vCustomerNoteProgress;
            View vCustomerNoteProgressView = ViewBindings.findChildViewById(rootView, id);
            if (vCustomerNoteProgressView == null) {
                break missingId;
            }
            // The included root is handed to ItemLoadingBinding.bind only after the null check
            // above has passed.
            ItemLoadingBinding vCustomerNoteProgress = ItemLoadingBinding.bind(vCustomerNoteProgressView);
            return new FragmentCustomerNoteBinding((FrameLayout) rootView, reCustomerNote, vCustomerNoteProgress);
        }
        // id still holds whichever of the two IDs was tried last, so the message names that one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
