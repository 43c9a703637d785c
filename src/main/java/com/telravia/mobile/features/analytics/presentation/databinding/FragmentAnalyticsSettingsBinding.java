/*
 * Binds fragment_analytics_settings, whose LinearLayout root holds one RecyclerView. The inflate
 * overloads funnel into the three-argument form, which inflates without attaching, optionally adds
 * the root to parent and passes it to bind. Bind finds the RecyclerView by id among the root's
 * descendants and stores both views in the binding's public final fields.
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
 * View binding of fragment_analytics_settings.xml.
 */
public final class FragmentAnalyticsSettingsBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final RecyclerView rvAnalyticWidgets;

    public FragmentAnalyticsSettingsBinding(LinearLayout rootView, RecyclerView rvAnalyticWidgets) {
        this.rootView = rootView;
        this.rvAnalyticWidgets = rvAnalyticWidgets;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAnalyticsSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAnalyticsSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * parent may be null only while attachToParent is false; otherwise addView on it throws
     * NullPointerException.
     */
    public static FragmentAnalyticsSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_analytics_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAnalyticsSettingsBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        id = R.id.rvAnalyticWidgets;
        // If the RecyclerView is absent, bind throws NullPointerException naming its resource
        // rather than returning a binding with a null field.
        RecyclerView rvAnalyticWidgets = ViewBindings.findChildViewById(rootView, id);
        if (rvAnalyticWidgets == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // ClassCastException results if the root is not a LinearLayout.
        return new FragmentAnalyticsSettingsBinding((LinearLayout) rootView, rvAnalyticWidgets);
    }
}
