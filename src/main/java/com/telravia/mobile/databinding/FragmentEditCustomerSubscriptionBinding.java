/*
 * Binds the subscription list layout: the inflate overloads build the tree from
 * R.layout.fragment_edit_customer_subscription and pass its root to bind, which finds the single
 * RecyclerView and stores it beside the ConstraintLayout root. A missing list makes bind throw a
 * NullPointerException carrying the id's resource name.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * The subscriptions of a customer per channel (fragment_edit_customer_subscription).
 */
public final class FragmentEditCustomerSubscriptionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView rvCustomerSubscription;

    public FragmentEditCustomerSubscriptionBinding(ConstraintLayout rootView, RecyclerView rvCustomerSubscription) {
        this.rootView = rootView;
        this.rvCustomerSubscription = rvCustomerSubscription;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentEditCustomerSubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Shorthand for the three-argument form with attachToParent false; parent may be null here,
     * and when set it only supplies layout params.
     */
    public static FragmentEditCustomerSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentEditCustomerSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root, then attaches by hand;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_edit_customer_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentEditCustomerSubscriptionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rvCustomerSubscription;
            RecyclerView rvCustomerSubscription = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomerSubscription == null) {
                break missingId;
            }
            // The ConstraintLayout cast throws ClassCastException if bind is handed a root of
            // another type.
            return new FragmentEditCustomerSubscriptionBinding((ConstraintLayout) rootView, rvCustomerSubscription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
