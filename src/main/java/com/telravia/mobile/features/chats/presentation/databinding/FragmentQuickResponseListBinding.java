/*
 * Wraps the inflated fragment_quick_response_list layout so callers reach its list and thumb view
 * through typed fields instead of repeated lookups. Each inflate overload funnels into the
 * three-argument one, which inflates the layout and hands the root to bind. bind resolves both
 * child views and either builds the binding or throws, so a returned binding never holds a null
 * view.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.features.chats.presentation.R;

/**
 * The quick responses of one group (fragment_quick_response_list).
 */
public final class FragmentQuickResponseListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvResponses;
    public final View vThumb;

    public FragmentQuickResponseListBinding(LinearLayout rootView, RecyclerView rvResponses, View vThumb) {
        this.rootView = rootView;
        this.rvResponses = rvResponses;
        this.vThumb = vThumb;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentQuickResponseListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQuickResponseListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentQuickResponseListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root the parent's
        // layout params without adding it, and attaching is then done by hand, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_quick_response_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentQuickResponseListBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's id, which the lines after the block turn into a readable resource name.
        missingId: {
            id = R.id.rvResponses;
            RecyclerView rvResponses = ViewBindings.findChildViewById(rootView, id);
            if (rvResponses == null) {
                break missingId;
            }
            id = R.id.vThumb;
            View vThumb = ViewBindings.findChildViewById(rootView, id);
            if (vThumb == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout; any other type fails this cast with
            // ClassCastException.
            return new FragmentQuickResponseListBinding((LinearLayout) rootView, rvResponses, vThumb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
