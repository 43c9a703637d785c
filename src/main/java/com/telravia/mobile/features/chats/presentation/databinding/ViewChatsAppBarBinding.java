/*
 * Binds an already inflated app bar tree to typed fields, with no inflate method, so the caller
 * must supply the view tree. bind checks for the two required children by id, in order, and only
 * then calls the private constructor with the root cast to AppBarLayout.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telravia.mobile.features.chats.presentation.R;
import com.telravia.mobile.presentation.app.view.filters.FilterTemplateChips;

/**
 * The chat list's app bar (view_chats_app_bar, included in fragment_chats as appBarLayout): the
 * sorting row and the filter template chips.
 */
public final class ViewChatsAppBarBinding implements ViewBinding {
    /**
     * Private, unlike the child fields, so getRoot is the only way to reach the root.
     */
    private final AppBarLayout rootView;
    public final ConstraintLayout clSorting;
    public final FilterTemplateChips ivTagSmallStart;

    private ViewChatsAppBarBinding(AppBarLayout rootView, ConstraintLayout clSorting, FilterTemplateChips ivTagSmallStart) {
        this.rootView = rootView;
        this.clSorting = clSorting;
        this.ivTagSmallStart = ivTagSmallStart;
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }

    /** Binds an inflated view_chats_app_bar; throws naming the first child id it misses. */
    public static ViewChatsAppBarBinding bind(View rootView) {
        // id is reassigned before each lookup so the throw reports the view that failed; if
        // clSorting is absent, ivTagSmallStart is never searched and the message names clSorting.
        int id = R.id.clSorting;
        ConstraintLayout clSorting = ViewBindings.findChildViewById(rootView, id);
        if (clSorting != null) {
            id = R.id.ivTagSmallStart;
            FilterTemplateChips ivTagSmallStart = ViewBindings.findChildViewById(rootView, id);
            if (ivTagSmallStart != null) {
                // Throws ClassCastException if rootView is not an AppBarLayout.
                return new ViewChatsAppBarBinding((AppBarLayout) rootView, clSorting, ivTagSmallStart);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
