/*
 * inflate creates the order products layout, which has a RelativeLayout root, and bind finds the
 * bottom loader, the list and three include roots before wrapping each include in its own binding.
 * The empty, loading and retry bindings are created only in the constructor call, after all five
 * IDs are found, so a missing outer view is reported before any failure inside an include.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import android.widget.ProgressBar;
import com.telravia.mobile.presentation.app.recyclerview.adapter.RecyclerViewWithOffset;

/**
 * Binding for fragment_order_products: the order's product list, the loader at its bottom and the
 * included empty, loading and retry views.
 */
public final class FragmentOrderProductsBinding implements ViewBinding {
    /**
     * A RelativeLayout rather than the LinearLayout the neighbouring order bindings use; bind
     * casts the root to it.
     */
    public final RelativeLayout rootView;
    public final ProgressBar bottomLoader;
    /**
     * A project RecyclerView subclass. The generic lookup fails with ClassCastException if the
     * view under rv_order_products is of another class.
     */
    public final RecyclerViewWithOffset rvOrderProducts;
    public final ViewEmptyBinding vOrderProductsEmpty;
    public final ItemLoadingBinding vOrderProductsProgress;
    public final ViewRetryBinding vOrderProductsRetry;

    public FragmentOrderProductsBinding(RelativeLayout rootView, ProgressBar bottomLoader, RecyclerViewWithOffset rvOrderProducts, ViewEmptyBinding vOrderProductsEmpty, ItemLoadingBinding vOrderProductsProgress, ViewRetryBinding vOrderProductsRetry) {
        this.rootView = rootView;
        this.bottomLoader = bottomLoader;
        this.rvOrderProducts = rvOrderProducts;
        this.vOrderProductsEmpty = vOrderProductsEmpty;
        this.vOrderProductsProgress = vOrderProductsProgress;
        this.vOrderProductsRetry = vOrderProductsRetry;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only this three-argument form is offered here; for a detached root, pass null and false.
     * With attachToParent true, parent must be non-null or addView throws NullPointerException.
     */
    public static FragmentOrderProductsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static FragmentOrderProductsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_loader;
            // No cast is written because the generic return type makes the compiler insert the
            // ProgressBar check at the assignment.
            ProgressBar bottomLoader = ViewBindings.findChildViewById(rootView, id);
            if (bottomLoader == null) {
                break missingId;
            }
            id = R.id.rv_order_products;
            RecyclerViewWithOffset rvOrderProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvOrderProducts == null) {
                break missingId;
            }
            id = R.id.v_order_products_empty;
            // Kept as View until construction; the three include roots are wrapped only after
            // every lookup below has succeeded.
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.v_order_products_progress;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            id = R.id.v_order_products_retry;
            View retryView = ViewBindings.findChildViewById(rootView, id);
            if (retryView == null) {
                break missingId;
            }
            // The nested bind calls run in argument order, empty, then loading, then retry. An
            // exception from any of them escapes as is, without the missing-ID message built
            // below.
            return new FragmentOrderProductsBinding((RelativeLayout) rootView, bottomLoader, rvOrderProducts,
                    ViewEmptyBinding.bind(emptyView), ItemLoadingBinding.bind(progressView), ViewRetryBinding.bind(retryView));
        }
        // Here id holds whichever of the five IDs failed first, e.g.
        // R.id.v_order_products_progress when the loader, list and empty view were found but not
        // the progress include.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
