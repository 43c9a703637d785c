/*
 * Binds the task list layout: a LinearLayout root holding an app bar, a ConstraintLayout, two
 * RecyclerViews, a SwipeRefreshLayout and a ProgressIndicatorsView. inflate inflates
 * fragment_task_list, optionally attaches it, and then calls bind, which checks each child by id
 * in turn. The app bar is handled differently from the others: its view is found first and passed
 * straight to ViewTaskListAppBarBinding.bind. As a result, a fault inside the app bar is reported
 * before the remaining children of this layout are checked.
 */
package com.telravia.mobile.features.tasks.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;

/**
 * View binding of fragment_task_list.xml.
 */
public final class FragmentTaskListBinding implements ViewBinding {

    public final LinearLayout rootView;
    /**
     * A nested binding rather than a view. Its fields reach the app bar's own children, and its
     * getRoot returns the view found here under appBarLayout, cast to AppBarLayout.
     */
    public final ViewTaskListAppBarBinding appBarLayout;
    public final ConstraintLayout clRoot;
    public final RecyclerView rvList;
    /**
     * Filled from the id rv_search, not from an id spelled rvSearch. A layout change to that id
     * must be mirrored in bind.
     */
    public final RecyclerView rvSearch;
    public final SwipeRefreshLayout srlList;
    public final ProgressIndicatorsView vProgressIndicators;

    public FragmentTaskListBinding(LinearLayout rootView, ViewTaskListAppBarBinding appBarLayout, ConstraintLayout clRoot, RecyclerView rvList, RecyclerView rvSearch, SwipeRefreshLayout srlList, ProgressIndicatorsView vProgressIndicators) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.clRoot = clRoot;
        this.rvList = rvList;
        this.rvSearch = rvSearch;
        this.srlList = srlList;
        this.vProgressIndicators = vProgressIndicators;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTaskListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTaskListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentTaskListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_task_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTaskListBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        id = R.id.appBarLayout;
        // Fetched as a plain View because its typed wrapper comes from the nested bind. If that
        // view is not an AppBarLayout, or lacks one of its three required children, the nested
        // bind throws and this method goes no further.
        View appBarLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The app bar is the included view_task_list_app_bar, bound on its own.
        ViewTaskListAppBarBinding appBarLayout = ViewTaskListAppBarBinding.bind(appBarLayoutView);
        id = R.id.clRoot;
        ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
        if (clRoot == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rvList;
        RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
        if (rvList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rv_search;
        RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
        if (rvSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.srlList;
        SwipeRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
        if (srlList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.vProgressIndicators;
        ProgressIndicatorsView vProgressIndicators = ViewBindings.findChildViewById(rootView, id);
        if (vProgressIndicators == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // All six children have been found by this point, so only the cast of rootView to
        // LinearLayout can still fail.
        return new FragmentTaskListBinding((LinearLayout) rootView, appBarLayout, clRoot, rvList, rvSearch, srlList, vProgressIndicators);
    }
}
