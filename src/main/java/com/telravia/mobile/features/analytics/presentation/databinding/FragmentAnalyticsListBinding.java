/*
 * Binds fragment_analytics_list: a LinearLayout root holding another LinearLayout, a RecyclerView
 * and a TextView. Every inflate overload ends in the three-argument inflate, which inflates the
 * layout unattached, adds it to parent on request and calls bind. Bind finds each child by id
 * under the root and builds the binding, whose public final fields give callers direct access to
 * those views.
 */
package com.telravia.mobile.features.analytics.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * View binding of fragment_analytics_list.xml.
 */
public final class FragmentAnalyticsListBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final LinearLayout llEmptyView;
    public final RecyclerView rvAnalyticWidgets;
    public final TextView tvAddWidget;

    /**
     * Takes the views as given without checking them; bind is the path that checks each one for
     * null first.
     */
    public FragmentAnalyticsListBinding(LinearLayout rootView, LinearLayout llEmptyView, RecyclerView rvAnalyticWidgets, TextView tvAddWidget) {
        this.rootView = rootView;
        this.llEmptyView = llEmptyView;
        this.rvAnalyticWidgets = rvAnalyticWidgets;
        this.tvAddWidget = tvAddWidget;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAnalyticsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAnalyticsListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * With attachToParent true, parent must be non-null, or addView throws NullPointerException;
     * the one- and two-argument forms never attach.
     */
    public static FragmentAnalyticsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_analytics_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAnalyticsListBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        // The views are looked up in this order, and the first one missing ends bind with its
        // resource name in the message, so the later ones go unchecked.
        id = R.id.llEmptyView;
        LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
        if (llEmptyView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rvAnalyticWidgets;
        RecyclerView rvAnalyticWidgets = ViewBindings.findChildViewById(rootView, id);
        if (rvAnalyticWidgets == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAddWidget;
        TextView tvAddWidget = ViewBindings.findChildViewById(rootView, id);
        if (tvAddWidget == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // rootView must itself be a LinearLayout for this cast to succeed.
        return new FragmentAnalyticsListBinding((LinearLayout) rootView, llEmptyView, rvAnalyticWidgets, tvAddWidget);
    }
}
