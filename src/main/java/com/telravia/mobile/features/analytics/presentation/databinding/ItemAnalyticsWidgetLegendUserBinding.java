/*
 * Binds a user legend row with a checkbox include, an avatar, a title and a value text. inflate
 * inflates without attaching, wraps the checkbox include in its own binding, then checks the
 * remaining views in order and throws a NullPointerException naming the first one missing.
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
import com.telravia.mobile.presentation.app.view.image.AvatarImageView;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaCheckbox;

public final class ItemAnalyticsWidgetLegendUserBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    /**
     * Binding over the include's TelraviaCheckbox root; the include's children are not checked
     * here.
     */
    public final IncludeStatusLayoutBinding cbSelected;
    /**
     * The lookup casts to AvatarImageView, so a view of another type at this id throws
     * ClassCastException.
     */
    public final AvatarImageView customerAvatarStatistic;
    public final TextView tvStatisticTitle;
    public final TextView tvStatisticValue;

    public ItemAnalyticsWidgetLegendUserBinding(ConstraintLayout rootView, IncludeStatusLayoutBinding cbSelected, AvatarImageView customerAvatarStatistic, TextView tvStatisticTitle, TextView tvStatisticValue) {
        this.rootView = rootView;
        this.cbSelected = cbSelected;
        this.customerAvatarStatistic = customerAvatarStatistic;
        this.tvStatisticTitle = tvStatisticTitle;
        this.tvStatisticValue = tvStatisticValue;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * parent is passed to the inflater only; the caller must add the returned root.
     */
    public static ItemAnalyticsWidgetLegendUserBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_analytics_widget_legend_user, parent, false);
        // i follows the lookups, set before each one after the first, so the throw names the
        // failing id.
        int i = R.id.cbSelected;
        View cbSelected = ViewBindings.findChildViewById(view, R.id.cbSelected);
        if (cbSelected != null) {
            // The cbSelected include must have a TelraviaCheckbox as its root, or this cast throws
            // before the remaining views are checked.
            IncludeStatusLayoutBinding cbSelected2 = new IncludeStatusLayoutBinding((TelraviaCheckbox) cbSelected, 1);
            // Example: if this avatar is absent, i is R.id.customerAvatarStatistic and control
            // falls through both remaining ifs to the throw.
            i = R.id.customerAvatarStatistic;
            AvatarImageView customerAvatarStatistic = (AvatarImageView) ViewBindings.findChildViewById(view, R.id.customerAvatarStatistic);
            if (customerAvatarStatistic != null) {
                i = R.id.tvStatisticTitle;
                TextView tvStatisticTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatisticTitle);
                if (tvStatisticTitle != null) {
                    i = R.id.tvStatisticValue;
                    TextView tvStatisticValue = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatisticValue);
                    if (tvStatisticValue != null) {
                        // The row root is cast to ConstraintLayout only here, after all four views
                        // were found.
                        return new ItemAnalyticsWidgetLegendUserBinding((ConstraintLayout) view, cbSelected2, customerAvatarStatistic, tvStatisticTitle, tvStatisticValue);
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form of i, ending in id/tvStatisticValue
        // when that view is the missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
