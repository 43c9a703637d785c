/*
 * Holds the four views of the year-results dialog: a ConstraintLayout root, an exit button, a tab
 * strip and a pager. inflate creates the layout and passes its root to bind. bind looks up each
 * child by id and either builds the holder or throws a NullPointerException naming the missing id.
 */
package com.telravia.mobile.features.banners.presentation.yearresults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telravia.mobile.features.banners.presentation.common.R;

public final class DialogYearResultsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageButton btnExit;
    public final TabLayout tlPromo;
    public final ViewPager2 vpPromo;

    public DialogYearResultsBinding(ConstraintLayout constraintLayout, AppCompatImageButton appCompatImageButton, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.btnExit = appCompatImageButton;
        this.tlPromo = tabLayout;
        this.vpPromo = viewPager2;
    }

    public static DialogYearResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false, so the root gets the parent's
        // layout parameters but is not attached; addView then attaches it only on request. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_year_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogYearResultsBinding bind(View rootView) {
        // id always holds the id being looked up, so the exception names the first missing view.
        int id = R.id.btnExit;
        AppCompatImageButton btnExit = ViewBindings.findChildViewById(rootView, id);
        if (btnExit != null) {
            id = R.id.tlPromo;
            TabLayout tlPromo = ViewBindings.findChildViewById(rootView, id);
            if (tlPromo != null) {
                id = R.id.vpPromo;
                ViewPager2 vpPromo = ViewBindings.findChildViewById(rootView, id);
                if (vpPromo != null) {
                    // The cast assumes the layout root is a ConstraintLayout; any other root type
                    // throws ClassCastException here.
                    return new DialogYearResultsBinding((ConstraintLayout) rootView, btnExit, tlPromo, vpPromo);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
