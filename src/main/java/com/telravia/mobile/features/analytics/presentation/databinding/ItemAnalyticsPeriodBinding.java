/*
 * Binds the item_analytics_period layout: a ConstraintLayout root with a radio button and two text
 * views. The inflate overloads funnel into the three-argument one, which inflates, attaches to the
 * parent only on request and calls bind. bind looks each child up by id in a fixed order and
 * throws at the first one missing.
 */
package com.telravia.mobile.features.analytics.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * View binding of item_analytics_period.xml.
 */
public final class ItemAnalyticsPeriodBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final AppCompatRadioButton rbPeriodItem;
    public final AppCompatTextView tvPrimary;
    public final AppCompatTextView tvSecondary;

    public ItemAnalyticsPeriodBinding(ConstraintLayout rootView, AppCompatRadioButton rbPeriodItem, AppCompatTextView tvPrimary, AppCompatTextView tvSecondary) {
        this.rootView = rootView;
        this.rbPeriodItem = rbPeriodItem;
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAnalyticsPeriodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAnalyticsPeriodBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemAnalyticsPeriodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root that parent's layout params without adding it.
        // The addView below does the attaching, so attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_analytics_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAnalyticsPeriodBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        id = R.id.rbPeriodItem;
        // The lookup runs through the root's children, so the root itself is never matched against
        // the id.
        AppCompatRadioButton rbPeriodItem = ViewBindings.findChildViewById(rootView, id);
        if (rbPeriodItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Example: if rbPeriodItem is found but tvPrimary is not, id holds R.id.tvPrimary when the
        // exception is built. The message names tvPrimary, and tvSecondary is never looked up.
        id = R.id.tvPrimary;
        AppCompatTextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
        if (tvPrimary == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSecondary;
        AppCompatTextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
        if (tvSecondary == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // A root that is not a ConstraintLayout fails here with a ClassCastException, after all
        // three views were found.
        return new ItemAnalyticsPeriodBinding((ConstraintLayout) rootView, rbPeriodItem, tvPrimary, tvSecondary);
    }
}
