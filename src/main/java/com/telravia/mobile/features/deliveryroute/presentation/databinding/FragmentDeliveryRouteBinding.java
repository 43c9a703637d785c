/*
 * Holds typed references to the root LinearLayout and eight views of fragment_delivery_route:
 * three custom layout views, a swipe-refresh container, a RecyclerView, a progress indicator view
 * and two buttons. inflate creates the tree and hands it to bind. bind looks up each child by id,
 * stops at the first one missing, and otherwise builds the instance through the private
 * constructor. There is no one-argument inflate, so callers always pass a parent and an attach
 * flag.
 */
package com.telravia.mobile.features.deliveryroute.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/**
 * Binding for fragment_delivery_route: the route's filter fields, its orders and the route buttons.
 */
public final class FragmentDeliveryRouteBinding implements ViewBinding {
    /**
     * Public and final like the child fields; getRoot returns this same object.
     */
    public final LinearLayout rootView;
    public final TelraviaInputLayout silDeliveryDate;
    public final TelraviaInputLayout silCourierOrManager;
    public final TelraviaInputLayout silDeliveryTime;
    /**
     * The refresh layout and the list are each looked up from rootView; findChildViewById searches
     * the whole subtree below the root, so how they are nested does not change binding.
     */
    public final SwipeRefreshLayout srlDeliveryOrders;
    public final RecyclerView rvDeliveryOrders;
    public final ProgressIndicatorsView vDeliveryProgressIndicators;
    public final MaterialButton btnBuildRoute;
    public final MaterialButton btnOpenNavigator;

    /**
     * Private, so instances come only from bind after all eight lookups succeeded, and no field is
     * ever null.
     */
    private FragmentDeliveryRouteBinding(LinearLayout rootView, TelraviaInputLayout silDeliveryDate, TelraviaInputLayout silCourierOrManager, TelraviaInputLayout silDeliveryTime, SwipeRefreshLayout srlDeliveryOrders, RecyclerView rvDeliveryOrders, ProgressIndicatorsView vDeliveryProgressIndicators, MaterialButton btnBuildRoute, MaterialButton btnOpenNavigator) {
        this.rootView = rootView;
        this.silDeliveryDate = silDeliveryDate;
        this.silCourierOrManager = silCourierOrManager;
        this.silDeliveryTime = silDeliveryTime;
        this.srlDeliveryOrders = srlDeliveryOrders;
        this.rvDeliveryOrders = rvDeliveryOrders;
        this.vDeliveryProgressIndicators = vDeliveryProgressIndicators;
        this.btnBuildRoute = btnBuildRoute;
        this.btnOpenNavigator = btnOpenNavigator;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDeliveryRouteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot even when attaching, so inflate returns the layout's own
        // root rather than parent, while parent still supplies layout params. attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_delivery_route, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static FragmentDeliveryRouteBinding bind(View rootView) {
        int id;
        // Every step writes id before searching, so a break leaves id naming the view just missed.
        // For example, if srlDeliveryOrders is absent, the three layouts before it were found,
        // nothing after it is searched, and the message names srlDeliveryOrders.
        missingId: {
            id = R.id.silDeliveryDate;
            TelraviaInputLayout silDeliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (silDeliveryDate == null) {
                break missingId;
            }
            id = R.id.silCourierOrManager;
            TelraviaInputLayout silCourierOrManager = ViewBindings.findChildViewById(rootView, id);
            if (silCourierOrManager == null) {
                break missingId;
            }
            id = R.id.silDeliveryTime;
            TelraviaInputLayout silDeliveryTime = ViewBindings.findChildViewById(rootView, id);
            if (silDeliveryTime == null) {
                break missingId;
            }
            id = R.id.srlDeliveryOrders;
            SwipeRefreshLayout srlDeliveryOrders = ViewBindings.findChildViewById(rootView, id);
            if (srlDeliveryOrders == null) {
                break missingId;
            }
            id = R.id.rvDeliveryOrders;
            RecyclerView rvDeliveryOrders = ViewBindings.findChildViewById(rootView, id);
            if (rvDeliveryOrders == null) {
                break missingId;
            }
            id = R.id.vDeliveryProgressIndicators;
            ProgressIndicatorsView vDeliveryProgressIndicators = ViewBindings.findChildViewById(rootView, id);
            if (vDeliveryProgressIndicators == null) {
                break missingId;
            }
            id = R.id.btnBuildRoute;
            MaterialButton btnBuildRoute = ViewBindings.findChildViewById(rootView, id);
            if (btnBuildRoute == null) {
                break missingId;
            }
            id = R.id.btnOpenNavigator;
            MaterialButton btnOpenNavigator = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenNavigator == null) {
                break missingId;
            }
            // The root is cast, not looked up, so a layout whose top element is not a LinearLayout
            // fails here with ClassCastException after all children were found.
            return new FragmentDeliveryRouteBinding((LinearLayout) rootView, silDeliveryDate, silCourierOrManager, silDeliveryTime, srlDeliveryOrders, rvDeliveryOrders, vDeliveryProgressIndicators, btnBuildRoute, btnOpenNavigator);
        }
        // Reached only through a break; resolves the int id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
