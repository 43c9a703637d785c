/*
 * Binds fragment_orders: an included app bar layout, a ConstraintLayout, two RecyclerViews, a
 * SwipeRefreshLayout and a ProgressIndicatorsView under a LinearLayout root. The inflate overloads
 * pass the inflated root to bind. bind resolves each child by ID in a fixed order, wraps the app
 * bar in its own ViewListAppBarBinding and throws NullPointerException naming the first ID not
 * found. The constructor sets the resulting final fields once.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;

public final class FragmentOrdersBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Binding of the included app bar layout, not a view; its children are reached through it.
     */
    public final ViewListAppBarBinding appBarLayout;
    public final ConstraintLayout clRoot;
    public final RecyclerView rvChats;
    public final RecyclerView rvSearch;
    public final SwipeRefreshLayout srlOrders;
    public final ProgressIndicatorsView vProgressIndicators;

    public FragmentOrdersBinding(LinearLayout rootView, ViewListAppBarBinding appBarLayout, ConstraintLayout clRoot, RecyclerView rvChats, RecyclerView rvSearch, SwipeRefreshLayout srlOrders, ProgressIndicatorsView vProgressIndicators) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.clRoot = clRoot;
        this.rvChats = rvChats;
        this.rvSearch = rvSearch;
        this.srlOrders = srlOrders;
        this.vProgressIndicators = vProgressIndicators;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent: the root is neither attached nor given LayoutParams from a
     * container.
     */
    public static FragmentOrdersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With a parent and false, the inflater returns the layout root rather than the parent and
        // only sizes it for that parent; addView then attaches it on request, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentOrdersBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.appBarLayout;
            View appBarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayoutView == null) {
                break missingId;
            }
            // The app bar binding is built as soon as its view is found, so anything
            // ViewListAppBarBinding.bind throws surfaces before clRoot and the later IDs are
            // checked.
            ViewListAppBarBinding appBarLayout = ViewListAppBarBinding.bind(appBarLayoutView);

            id = R.id.clRoot;
            // The explicit casts repeat what the generic return type already gives; a view of
            // another class under this ID fails with ClassCastException.
            ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }

            id = R.id.rv_chats;
            RecyclerView rvChats = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvChats == null) {
                break missingId;
            }

            id = R.id.rv_search;
            RecyclerView rvSearch = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSearch == null) {
                break missingId;
            }

            id = R.id.srlOrders;
            SwipeRefreshLayout srlOrders = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srlOrders == null) {
                break missingId;
            }

            id = R.id.vProgressIndicators;
            ProgressIndicatorsView vProgressIndicators = (ProgressIndicatorsView) ViewBindings.findChildViewById(rootView, id);
            if (vProgressIndicators == null) {
                break missingId;
            }

            return new FragmentOrdersBinding((LinearLayout) rootView, appBarLayout, clRoot, rvChats, rvSearch, srlOrders, vProgressIndicators);
        }
        // For example, if rv_search is absent, the break leaves id at R.id.rv_search and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
