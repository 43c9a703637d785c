/*
 * Collects the fragment_calls layout into final fields: two RecyclerView lists, a
 * SwipeRefreshLayout and a ProgressIndicatorsView beside the LinearLayout root. Inflation goes
 * through the three-argument inflate, which hands the root to bind. bind resolves the four
 * children by id and throws a NullPointerException naming the first missing one, so every field of
 * a binding it returns is set.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;

/**
 * View binding of fragment_calls.xml.
 */
public final class FragmentCallsBinding implements ViewBinding {

    /**
     * Cast from the view given to bind, so the layout's root must be a LinearLayout.
     */
    public final LinearLayout rootView;
    /**
     * These two lists are bound from the ids rv_chats and rv_search, which differ in style from
     * the camel-case ids used for the other views.
     */
    public final RecyclerView rvChats;
    public final RecyclerView rvSearch;
    public final SwipeRefreshLayout srlCalls;
    public final ProgressIndicatorsView vProgressIndicators;

    public FragmentCallsBinding(LinearLayout rootView, RecyclerView rvChats, RecyclerView rvSearch, SwipeRefreshLayout srlCalls, ProgressIndicatorsView vProgressIndicators) {
        this.rootView = rootView;
        this.rvChats = rvChats;
        this.rvSearch = rvSearch;
        this.srlCalls = srlCalls;
        this.vProgressIndicators = vProgressIndicators;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCallsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCallsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentCallsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the root, not the parent, comes back for bind. The
        // addView below attaches only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_calls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCallsBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        // Lookups run in the order rv_chats, rv_search, srlCalls, vProgressIndicators. If only
        // rv_search is missing, id already holds rv_search when the exception is built, so the
        // message names that view.
        id = R.id.rv_chats;
        RecyclerView rvChats = ViewBindings.findChildViewById(rootView, id);
        if (rvChats == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rv_search;
        RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
        if (rvSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.srlCalls;
        SwipeRefreshLayout srlCalls = ViewBindings.findChildViewById(rootView, id);
        if (srlCalls == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.vProgressIndicators;
        ProgressIndicatorsView vProgressIndicators = ViewBindings.findChildViewById(rootView, id);
        if (vProgressIndicators == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only once each of the four lookups has returned a view.
        return new FragmentCallsBinding((LinearLayout) rootView, rvChats, rvSearch, srlCalls, vProgressIndicators);
    }
}
