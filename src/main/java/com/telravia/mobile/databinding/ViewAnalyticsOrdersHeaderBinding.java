/*
 * Binds a header layout rooted in a LinearLayout that holds three text views: container,
 * ivTagSmallStart and tvTagSmall. inflate always adds the inflated header to the given parent and
 * then binds the header itself, while bind alone wraps a root that was already inflated. A binding
 * exists only once all three views are found.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * Binding of view_analytics_orders_header: the header of the expired and unpaid orders cards, with
 * its label (ivTagSmallStart), order count (tvTagSmall) and total sum (container).
 */
public final class ViewAnalyticsOrdersHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView container;
    public final TextView ivTagSmallStart;
    public final TextView tvTagSmall;

    /**
     * Private, so instances come only through bind.
     */
    private ViewAnalyticsOrdersHeaderBinding(LinearLayout rootView, TextView container, TextView ivTagSmallStart, TextView tvTagSmall) {
        this.rootView = rootView;
        this.container = container;
        this.ivTagSmallStart = ivTagSmallStart;
        this.tvTagSmall = tvTagSmall;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the header and adds it to parent (the card's header container).
     */
    public static ViewAnalyticsOrdersHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The parent is passed so it can supply layout params, but attachToRoot is false. addView
        // then attaches the view, and bind gets the header rather than the parent.
        View root = inflater.inflate(R.layout.view_analytics_orders_header, parent, false);
        parent.addView(root);
        return bind(root);
    }

    public static ViewAnalyticsOrdersHeaderBinding bind(View rootView) {
        // Nested checks replace a labeled block: id is advanced before each lookup, so the throw
        // below names the first view that is missing.
        int id = R.id.container;
        TextView container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.ivTagSmallStart;
            TextView ivTagSmallStart = ViewBindings.findChildViewById(rootView, id);
            if (ivTagSmallStart != null) {
                id = R.id.tvTagSmall;
                TextView tvTagSmall = ViewBindings.findChildViewById(rootView, id);
                if (tvTagSmall != null) {
                    // The cast requires the root to be a LinearLayout; any other root throws
                    // ClassCastException.
                    return new ViewAnalyticsOrdersHeaderBinding((LinearLayout) rootView, container, ivTagSmallStart, tvTagSmall);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
