/*
 * Binds view_subscription_channel into typed fields: the ConstraintLayout root, a status image and
 * a name text. The field and id names match the subscription row binding, but the layout is a
 * different one. The three inflate overloads reduce to one call that inflates, optionally
 * attaches, and binds; bind succeeds only when both ids resolve.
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
 * A message channel of a customer with its subscription state (view_subscription_channel).
 */
public final class ViewSubscriptionChannelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Uses the id ivSubscriptionStatus, which view_subscription also uses. The lookup is scoped to
     * this root, so the two layouts do not interfere.
     */
    public final ImageView ivSubscriptionStatus;
    public final TextView tvSubscriptionName;

    public ViewSubscriptionChannelBinding(ConstraintLayout rootView, ImageView ivSubscriptionStatus, TextView tvSubscriptionName) {
        this.rootView = rootView;
        this.ivSubscriptionStatus = ivSubscriptionStatus;
        this.tvSubscriptionName = tvSubscriptionName;
    }

    /**
     * Returns the root typed as View; rootView keeps the ConstraintLayout type for callers that
     * need it.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewSubscriptionChannelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies LayoutParams only; the root is returned unattached.
     */
    public static ViewSubscriptionChannelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ViewSubscriptionChannelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_subscription_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static ViewSubscriptionChannelBinding bind(View rootView) {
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
            // Reached only after both lookups succeed; a root of any other class throws
            // ClassCastException at the cast.
            return new ViewSubscriptionChannelBinding((ConstraintLayout) rootView, ivSubscriptionStatus, tvSubscriptionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
