/*
 * Binds a legend row made of a checkbox include and a description text, inflating without
 * attaching and naming the first missing view in a NullPointerException.
 */
package com.telravia.mobile.features.analytics.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;
import com.telravia.mobile.databinding.IncludeStatusLayoutBinding;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaCheckbox;

public final class ItemAnalyticsLegendItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    /**
     * Wraps the include root only; none of the include's own children are checked during inflate.
     */
    public final IncludeStatusLayoutBinding legendCheck;
    public final TextView legendDescription;

    public ItemAnalyticsLegendItemBinding(ConstraintLayout rootView, IncludeStatusLayoutBinding legendCheck, TextView legendDescription) {
        this.rootView = rootView;
        this.legendCheck = legendCheck;
        this.legendDescription = legendDescription;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemAnalyticsLegendItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_analytics_legend_item, parent, false);
        int i = R.id.legendCheck;
        View legendCheck = ViewBindings.findChildViewById(view, R.id.legendCheck);
        if (legendCheck != null) {
            // The include's root must be a TelraviaCheckbox, otherwise this cast throws.
            IncludeStatusLayoutBinding legendCheck2 = new IncludeStatusLayoutBinding((TelraviaCheckbox) legendCheck, 1);
            // i is still R.id.legendCheck during this lookup; it is switched on the failure path
            // below.
            TextView legendDescription = (TextView) ViewBindings.findChildViewById(view, R.id.legendDescription);
            if (legendDescription != null) {
                // The root is cast to ConstraintLayout only once both views were found.
                return new ItemAnalyticsLegendItemBinding((ConstraintLayout) view, legendCheck2, legendDescription);
            }
            // Without this, a missing description would be reported as legendCheck.
            i = R.id.legendDescription;
        }
        // Reached with i pointing at legendCheck when the include is absent, or at
        // legendDescription when the text is.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
