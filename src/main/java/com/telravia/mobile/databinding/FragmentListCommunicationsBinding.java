/*
 * Holds direct references to the views of the fragment_list_communications layout: the list, its
 * swipe-to-refresh wrapper, the spam notice and the progress indicators. Callers use these instead
 * of repeated lookups. Every inflate overload funnels into the three-argument one, which inflates
 * the layout and hands its root to bind. bind finds each required view and builds the instance, or
 * throws if one is absent. The fields are final and set once, so an instance stays tied to the
 * single view tree it was built from.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;
import com.telravia.mobile.presentation.app.view.status.StatusView;

/**
 * The list of an order's letters, SMS or template messages, with the spam notice (fragment_list_communications).
 */
public final class FragmentListCommunicationsBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot. bind casts whatever root it is given to
     * LinearLayout, so a root of another type fails with ClassCastException.
     */
    public final LinearLayout rootView;
    public final RecyclerView rvCommunications;
    public final SwipeRefreshLayout srlCommunications;
    public final StatusView svSpamNotice;
    public final ProgressIndicatorsView vProgressIndicators;

    public FragmentListCommunicationsBinding(LinearLayout rootView, RecyclerView rvCommunications, SwipeRefreshLayout srlCommunications, StatusView svSpamNotice, ProgressIndicatorsView vProgressIndicators) {
        this.rootView = rootView;
        this.rvCommunications = rvCommunications;
        this.srlCommunications = srlCommunications;
        this.svSpamNotice = svSpamNotice;
        this.vProgressIndicators = vProgressIndicators;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    public static FragmentListCommunicationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentListCommunicationsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentListCommunicationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent as false here keeps the returned view the layout's own root
        // rather than parent, while parent can still supply layout params. Attaching is then done
        // by hand just below.
        View root = inflater.inflate(R.layout.fragment_list_communications, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentListCommunicationsBinding bind(View rootView) {
        // Set before each lookup so that, after a break, it holds the id of the first view not
        // found.
        int id;
        missingId: {
            id = R.id.rvCommunications;
            // findChildViewById is generic, so the cast happens on assignment. If the id belongs
            // to a view of another type, this throws ClassCastException rather than reaching the
            // missing-view path.
            RecyclerView rvCommunications = ViewBindings.findChildViewById(rootView, id);
            if (rvCommunications == null) {
                break missingId;
            }
            id = R.id.srlCommunications;
            SwipeRefreshLayout srlCommunications = ViewBindings.findChildViewById(rootView, id);
            if (srlCommunications == null) {
                break missingId;
            }
            id = R.id.svSpamNotice;
            StatusView svSpamNotice = ViewBindings.findChildViewById(rootView, id);
            if (svSpamNotice == null) {
                break missingId;
            }
            id = R.id.vProgressIndicators;
            ProgressIndicatorsView vProgressIndicators = ViewBindings.findChildViewById(rootView, id);
            if (vProgressIndicators == null) {
                break missingId;
            }
            return new FragmentListCommunicationsBinding((LinearLayout) rootView, rvCommunications, srlCommunications, svSpamNotice, vProgressIndicators);
        }
        // Yields the full package:type/entry name. For example, if the list and the refresh layout
        // are found but the spam notice is not, id still holds R.id.svSpamNotice and the message
        // ends with id/svSpamNotice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
