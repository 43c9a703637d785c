/*
 * Binds the geohelper picker layout: a list, a TelraviaInputLayout held as silSearch, and a
 * progress indicators view. inflate routes through the three-argument form, which inflates
 * detached, attaches by addView when requested, and then calls bind. bind resolves the three
 * children in turn and builds the binding only when all are present. Otherwise it throws, naming
 * the first absent id.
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
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/** View binding of fragment_geohelper_picker.xml. */
public final class FragmentGeohelperPickerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvList;
    public final TelraviaInputLayout silSearch;
    public final ProgressIndicatorsView vProgressIndicators;

    public FragmentGeohelperPickerBinding(LinearLayout rootView, RecyclerView rvList, TelraviaInputLayout silSearch, ProgressIndicatorsView vProgressIndicators) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.silSearch = silSearch;
        this.vProgressIndicators = vProgressIndicators;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGeohelperPickerBinding inflate(LayoutInflater inflater) {
        // With a null parent there is no container, so the root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    public static FragmentGeohelperPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the result wraps the inflated root; true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_geohelper_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentGeohelperPickerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.silSearch;
            // The generic lookup assigns without an explicit cast, so a view of another class
            // under this id throws ClassCastException here rather than the missing-view error.
            TelraviaInputLayout silSearch = ViewBindings.findChildViewById(rootView, id);
            if (silSearch == null) {
                break missingId;
            }

            id = R.id.vProgressIndicators;
            ProgressIndicatorsView vProgressIndicators = ViewBindings.findChildViewById(rootView, id);
            if (vProgressIndicators == null) {
                break missingId;
            }

            return new FragmentGeohelperPickerBinding((LinearLayout) rootView, rvList, silSearch, vProgressIndicators);
        }
        // Reached only by break, so id still names the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
