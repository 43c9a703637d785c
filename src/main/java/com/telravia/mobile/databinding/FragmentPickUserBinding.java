/*
 * Gathers the views of the fragment_pick_user layout into one object: two RecyclerViews, each with
 * a ThemedSwipeRefreshLayout, under a FrameLayout root. The inflate overloads create the view tree
 * and delegate to bind. bind resolves every field by ID before calling the constructor. The four
 * lookups run in a fixed sequence, and the first failed lookup decides the resource name in the
 * NullPointerException. Instances built by bind therefore never hold null views.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ThemedSwipeRefreshLayout;

/**
 * The users to pick from, and the search results.
 */
public final class FragmentPickUserBinding implements ViewBinding {
    /**
     * The view bind was given, cast to FrameLayout, and returned as is by getRoot.
     */
    public final FrameLayout rootView;
    public final RecyclerView rvPickUserSearchedUsers;
    public final RecyclerView rvPickUserUsers;
    public final ThemedSwipeRefreshLayout srlPickUserSearchedUsers;
    public final ThemedSwipeRefreshLayout srlPickUserUsers;

    /**
     * Stores the references as given; it performs no checks of its own.
     */
    public FragmentPickUserBinding(FrameLayout rootView, RecyclerView rvPickUserSearchedUsers, RecyclerView rvPickUserUsers, ThemedSwipeRefreshLayout srlPickUserSearchedUsers, ThemedSwipeRefreshLayout srlPickUserUsers) {
        this.rootView = rootView;
        this.rvPickUserSearchedUsers = rvPickUserSearchedUsers;
        this.rvPickUserUsers = rvPickUserUsers;
        this.srlPickUserSearchedUsers = srlPickUserSearchedUsers;
        this.srlPickUserUsers = srlPickUserUsers;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment.
     */
    public static FragmentPickUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPickUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the addView call below is the single place attachment
        // happens; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pick_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentPickUserBinding bind(View rootView) {
        // Tracks the ID being looked up; after break missingId it identifies the absent view.
        int id;
        missingId: {
            // The searched list is looked up before the main list, so a layout lacking both
            // reports rvPickUserSearchedUsers.
            id = R.id.rvPickUserSearchedUsers;
            RecyclerView rvPickUserSearchedUsers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPickUserSearchedUsers == null) {
                break missingId;
            }

            id = R.id.rvPickUserUsers;
            RecyclerView rvPickUserUsers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPickUserUsers == null) {
                break missingId;
            }

            id = R.id.srlPickUserSearchedUsers;
            ThemedSwipeRefreshLayout srlPickUserSearchedUsers = (ThemedSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srlPickUserSearchedUsers == null) {
                break missingId;
            }

            id = R.id.srlPickUserUsers;
            ThemedSwipeRefreshLayout srlPickUserUsers = (ThemedSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srlPickUserUsers == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the FrameLayout cast throws
            // ClassCastException for any other root type.
            return new FragmentPickUserBinding((FrameLayout) rootView, rvPickUserSearchedUsers, rvPickUserUsers, srlPickUserSearchedUsers, srlPickUserUsers);
        }
        // getResourceName converts the int ID to a readable package:type/name string for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
