/*
 * Binds the fragment_period_item layout: a LinearLayout root holding the RecyclerView with id
 * rvAnalyticsType. Each inflate overload ends in the three-argument one. That one inflates the
 * layout, attaches it to the parent only on request and passes the root to bind. bind finds the
 * RecyclerView and builds the binding, or throws a NullPointerException naming the missing id.
 */
package com.telravia.mobile.features.analytics.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * View binding of fragment_period_item.xml.
 */
public final class FragmentPeriodItemBinding implements ViewBinding {

    public final LinearLayout rootView;
    /**
     * Set only by bind after a successful lookup, so it is non-null in any binding that bind
     * returns.
     */
    public final RecyclerView rvAnalyticsType;

    public FragmentPeriodItemBinding(LinearLayout rootView, RecyclerView rvAnalyticsType) {
        this.rootView = rootView;
        this.rvAnalyticsType = rvAnalyticsType;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPeriodItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPeriodItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentPeriodItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent and false gives the root layout params for that parent without
        // adding it. The add happens below, only when attachToParent is true, and then a null
        // parent throws on addView.
        View root = inflater.inflate(R.layout.fragment_period_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPeriodItemBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        id = R.id.rvAnalyticsType;
        RecyclerView rvAnalyticsType = ViewBindings.findChildViewById(rootView, id);
        if (rvAnalyticsType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast throws a ClassCastException if the given root is not a LinearLayout, even when
        // the RecyclerView was found.
        return new FragmentPeriodItemBinding((LinearLayout) rootView, rvAnalyticsType);
    }
}
