/*
 * Binds the app bar layout that FragmentTaskListBinding uses as its nested appBarLayout binding.
 * Only the three-argument inflate exists. bind looks up container, ivTagSmallStart and cvTagSmall
 * in that order, nesting one null check per child, and builds the binding only when all three are
 * present. The root must be an AppBarLayout, which getRoot returns with that type.
 */
package com.telravia.mobile.features.tasks.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.filters.FilterTemplateChips;

/**
 * The task list's app bar (view_task_list_app_bar, included in fragment_task_list as appBarLayout):
 * the row ([container]) with the filter template chips ([ivTagSmallStart]) and the sorting button
 * ([cvTagSmall]).
 */
public final class ViewTaskListAppBarBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to AppBarLayout. When bound from
     * FragmentTaskListBinding, this is the view found there under appBarLayout.
     */
    public final AppBarLayout rootView;
    public final ConstraintLayout container;
    public final FilterTemplateChips ivTagSmallStart;
    public final Button cvTagSmall;

    public ViewTaskListAppBarBinding(AppBarLayout rootView, ConstraintLayout container, FilterTemplateChips ivTagSmallStart,
            Button cvTagSmall) {
        this.rootView = rootView;
        this.container = container;
        this.ivTagSmallStart = ivTagSmallStart;
        this.cvTagSmall = cvTagSmall;
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater never attaches during inflation. When attachToParent is true, a null parent
     * makes addView throw.
     */
    public static ViewTaskListAppBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_task_list_app_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated view_task_list_app_bar; throws naming the first child id it misses. */
    public static ViewTaskListAppBarBinding bind(View rootView) {
        int id = R.id.container;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.ivTagSmallStart;
            FilterTemplateChips ivTagSmallStart = ViewBindings.findChildViewById(rootView, id);
            if (ivTagSmallStart != null) {
                id = R.id.cvTagSmall;
                Button cvTagSmall = ViewBindings.findChildViewById(rootView, id);
                if (cvTagSmall != null) {
                    return new ViewTaskListAppBarBinding((AppBarLayout) rootView, container, ivTagSmallStart, cvTagSmall);
                }
            }
        }
        // For example, if container is found but ivTagSmallStart is not, id is
        // R.id.ivTagSmallStart here and cvTagSmall is never searched. getResourceName turns that
        // id into the name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
