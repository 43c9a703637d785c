/*
 * Wraps fragment_help_delivery_route with typed references to its root LinearLayout, a TextView
 * and a StatusView. inflate creates the tree and passes it to bind, which finds both children by
 * id and throws an exception naming the first one missing. The one-argument inflate forwards to
 * the three-argument form with no parent.
 */
package com.telravia.mobile.features.deliveryroute.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.status.StatusView;

public final class FragmentHelpDeliveryRouteBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnHelpContinue;
    public final StatusView svAdviceNavigator;

    /**
     * Public, so code can build an instance from views it already holds; only bind checks that
     * none of them is null.
     */
    public FragmentHelpDeliveryRouteBinding(LinearLayout rootView, TextView btnHelpContinue, StatusView svAdviceNavigator) {
        this.rootView = rootView;
        this.btnHelpContinue = btnHelpContinue;
        this.svAdviceNavigator = svAdviceNavigator;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHelpDeliveryRouteBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes are not applied until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static FragmentHelpDeliveryRouteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is the layout root that
        // bind needs; the add happens below.
        View root = inflater.inflate(R.layout.fragment_help_delivery_route, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentHelpDeliveryRouteBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnHelpContinue;
            // Throws ClassCastException if the view with this id is not a TextView; the same
            // applies to the StatusView cast below.
            TextView btnHelpContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnHelpContinue == null) {
                break missingId;
            }

            id = R.id.svAdviceNavigator;
            StatusView svAdviceNavigator = (StatusView) ViewBindings.findChildViewById(rootView, id);
            if (svAdviceNavigator == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws after both children were found.
            return new FragmentHelpDeliveryRouteBinding((LinearLayout) rootView, btnHelpContinue, svAdviceNavigator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
