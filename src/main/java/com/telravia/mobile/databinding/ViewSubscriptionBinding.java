/*
 * Binds view_subscription, a ConstraintLayout row with a status image and a name text. It offers
 * three inflate overloads that all funnel into the three-argument one and then into bind. bind
 * returns an instance only when both child views exist, and otherwise throws naming the absent id.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * One subscription of a customer with its subscribed/unsubscribed mark (view_subscription).
 */
public final class ViewSubscriptionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivSubscriptionStatus;
    public final TextView tvSubscriptionName;

    public ViewSubscriptionBinding(ConstraintLayout rootView, ImageView ivSubscriptionStatus, TextView tvSubscriptionName) {
        this.rootView = rootView;
        this.ivSubscriptionStatus = ivSubscriptionStatus;
        this.tvSubscriptionName = tvSubscriptionName;
    }

    /**
     * Declared to return View although the field is a ConstraintLayout; callers that need
     * ConstraintLayout methods should use rootView directly.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewSubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses parent only for the root's LayoutParams and never attaches it, the same as passing
     * attachToParent false.
     */
    public static ViewSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ViewSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static ViewSubscriptionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivSubscriptionStatus;
            ImageView ivSubscriptionStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivSubscriptionStatus == null) {
                break missingId;
            }
            id = R.id.tvSubscriptionName;
            TextView tvSubscriptionName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionName == null) {
                break missingId;
            }
            // The root cast throws ClassCastException for a root that is not a ConstraintLayout,
            // after both children were already found.
            return new ViewSubscriptionBinding((ConstraintLayout) rootView, ivSubscriptionStatus, tvSubscriptionName);
        }
        // The name is in full form, e.g. com.telravia.mobile:id/ivSubscriptionStatus when the
        // status image is absent, since that image is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
