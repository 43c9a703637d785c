/*
 * Binds a row layout holding a horizontal bar chart, a description and a total; inflate inflates
 * without attaching and fails with the id of the first missing view.
 */
package com.telravia.mobile.features.analytics.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.main.analytics.view.HorizontalBarChartView;

public final class ItemAnalyticsBarBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final HorizontalBarChartView hbcvBar;
    public final TextView tvDescription;
    public final AppCompatTextView tvTotal;

    public ItemAnalyticsBarBinding(ConstraintLayout rootView, HorizontalBarChartView hbcvBar, TextView tvDescription, AppCompatTextView tvTotal) {
        this.rootView = rootView;
        this.hbcvBar = hbcvBar;
        this.tvDescription = tvDescription;
        this.tvTotal = tvTotal;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Never adds the view to parent, so the caller attaches it; parent is not dereferenced here,
     * only handed to the inflater for layout params.
     */
    public static ItemAnalyticsBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_analytics_bar, parent, false);
        // i is set before each lookup; for example, if tvTotal is missing, i is R.id.tvTotal when
        // the checks fall through to the throw.
        int i = R.id.hbcvBar;
        HorizontalBarChartView hbcvBar = (HorizontalBarChartView) ViewBindings.findChildViewById(view, R.id.hbcvBar);
        if (hbcvBar != null) {
            i = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
            if (tvDescription != null) {
                i = R.id.tvTotal;
                AppCompatTextView tvTotal = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTotal);
                if (tvTotal != null) {
                    // The root is cast last, so a root other than ConstraintLayout fails with
                    // ClassCastException only after all three views were found.
                    return new ItemAnalyticsBarBinding((ConstraintLayout) view, hbcvBar, tvDescription, tvTotal);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
