/*
 * Binds the extra-data list screen: a RecyclerView, a themed swipe-to-refresh container, and three
 * included sub-layouts for the empty, loading and retry states. The include roots are found as
 * plain Views and wrapped in their own binding classes only after all five lookups succeed. A
 * missing include is therefore reported here, while a problem inside an include comes from that
 * include's bind. Only the three-argument inflate exists; it inflates detached, attaches on
 * request, then binds.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ThemedSwipeRefreshLayout;

/**
 * Binding for fragment_extra_data: the picker's list, its swipe-to-refresh layout and the
 * included empty, loading and retry views.
 */
public final class FragmentExtraDataBinding implements ViewBinding {
    /**
     * bind casts the passed root to RelativeLayout, so the layout's top element must be one.
     */
    public final RelativeLayout rootView;
    public final RecyclerView extraList;
    public final ThemedSwipeRefreshLayout swipeToRefresh;
    public final ViewEmptyBinding vExtraDataEmpty;
    public final ItemLoadingBinding vExtraDataProgress;
    public final ViewRetryBinding vExtraDataRetry;

    public FragmentExtraDataBinding(RelativeLayout rootView, RecyclerView extraList, ThemedSwipeRefreshLayout swipeToRefresh, ViewEmptyBinding vExtraDataEmpty, ItemLoadingBinding vExtraDataProgress, ViewRetryBinding vExtraDataRetry) {
        this.rootView = rootView;
        this.extraList = extraList;
        this.swipeToRefresh = swipeToRefresh;
        this.vExtraDataEmpty = vExtraDataEmpty;
        this.vExtraDataProgress = vExtraDataProgress;
        this.vExtraDataRetry = vExtraDataRetry;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentExtraDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null parent is allowed when attachToParent is false; with true, addView throws.
        View root = inflater.inflate(R.layout.fragment_extra_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static FragmentExtraDataBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.extra_list;
            RecyclerView extraList = ViewBindings.findChildViewById(rootView, id);
            if (extraList == null) {
                break missingId;
            }
            id = R.id.swipeToRefresh;
            ThemedSwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }
            id = R.id.v_extra_data_empty;
            // The include is looked up as a plain View because its contents are resolved later by
            // ViewEmptyBinding.bind, not here.
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.v_extra_data_progress;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            id = R.id.v_extra_data_retry;
            View retryView = ViewBindings.findChildViewById(rootView, id);
            if (retryView == null) {
                break missingId;
            }
            // The nested binds run left to right only after all ids are found. For example, if
            // both the retry include and a view inside the empty include were absent, the retry
            // include would be reported first, by this method.
            return new FragmentExtraDataBinding((RelativeLayout) rootView, extraList, swipeToRefresh,
                    ViewEmptyBinding.bind(emptyView), ItemLoadingBinding.bind(progressView), ViewRetryBinding.bind(retryView));
        }
        // id still holds the failed lookup's id because each step assigns it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
