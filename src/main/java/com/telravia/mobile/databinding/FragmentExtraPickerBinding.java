/*
 * Binds the extra picker layout: the list, the search field and a progress indicators view.
 * inflate delegates to a three-argument form that inflates detached, adds the root to the parent
 * only on request, and calls bind. bind resolves each child by id and builds the binding only when
 * all three exist. The fields are final and assigned once in the constructor.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;

/** View binding of fragment_extra_picker.xml. */
public final class FragmentExtraPickerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvList;
    public final SearchView searchView;
    /**
     * The binding only holds this reference and does not configure the view.
     */
    public final ProgressIndicatorsView vProgressIndicators;

    public FragmentExtraPickerBinding(LinearLayout rootView, RecyclerView rvList, SearchView searchView, ProgressIndicatorsView vProgressIndicators) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.searchView = searchView;
        this.vProgressIndicators = vProgressIndicators;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentExtraPickerBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentExtraPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view the layout root; addView then
        // attaches it when asked.
        View root = inflater.inflate(R.layout.fragment_extra_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentExtraPickerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rvList;
            // The generic lookup has no explicit cast, so a view of another class under this id
            // throws ClassCastException at the assignment. A root that is not a ViewGroup makes
            // this first lookup return null.
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.vProgressIndicators;
            ProgressIndicatorsView vProgressIndicators = ViewBindings.findChildViewById(rootView, id);
            if (vProgressIndicators == null) {
                break missingId;
            }

            return new FragmentExtraPickerBinding((LinearLayout) rootView, rvList, searchView, vProgressIndicators);
        }
        // Reached only by break, so id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
