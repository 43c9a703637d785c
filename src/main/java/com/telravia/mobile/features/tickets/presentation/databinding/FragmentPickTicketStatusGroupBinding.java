/*
 * Binds the fragment_pick_ticket_status_group layout: a FrameLayout root holding one RecyclerView.
 * inflate inflates and optionally attaches the layout, then bind finds the list by id and throws a
 * NullPointerException naming it if it is absent.
 */
package com.telravia.mobile.features.tickets.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * The ticket status groups to filter by.
 */
public final class FragmentPickTicketStatusGroupBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * The only required child; bind fails when the layout lacks it.
     */
    public final RecyclerView rvPickTicketStatusGroup;

    public FragmentPickTicketStatusGroupBinding(FrameLayout rootView, RecyclerView rvPickTicketStatusGroup) {
        this.rootView = rootView;
        this.rvPickTicketStatusGroup = rvPickTicketStatusGroup;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentPickTicketStatusGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPickTicketStatusGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the parent for LayoutParams without attaching, so the view passed to bind is the
        // FrameLayout root itself.
        View root = inflater.inflate(R.layout.fragment_pick_ticket_status_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentPickTicketStatusGroupBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rvPickTicketStatusGroup;
            RecyclerView rvPickTicketStatusGroup = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPickTicketStatusGroup == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; any other root type throws ClassCastException.
            return new FragmentPickTicketStatusGroupBinding((FrameLayout) rootView, rvPickTicketStatusGroup);
        }
        // With a single lookup, id here can only be R.id.rvPickTicketStatusGroup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
