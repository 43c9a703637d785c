/*
 * Gives typed access to the views of the products screen layout: a sorting button and label, a
 * horizontal progress bar, two offset-aware lists, a swipe-refresh container and three
 * sub-bindings for the empty, loading and retry states. Either inflate overload builds the layout
 * and passes its root to bind. bind finds each view by id and then calls the full constructor. The
 * marker constructor builds an instance directly with no removeObserver view. Every field is final
 * and is set once, so an instance describes one inflated view tree for as long as it exists.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.recyclerview.adapter.RecyclerViewWithOffset;
import com.telravia.mobile.presentation.app.view.ThemedSwipeRefreshLayout;

public final class FragmentProductsBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final Button bttnSorting;
    public final ProgressBar pbProductsProgressHorizontal;
    /**
     * bind fails unless this view is present, but an instance built through the marker constructor
     * holds null here, so code that reads it must allow for null.
     */
    public final View removeObserver;
    public final RecyclerViewWithOffset rvProducts;
    public final RecyclerViewWithOffset rvProductsGroups;
    public final ThemedSwipeRefreshLayout srlProducts;
    public final TextView tvSorting;
    /**
     * These three fields wrap included layouts rather than single views; the views inside them are
     * reached through the nested binding objects.
     */
    public final ViewEmptyBinding vProductsEmpty;
    public final ItemLoadingBinding vProductsProgress;
    public final ViewRetryBinding vProductsRetry;

    /**
     * Stores the references as given, with no checks; bind calls it only after every lookup has
     * succeeded, so a binding from bind has no null fields.
     */
    public FragmentProductsBinding(ViewGroup rootView, Button bttnSorting, ProgressBar pbProductsProgressHorizontal, View removeObserver, RecyclerViewWithOffset rvProducts, RecyclerViewWithOffset rvProductsGroups, ThemedSwipeRefreshLayout srlProducts, TextView tvSorting, ViewEmptyBinding vProductsEmpty, ItemLoadingBinding vProductsProgress, ViewRetryBinding vProductsRetry) {
        this.rootView = rootView;
        this.bttnSorting = bttnSorting;
        this.pbProductsProgressHorizontal = pbProductsProgressHorizontal;
        this.removeObserver = removeObserver;
        this.rvProducts = rvProducts;
        this.rvProductsGroups = rvProductsGroups;
        this.srlProducts = srlProducts;
        this.tvSorting = tvSorting;
        this.vProductsEmpty = vProductsEmpty;
        this.vProductsProgress = vProductsProgress;
        this.vProductsRetry = vProductsRetry;
    }

    /**
     * The products screen's form: its root is the screen's NestedCoordinatorLayout, and it has no
     * removeObserver view; [marker] only tells this form apart.
     */
    public FragmentProductsBinding(ViewGroup rootView, Button bttnSorting, ProgressBar pbProductsProgressHorizontal, RecyclerViewWithOffset rvProducts, RecyclerViewWithOffset rvProductsGroups, ThemedSwipeRefreshLayout srlProducts, TextView tvSorting, ViewEmptyBinding vProductsEmpty, ItemLoadingBinding vProductsProgress, ViewRetryBinding vProductsRetry, int marker) {
        // Passes null in the removeObserver position and never reads the int argument.
        this(rootView, bttnSorting, pbProductsProgressHorizontal, null, rvProducts, rvProductsGroups, srlProducts, tvSorting, vProductsEmpty, vProductsProgress, vProductsRetry);
    }

    @Override
    public ViewGroup getRoot() {
        // The return type narrows the interface's View to ViewGroup, so callers get the container
        // type without a cast.
        return rootView;
    }

    public static FragmentProductsBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's own
        // layout_* attributes are dropped.
        return inflate(inflater, null, false);
    }

    public static FragmentProductsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false. With true, LayoutInflater returns the parent
        // instead of the inflated root, and bind needs the root. The parent still supplies layout
        // params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_products, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentProductsBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Any break leaves this labeled block and goes straight to the throw after it; the only
        // normal exit is the return inside.
        missingId: {
            id = R.id.bttn_sorting;
            Button bttnSorting = (Button) ViewBindings.findChildViewById(rootView, id);
            if (bttnSorting == null) {
                break missingId;
            }

            id = R.id.pb_products_progress_horizontal;
            ProgressBar pbProductsProgressHorizontal = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbProductsProgressHorizontal == null) {
                break missingId;
            }

            id = R.id.removeObserver;
            // No cast is needed because the field is typed as a plain View, so any view class with
            // this id is accepted.
            View removeObserver = ViewBindings.findChildViewById(rootView, id);
            if (removeObserver == null) {
                break missingId;
            }

            id = R.id.rv_products;
            RecyclerViewWithOffset rvProducts = (RecyclerViewWithOffset) ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            id = R.id.rv_products_groups;
            RecyclerViewWithOffset rvProductsGroups = (RecyclerViewWithOffset) ViewBindings.findChildViewById(rootView, id);
            if (rvProductsGroups == null) {
                break missingId;
            }

            id = R.id.srl_products;
            ThemedSwipeRefreshLayout srlProducts = (ThemedSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srlProducts == null) {
                break missingId;
            }

            id = R.id.tv_sorting;
            TextView tvSorting = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSorting == null) {
                break missingId;
            }

            id = R.id.v_products_empty;
            // Only the included layout's root is checked here; its inner views are resolved by the
            // nested bind call, which can fail on its own.
            View vProductsEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (vProductsEmptyView == null) {
                break missingId;
            }
            ViewEmptyBinding vProductsEmpty = ViewEmptyBinding.bind(vProductsEmptyView);

            id = R.id.v_products_progress;
            View vProductsProgressView = ViewBindings.findChildViewById(rootView, id);
            if (vProductsProgressView == null) {
                break missingId;
            }
            ItemLoadingBinding vProductsProgress = ItemLoadingBinding.bind(vProductsProgressView);

            id = R.id.v_products_retry;
            View vProductsRetryView = ViewBindings.findChildViewById(rootView, id);
            if (vProductsRetryView == null) {
                break missingId;
            }
            ViewRetryBinding vProductsRetry = ViewRetryBinding.bind(vProductsRetryView);

            // Casting the root to ViewGroup throws ClassCastException if a caller passes a root of
            // any other view class.
            return new FragmentProductsBinding((ViewGroup) rootView, bttnSorting, pbProductsProgressHorizontal, removeObserver, rvProducts, rvProductsGroups, srlProducts, tvSorting, vProductsEmpty, vProductsProgress, vProductsRetry);
        }
        // getResourceName turns the int id back into its package:type/entry name, so a missing
        // tv_sorting gives a message ending in id/tv_sorting.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
