/*
 * Binds the filter templates layout to its progress indicators view and its templates list.
 * inflate inflates without attaching, adds the root to the parent on request, and passes it to
 * bind. bind looks up both children by id and throws a NullPointerException naming the first one
 * absent. Both fields are final and non-null in any instance bind returns.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;

public final class FragmentFilterTemplatesBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ProgressIndicatorsView pivTemplates;
    public final RecyclerView rvTemplates;

    /**
     * The constructor is public, so a binding can also be built directly from views the caller
     * already holds; it makes no null checks.
     */
    public FragmentFilterTemplatesBinding(LinearLayout rootView, ProgressIndicatorsView pivTemplates, RecyclerView rvTemplates) {
        this.rootView = rootView;
        this.pivTemplates = pivTemplates;
        this.rvTemplates = rvTemplates;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFilterTemplatesBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attachment, the root is inflated with no container to supply
        // layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentFilterTemplatesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_filter_templates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentFilterTemplatesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.pivTemplates;
            ProgressIndicatorsView pivTemplates = (ProgressIndicatorsView) ViewBindings.findChildViewById(rootView, id);
            if (pivTemplates == null) {
                break missingId;
            }

            id = R.id.rvTemplates;
            RecyclerView rvTemplates = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTemplates == null) {
                break missingId;
            }

            return new FragmentFilterTemplatesBinding((LinearLayout) rootView, pivTemplates, rvTemplates);
        }
        // Reached only by break; id is whichever of the two lookups returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
