/*
 * Binds fragment_offers, a list inside the app's themed swipe-refresh layout, under a LinearLayout
 * root. The inflate overloads inflate unattached and call bind. bind checks both views in order
 * and throws naming the first one missing.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ThemedSwipeRefreshLayout;

/**
 * Immutable after construction and tied to the single tree passed to bind.
 */
public final class FragmentOffersBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Found by id and cast to RecyclerView in bind; a different class under this id throws
     * ClassCastException.
     */
    public final RecyclerView rvOffers;
    public final ThemedSwipeRefreshLayout srlOffers;

    public FragmentOffersBinding(LinearLayout rootView, RecyclerView rvOffers, ThemedSwipeRefreshLayout srlOffers) {
        this.rootView = rootView;
        this.rvOffers = rvOffers;
        this.srlOffers = srlOffers;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOffersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null, since addView is called on it directly.
     */
    public static FragmentOffersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes the returned view the layout root rather than parent; parent
        // still provides layout params.
        View root = inflater.inflate(R.layout.fragment_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentOffersBinding bind(View rootView) {
        // Set before each lookup so the code after the block knows which view broke out.
        int id;
        missingId: {
            id = R.id.rvOffers;
            RecyclerView rvOffers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvOffers == null) {
                break missingId;
            }

            id = R.id.srlOffers;
            ThemedSwipeRefreshLayout srlOffers = (ThemedSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srlOffers == null) {
                break missingId;
            }

            // Reached only when both lookups found their view. The root cast fails if the layout's
            // root is not a LinearLayout.
            return new FragmentOffersBinding((LinearLayout) rootView, rvOffers, srlOffers);
        }
        // The full resource name of the missing id goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
