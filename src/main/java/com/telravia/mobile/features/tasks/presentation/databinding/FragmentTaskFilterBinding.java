/*
 * Binds the task filter layout: a LinearLayout root with a submit TextView, a ProgressBar and
 * three TelraviaInputLayout fields. Only the three-argument inflate is offered, so callers always
 * pass a parent, which may be null, and the attach flag. bind nests one null check per child
 * instead of throwing early. The constructor is reached only when all five lookups succeed, and
 * every failure falls through to the single throw at the end.
 */
package com.telravia.mobile.features.tasks.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/**
 * View binding of fragment_task_filter.xml (the task filter screen).
 */
public final class FragmentTaskFilterBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final TextView btnTaskFilterSubmit;
    public final ProgressBar pbTaskFilterSubmit;
    public final TelraviaInputLayout silTaskFilterPerformers;
    public final TelraviaInputLayout silTaskFilterStatus;
    public final TelraviaInputLayout silTaskFilterTerm;

    public FragmentTaskFilterBinding(LinearLayout rootView, TextView btnTaskFilterSubmit, ProgressBar pbTaskFilterSubmit,
            TelraviaInputLayout silTaskFilterPerformers, TelraviaInputLayout silTaskFilterStatus,
            TelraviaInputLayout silTaskFilterTerm) {
        this.rootView = rootView;
        this.btnTaskFilterSubmit = btnTaskFilterSubmit;
        this.pbTaskFilterSubmit = pbTaskFilterSubmit;
        this.silTaskFilterPerformers = silTaskFilterPerformers;
        this.silTaskFilterStatus = silTaskFilterStatus;
        this.silTaskFilterTerm = silTaskFilterTerm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null or addView throws a
     * NullPointerException. The inflater itself never attaches, so the view is added at most once.
     */
    public static FragmentTaskFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_task_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTaskFilterBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = R.id.btnTaskFilterSubmit;
        TextView btnTaskFilterSubmit = ViewBindings.findChildViewById(rootView, id);
        if (btnTaskFilterSubmit != null) {
            id = R.id.pbTaskFilterSubmit;
            ProgressBar pbTaskFilterSubmit = ViewBindings.findChildViewById(rootView, id);
            if (pbTaskFilterSubmit != null) {
                id = R.id.silTaskFilterPerformers;
                TelraviaInputLayout silTaskFilterPerformers = ViewBindings.findChildViewById(rootView, id);
                if (silTaskFilterPerformers != null) {
                    id = R.id.silTaskFilterStatus;
                    TelraviaInputLayout silTaskFilterStatus = ViewBindings.findChildViewById(rootView, id);
                    if (silTaskFilterStatus != null) {
                        id = R.id.silTaskFilterTerm;
                        TelraviaInputLayout silTaskFilterTerm = ViewBindings.findChildViewById(rootView, id);
                        if (silTaskFilterTerm != null) {
                            // The cast happens only after all five children are found. A root that
                            // is not a LinearLayout therefore fails with a ClassCastException
                            // rather than with the missing-view message.
                            return new FragmentTaskFilterBinding((LinearLayout) rootView, btnTaskFilterSubmit,
                                    pbTaskFilterSubmit, silTaskFilterPerformers, silTaskFilterStatus, silTaskFilterTerm);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the submit TextView and the
        // ProgressBar are found but silTaskFilterPerformers is not, id was last set to
        // R.id.silTaskFilterPerformers and the message names that view; silTaskFilterStatus and
        // silTaskFilterTerm are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
