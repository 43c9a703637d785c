/*
 * Holds the sorting dialog's views under a ConstraintLayout root: a submit button, two
 * MaterialButtons for ascending and descending order, a MaterialButtonToggleGroup, a RecyclerView,
 * and a Group. It also holds two included layouts, each wrapped in its own binding type. inflate
 * creates the layout detached, adds it to the parent when asked, and hands it to bind. bind
 * resolves eight ids in a fixed order and stops at the first missing one. The two included layouts
 * are first found as plain views and then passed to ItemLoadingBinding.bind and
 * ViewRetryBinding.bind, and the results are kept as binding objects.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.telravia.mobile.R;

/**
 * The sorting dialog: the direction toggle, the list of fields, the submit button and the loading and retry views.
 */
public final class FragmentSortingDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnSubmit;
    public final MaterialButton bttnSortingAscending;
    public final MaterialButton bttnSortingDescending;
    public final RecyclerView rvList;
    public final MaterialButtonToggleGroup toggleButton;
    /**
     * Holds the binding built from the view with id vProgress, not that view itself.
     */
    public final ItemLoadingBinding vProgress;
    public final ViewRetryBinding vRetry;
    /**
     * A ConstraintLayout Group, so a visibility set on it is applied to every view it references
     * in the layout.
     */
    public final Group gWlist;

    public FragmentSortingDialogBinding(ConstraintLayout rootView, Button btnSubmit, MaterialButton bttnSortingAscending, MaterialButton bttnSortingDescending, RecyclerView rvList, MaterialButtonToggleGroup toggleButton, ItemLoadingBinding vProgress, ViewRetryBinding vRetry, Group gWlist) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.bttnSortingAscending = bttnSortingAscending;
        this.bttnSortingDescending = bttnSortingDescending;
        this.rvList = rvList;
        this.toggleButton = toggleButton;
        this.vProgress = vProgress;
        this.vRetry = vRetry;
        this.gWlist = gWlist;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflated root gets no layout parameters from a container.
     */
    public static FragmentSortingDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSortingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached because attaching here would make the inflater return the parent, not
        // the root that bind expects. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_sorting_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentSortingDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnSubmit;
            // A view with this id of another class fails the cast with ClassCastException, rather
            // than being caught by the null check.
            Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // The resource id names use underscores while the field names do not, so renaming one
            // leaves the other unchanged.
            id = R.id.bttn_sorting_ascending;
            MaterialButton bttnSortingAscending = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (bttnSortingAscending == null) {
                break missingId;
            }

            id = R.id.bttn_sorting_descending;
            MaterialButton bttnSortingDescending = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (bttnSortingDescending == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.toggleButton;
            MaterialButtonToggleGroup toggleButton = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }

            id = R.id.vProgress;
            // Only the include's root is checked here. A missing root breaks out like any other
            // view, but an exception thrown by ItemLoadingBinding.bind is not caught and
            // propagates to the caller.
            View vProgressView = ViewBindings.findChildViewById(rootView, id);
            if (vProgressView == null) {
                break missingId;
            }
            ItemLoadingBinding vProgress = ItemLoadingBinding.bind(vProgressView);

            id = R.id.vRetry;
            View vRetryView = ViewBindings.findChildViewById(rootView, id);
            if (vRetryView == null) {
                break missingId;
            }
            ViewRetryBinding vRetry = ViewRetryBinding.bind(vRetryView);

            // Looked up last, so if both vRetry and gWlist are absent, the message names vRetry,
            // and gWlist is not reached.
            id = R.id.gWlist;
            Group gWlist = (Group) ViewBindings.findChildViewById(rootView, id);
            if (gWlist == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all eight lookups have succeeded.
            return new FragmentSortingDialogBinding((ConstraintLayout) rootView, btnSubmit, bttnSortingAscending, bttnSortingDescending, rvList, toggleButton, vProgress, vRetry, gWlist);
        }
        // Reached only through a break, with id naming the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
