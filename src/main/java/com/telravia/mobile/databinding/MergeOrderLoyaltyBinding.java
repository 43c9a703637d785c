/*
 * Wraps the single expansion panel of the order loyalty section once its merge layout has been
 * placed into a parent view group. inflate adds the views to the parent and hands that same parent
 * to bind, so the binding's root is the caller's view group rather than a view of its own. bind
 * can also be called directly on a parent that already holds the views.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.telravia.mobile.R;

/**
 * Binding for merge_order_loyalty, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root.
 */
public final class MergeOrderLoyaltyBinding implements ViewBinding {
    public final View rootView;
    public final ExpansionLayout expOrderLoyalty;

    private MergeOrderLoyaltyBinding(View rootView, ExpansionLayout expOrderLoyalty) {
        this.rootView = rootView;
        this.expOrderLoyalty = expOrderLoyalty;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static MergeOrderLoyaltyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent whenever parent is non-null,
        // which a merge layout needs because it has no root element of its own.
        inflater.inflate(R.layout.merge_order_loyalty, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeOrderLoyaltyBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.expOrderLoyalty;
            ExpansionLayout expOrderLoyalty = ViewBindings.findChildViewById(rootView, id);
            if (expOrderLoyalty == null) {
                break missingId;
            }
            return new MergeOrderLoyaltyBinding(rootView, expOrderLoyalty);
        }
        // Reached only through the break above, so id still holds the id that was not found, and
        // the message names it by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
