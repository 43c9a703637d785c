package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.presentation.app.recyclerview.adapter.RecyclerViewWithOffset;
import com.telravia.mobile.presentation.app.view.ThemedSwipeRefreshLayout;

/**
 * Binding for the files screen. vFilesNotAllowed and vFilesRetry share the ViewRetryBinding type,
 * so swapping those two constructor arguments would still compile.
 */
public final class FragmentFilesBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RecyclerViewWithOffset rvFiles;
    public final ThemedSwipeRefreshLayout swipeToRefresh;
    public final ViewEmptyBinding vFilesEmpty;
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

}
