/*
 * Binds the fragment_tickets layout: two RecyclerViews and two SwipeRefreshLayouts under a
 * FrameLayout root. inflate creates the views and bind looks up all four ids, casting each one and
 * throwing on the first that is absent.
 */
package com.telravia.mobile.features.tickets.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * The support tickets: the list and the search results.
 */
public final class FragmentTicketsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView rvTicketsSearchedTickets;
    public final RecyclerView rvTicketsTickets;
    public final SwipeRefreshLayout srlTicketsSearchedTickets;
    public final SwipeRefreshLayout srlTicketsTickets;

    /**
     * Field order is both lists first, then both refresh layouts, and bind passes them in that
     * same order.
     */
    public FragmentTicketsBinding(FrameLayout rootView, RecyclerView rvTicketsSearchedTickets, RecyclerView rvTicketsTickets, SwipeRefreshLayout srlTicketsSearchedTickets, SwipeRefreshLayout srlTicketsTickets) {
        this.rootView = rootView;
        this.rvTicketsSearchedTickets = rvTicketsSearchedTickets;
        this.rvTicketsTickets = rvTicketsTickets;
        this.srlTicketsSearchedTickets = srlTicketsSearchedTickets;
        this.srlTicketsTickets = srlTicketsTickets;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketsBinding inflate(LayoutInflater inflater) {
        // No parent means no LayoutParams from a container and no attaching; the root is returned
        // on its own.
        return inflate(inflater, null, false);
    }

    public static FragmentTicketsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done with addView rather than by the inflater, so bind always receives the
        // FrameLayout root.
        View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentTicketsBinding bind(View rootView) {
        int id;
        missingId: {
            // Both lists are checked before either refresh layout, so when a list and a refresh
            // layout are both missing, the message names the list.
            id = R.id.rvTicketsSearchedTickets;
            RecyclerView rvTicketsSearchedTickets = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTicketsSearchedTickets == null) {
                break missingId;
            }

            id = R.id.rvTicketsTickets;
            RecyclerView rvTicketsTickets = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTicketsTickets == null) {
                break missingId;
            }

            id = R.id.srlTicketsSearchedTickets;
            SwipeRefreshLayout srlTicketsSearchedTickets = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srlTicketsSearchedTickets == null) {
                break missingId;
            }

            id = R.id.srlTicketsTickets;
            SwipeRefreshLayout srlTicketsTickets = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srlTicketsTickets == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException after all
            // four lookups succeeded.
            return new FragmentTicketsBinding((FrameLayout) rootView, rvTicketsSearchedTickets, rvTicketsTickets, srlTicketsSearchedTickets, srlTicketsTickets);
        }
        // id still holds whichever of the four lookups failed, and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
