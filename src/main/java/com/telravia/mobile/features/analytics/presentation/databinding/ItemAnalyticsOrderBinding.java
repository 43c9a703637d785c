/*
 * Binds an order row of three text views, inflating the row without attaching it to parent and
 * throwing a NullPointerException that names the first missing view.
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

public final class ItemAnalyticsOrderBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView tvAnalyticsManager;
    public final TextView tvAnalyticsOrder;
    public final TextView tvAnalyticsTimeExpired;

    public ItemAnalyticsOrderBinding(ConstraintLayout rootView, TextView tvAnalyticsManager, TextView tvAnalyticsOrder, TextView tvAnalyticsTimeExpired) {
        this.rootView = rootView;
        this.tvAnalyticsManager = tvAnalyticsManager;
        this.tvAnalyticsOrder = tvAnalyticsOrder;
        this.tvAnalyticsTimeExpired = tvAnalyticsTimeExpired;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * parent is never dereferenced here; the returned root is left unattached for the caller to
     * add.
     */
    public static ItemAnalyticsOrderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_analytics_order, parent, false);
        // Lookups run in the order manager, order, time-expired, with i set just before each so
        // the throw names the one that failed.
        int i = R.id.tvAnalyticsManager;
        TextView tvAnalyticsManager = (TextView) ViewBindings.findChildViewById(view, R.id.tvAnalyticsManager);
        if (tvAnalyticsManager != null) {
            i = R.id.tvAnalyticsOrder;
            TextView tvAnalyticsOrder = (TextView) ViewBindings.findChildViewById(view, R.id.tvAnalyticsOrder);
            if (tvAnalyticsOrder != null) {
                i = R.id.tvAnalyticsTimeExpired;
                TextView tvAnalyticsTimeExpired = (TextView) ViewBindings.findChildViewById(view, R.id.tvAnalyticsTimeExpired);
                if (tvAnalyticsTimeExpired != null) {
                    // All three found: the root is cast to ConstraintLayout, throwing
                    // ClassCastException if the layout root is another type.
                    return new ItemAnalyticsOrderBinding((ConstraintLayout) view, tvAnalyticsManager, tvAnalyticsOrder, tvAnalyticsTimeExpired);
                }
            }
        }
        // Example: with tvAnalyticsOrder absent, i is R.id.tvAnalyticsOrder, the second test fails
        // and this message carries that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
