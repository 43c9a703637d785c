/*
 * Binds a files screen whose RelativeLayout root holds a list, a refresh layout, an empty state
 * and two retry states. inflate creates the root unattached, adds it to parent when asked, and
 * passes it to bind. bind finds all five children before building any nested binding. It then
 * wraps the empty view in ViewEmptyBinding and each of the two retry views in its own
 * ViewRetryBinding.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

import com.telravia.mobile.presentation.app.recyclerview.adapter.RecyclerViewWithOffset;
import com.telravia.mobile.presentation.app.view.ThemedSwipeRefreshLayout;

public final class FragmentFilesBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RecyclerViewWithOffset rvFiles;
    public final ThemedSwipeRefreshLayout swipeToRefresh;
    public final ViewEmptyBinding vFilesEmpty;
    /**
     * Same binding type as vFilesRetry but a separate instance, bound to a different view with its
     * own id.
     */
    public final ViewRetryBinding vFilesNotAllowed;
    public final ViewRetryBinding vFilesRetry;
    
    public FragmentFilesBinding(RelativeLayout rootView, RecyclerViewWithOffset rvFiles,
            ThemedSwipeRefreshLayout swipeToRefresh, ViewEmptyBinding vFilesEmpty,
            ViewRetryBinding vFilesNotAllowed, ViewRetryBinding vFilesRetry) {
        this.rootView = rootView;
        this.rvFiles = rvFiles;
        this.swipeToRefresh = swipeToRefresh;
        this.vFilesEmpty = vFilesEmpty;
        this.vFilesNotAllowed = vFilesNotAllowed;
        this.vFilesRetry = vFilesRetry;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentFilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation: parent only supplies layout parameters, and it must be non-null
        // when attachToParent is true because of the addView below.
        View root = inflater.inflate(R.layout.fragment_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static FragmentFilesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rvFiles;
            RecyclerViewWithOffset rvFiles = ViewBindings.findChildViewById(rootView, id);
            if (rvFiles == null) {
                break missingId;
            }
            id = R.id.swipeToRefresh;
            ThemedSwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }
            id = R.id.vFilesEmpty;
            // Looked up as a plain View because the field keeps the nested binding built from it,
            // not the view itself.
            View vFilesEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vFilesEmpty == null) {
                break missingId;
            }
            id = R.id.vFilesNotAllowed;
            View vFilesNotAllowed = ViewBindings.findChildViewById(rootView, id);
            if (vFilesNotAllowed == null) {
                break missingId;
            }
            id = R.id.vFilesRetry;
            View vFilesRetry = ViewBindings.findChildViewById(rootView, id);
            if (vFilesRetry == null) {
                break missingId;
            }
            // The nested bind calls run only here, after every lookup has succeeded, so a missing
            // top-level view is always reported before any failure inside an included layout.
            return new FragmentFilesBinding((RelativeLayout) rootView, rvFiles, swipeToRefresh,
                    ViewEmptyBinding.bind(vFilesEmpty), ViewRetryBinding.bind(vFilesNotAllowed),
                    ViewRetryBinding.bind(vFilesRetry));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
