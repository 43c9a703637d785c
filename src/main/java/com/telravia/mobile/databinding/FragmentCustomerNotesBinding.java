/*
 * Binds the customer notes list, whose root is a ThemedSwipeRefreshLayout holding a RecyclerView.
 * Only the list is looked up. The root fills both rootView and srlCustomerNotes, so when the
 * binding is built by bind the two fields are the same object.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ThemedSwipeRefreshLayout;

/**
 * The notes list of a customer (fragment_customer_notes); the swipe-to-refresh layout is the root.
 */
public final class FragmentCustomerNotesBinding implements ViewBinding {
    public final ThemedSwipeRefreshLayout rootView;
    public final RecyclerView rvCustomerNotes;
    /**
     * When built by bind, this is the same object as rootView; see the constructor call in bind.
     */
    public final ThemedSwipeRefreshLayout srlCustomerNotes;

    public FragmentCustomerNotesBinding(ThemedSwipeRefreshLayout rootView, RecyclerView rvCustomerNotes, ThemedSwipeRefreshLayout srlCustomerNotes) {
        this.rootView = rootView;
        this.rvCustomerNotes = rvCustomerNotes;
        this.srlCustomerNotes = srlCustomerNotes;
    }

    /**
     * Declared as View, so callers that want the refresh layout use srlCustomerNotes or rootView.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentCustomerNotesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCustomerNotesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * parent only supplies layout params. Attaching is a separate addView, done only when asked.
     */
    public static FragmentCustomerNotesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_customer_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentCustomerNotesBinding bind(View rootView) {
        int id;
        missingId: {
            // There is only one lookup because the refresh layout is the root itself, and
            // findChildViewById searches below the root, never the root.
            id = R.id.rvCustomerNotes;
            RecyclerView rvCustomerNotes = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomerNotes == null) {
                break missingId;
            }
            // The root is cast to ThemedSwipeRefreshLayout twice. A root of another class throws
            // ClassCastException before the constructor runs.
            return new FragmentCustomerNotesBinding((ThemedSwipeRefreshLayout) rootView, rvCustomerNotes, (ThemedSwipeRefreshLayout) rootView);
        }
        // Reachable only when rvCustomerNotes is absent, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
