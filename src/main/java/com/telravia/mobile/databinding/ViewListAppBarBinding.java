/*
 * Holds typed references to the list app bar's AppBarLayout root and four child views, and is
 * built only through inflate or bind. bind fills each field by id and fails with an exception
 * naming the first absent id, so a returned binding never holds a null view.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.filters.FilterTemplateChips;

/**
 * Binding of view_list_app_bar, the app bar of the customer and corporate customer lists: the
 * quick filters row, the filter template chips and the sorting button.
 */
public final class ViewListAppBarBinding implements ViewBinding {
    public final AppBarLayout rootView;
    /**
     * Bound from R.id.clListAppBar. The field name differs from the id, so search the layout for
     * that id, not for the field name.
     */
    public final ConstraintLayout container;
    public final HorizontalScrollView hsvQuickFilters;
    /**
     * A custom view type. If the layout puts a different class under this id, the assignment in
     * bind fails with ClassCastException rather than the NullPointerException used for absent
     * views.
     */
    public final FilterTemplateChips filterTemplateChips;
    public final Button bttnSorting;

    public ViewListAppBarBinding(AppBarLayout rootView, ConstraintLayout container, HorizontalScrollView hsvQuickFilters,
            FilterTemplateChips filterTemplateChips, Button bttnSorting) {
        this.rootView = rootView;
        this.container = container;
        this.hsvQuickFilters = hsvQuickFilters;
        this.filterTemplateChips = filterTemplateChips;
        this.bttnSorting = bttnSorting;
    }

    @Override // androidx.viewbinding.ViewBinding
    public AppBarLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only factory that takes an inflater; there is no one-argument overload, so
     * callers without a parent pass null with attachToParent false. Passing false to inflate keeps
     * the return value as the root, and the root is added to parent by hand only when asked.
     */
    public static ViewListAppBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_list_app_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static ViewListAppBarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.clListAppBar;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.hsvQuickFilters;
            HorizontalScrollView hsvQuickFilters = ViewBindings.findChildViewById(rootView, id);
            if (hsvQuickFilters == null) {
                break missingId;
            }
            id = R.id.filterTemplateChips;
            FilterTemplateChips filterTemplateChips = ViewBindings.findChildViewById(rootView, id);
            if (filterTemplateChips == null) {
                break missingId;
            }
            id = R.id.bttnSorting;
            Button bttnSorting = ViewBindings.findChildViewById(rootView, id);
            if (bttnSorting == null) {
                break missingId;
            }
            // The root must be an AppBarLayout; any other root throws ClassCastException here,
            // after all four children were already found.
            return new ViewListAppBarBinding((AppBarLayout) rootView, container, hsvQuickFilters, filterTemplateChips, bttnSorting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
