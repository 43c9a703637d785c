/*
 * Holds the views of the fragment_pick_company layout after one inflation, so callers reach the
 * two RecyclerViews and the two ThemedSwipeRefreshLayouts through fields instead of repeated
 * lookups. Either inflate overload inflates the layout and hands the root to bind. bind looks up
 * each required view by ID and builds the binding only when all four are found. A binding made
 * that way has no null fields, and a missing view ends in a NullPointerException that names its
 * resource. The root is cast to FrameLayout, so the layout's top element must be one.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ThemedSwipeRefreshLayout;

/**
 * The companies of a corporate customer to pick from, and the search results.
 */
public final class FragmentPickCompanyBinding implements ViewBinding {
    /**
     * The same object bind received, kept with its concrete type so getRoot returns a FrameLayout
     * without a cast at the call site.
     */
    public final FrameLayout rootView;
    public final RecyclerView rvPickCompanyCompanies;
    public final RecyclerView rvPickCompanySearchedCompanies;
    public final ThemedSwipeRefreshLayout srlPickCompanyCompanies;
    public final ThemedSwipeRefreshLayout srlPickCompanySearchedCompanies;

    /**
     * The constructor is public, so callers may build an instance directly; only instances from
     * bind are checked to hold non-null views.
     */
    public FragmentPickCompanyBinding(FrameLayout rootView, RecyclerView rvPickCompanyCompanies, RecyclerView rvPickCompanySearchedCompanies, ThemedSwipeRefreshLayout srlPickCompanyCompanies, ThemedSwipeRefreshLayout srlPickCompanySearchedCompanies) {
        this.rootView = rootView;
        this.rvPickCompanyCompanies = rvPickCompanyCompanies;
        this.rvPickCompanySearchedCompanies = rvPickCompanySearchedCompanies;
        this.srlPickCompanyCompanies = srlPickCompanyCompanies;
        this.srlPickCompanySearchedCompanies = srlPickCompanySearchedCompanies;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to turn the root's layout_ attributes into
     * layout params.
     */
    public static FragmentPickCompanyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPickCompanyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView below keeps attachment in this method's hands, while
        // the parent still lets the inflater build layout params for the root; when attachToParent
        // is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.fragment_pick_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentPickCompanyBinding bind(View rootView) {
        // Assigned before every lookup, so after a break it still holds the ID that was not found.
        int id;
        missingId: {
            id = R.id.rvPickCompanyCompanies;
            RecyclerView rvPickCompanyCompanies = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPickCompanyCompanies == null) {
                break missingId;
            }

            id = R.id.rvPickCompanySearchedCompanies;
            RecyclerView rvPickCompanySearchedCompanies = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPickCompanySearchedCompanies == null) {
                break missingId;
            }

            id = R.id.srlPickCompanyCompanies;
            ThemedSwipeRefreshLayout srlPickCompanyCompanies = (ThemedSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srlPickCompanyCompanies == null) {
                break missingId;
            }

            id = R.id.srlPickCompanySearchedCompanies;
            ThemedSwipeRefreshLayout srlPickCompanySearchedCompanies = (ThemedSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srlPickCompanySearchedCompanies == null) {
                break missingId;
            }

            return new FragmentPickCompanyBinding((FrameLayout) rootView, rvPickCompanyCompanies, rvPickCompanySearchedCompanies, srlPickCompanyCompanies, srlPickCompanySearchedCompanies);
        }
        // Reached only by a break out of the labelled block; getResourceName turns the numeric ID
        // into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
