/*
 * Binds a history screen whose CoordinatorLayout root holds a list, a refresh layout and a
 * progress-indicator view. The three-argument inflate delegates to the two-argument one and then
 * adds the root to parent if asked, so both entry points run the same checks. The lookups stop at
 * the first absent id and throw NullPointerException naming it.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;
import com.telravia.mobile.presentation.app.view.ThemedSwipeRefreshLayout;

public final class FragmentHistoryBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final RecyclerView rvHistory;
    public final ThemedSwipeRefreshLayout srlHistory;
    public final ProgressIndicatorsView vProgressIndicators;
    
    public FragmentHistoryBinding(CoordinatorLayout rootView, RecyclerView rvHistory,
            ThemedSwipeRefreshLayout srlHistory, ProgressIndicatorsView vProgressIndicators) {
        this.rootView = rootView;
        this.rvHistory = rvHistory;
        this.srlHistory = srlHistory;
        this.vProgressIndicators = vProgressIndicators;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Delegating keeps a single copy of the lookups. The root is added only after binding
        // succeeds, so a failed inflate leaves parent unchanged.
        FragmentHistoryBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.rootView);
        }
        return binding;
    }

    public static FragmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Never attaches to parent; callers of this overload must add the root themselves.
        View rootView = inflater.inflate(R.layout.fragment_history, parent, false);
        int id;
        missingId: {
            // clRoot must exist but is not kept: a layout without it fails here even though the
            // binding never exposes it.
            id = R.id.clRoot;
            ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }

            id = R.id.rvHistory;
            RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.srlHistory;
            ThemedSwipeRefreshLayout srlHistory = (ThemedSwipeRefreshLayout) ViewBindings.findChildViewById(rootView,
                    id);
            if (srlHistory == null) {
                break missingId;
            }

            id = R.id.vProgressIndicators;
            ProgressIndicatorsView vProgressIndicators = (ProgressIndicatorsView) ViewBindings
                    .findChildViewById(rootView, id);
            if (vProgressIndicators == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout; a root of any other type throws
            // ClassCastException.
            return new FragmentHistoryBinding((CoordinatorLayout) rootView, rvHistory, srlHistory,
                    vProgressIndicators);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
