/*
 * Binds the views of fragment_order_status: an ExpandableListView, a ThemedSwipeRefreshLayout and
 * three included layouts that get their own child bindings. inflate hands the inflated root to
 * bind, which finds the five required views by ID in a fixed order and throws on the first absent
 * one. The included layouts are found as plain Views and are wrapped by ViewEmptyBinding,
 * ItemLoadingBinding and ViewRetryBinding only after all five lookups pass.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import android.widget.ExpandableListView;
import com.telravia.mobile.presentation.app.view.ThemedSwipeRefreshLayout;

/**
 * Binding for fragment_order_status: the expandable list of status groups, its swipe-to-refresh
 * layout and the included empty, loading and retry views.
 */
public final class FragmentOrderStatusBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ExpandableListView extraList;
    public final ThemedSwipeRefreshLayout swipeToRefresh;
    /**
     * These three are nested bindings for the included layouts rather than views, and their own
     * children are reached through them.
     */
    public final ViewEmptyBinding vOrderStatusEmpty;
    public final ItemLoadingBinding vOrderStatusProgress;
    public final ViewRetryBinding vOrderStatusRetry;

    public FragmentOrderStatusBinding(RelativeLayout rootView, ExpandableListView extraList, ThemedSwipeRefreshLayout swipeToRefresh, ViewEmptyBinding vOrderStatusEmpty, ItemLoadingBinding vOrderStatusProgress, ViewRetryBinding vOrderStatusRetry) {
        this.rootView = rootView;
        this.extraList = extraList;
        this.swipeToRefresh = swipeToRefresh;
        this.vOrderStatusEmpty = vOrderStatusEmpty;
        this.vOrderStatusProgress = vOrderStatusProgress;
        this.vOrderStatusRetry = vOrderStatusRetry;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentOrderStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the returned view is the layout's root;
        // the explicit addView attaches it and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_order_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static FragmentOrderStatusBinding bind(View rootView) {
        // Tracks the ID being checked, so the error path after the labeled block can name the one
        // that was not found.
        int id;
        missingId: {
            id = R.id.extra_list;
            ExpandableListView extraList = ViewBindings.findChildViewById(rootView, id);
            if (extraList == null) {
                break missingId;
            }
            id = R.id.swipeToRefresh;
            ThemedSwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }
            id = R.id.v_order_status_empty;
            // Included layouts are fetched as plain Views because their bindings are built from
            // them later, in the constructor call.
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.v_order_status_progress;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            id = R.id.v_order_status_retry;
            View retryView = ViewBindings.findChildViewById(rootView, id);
            if (retryView == null) {
                break missingId;
            }
            // Each included binding's bind runs here in argument order (empty, then progress, then
            // retry), so anything one of them throws surfaces only after all five IDs were found.
            return new FragmentOrderStatusBinding((RelativeLayout) rootView, extraList, swipeToRefresh,
                    ViewEmptyBinding.bind(emptyView), ItemLoadingBinding.bind(progressView), ViewRetryBinding.bind(retryView));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
