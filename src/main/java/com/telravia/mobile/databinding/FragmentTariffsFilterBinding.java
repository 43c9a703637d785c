/*
 * Holds the views of the tariffs filter layout under a LinearLayout root: a submit TextView, a
 * ProgressBar, two TelraviaInputLayout fields for tariff and type, and an included loading layout
 * wrapped as ItemLoadingBinding. inflate produces the root detached, adds it to the parent when
 * asked, and calls bind. bind resolves the five ids in order and throws with the resource name of
 * the first one absent. The loading include is found as a plain View and then turned into its own
 * binding.
 */
package com.telravia.mobile.databinding;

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

public final class FragmentTariffsFilterBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Declared as a TextView although its name begins with btn. Click listeners come from View, so
     * one can still be set on it.
     */
    public final TextView btnTariffsFilterSubmit;
    public final ProgressBar pbTariffsFilterSubmit;
    public final TelraviaInputLayout silTariffsFilterTariff;
    public final TelraviaInputLayout silTariffsFilterType;
    /**
     * Holds the binding made from the view with id vTariffsFilterProgress, not that view itself.
     */
    public final ItemLoadingBinding vTariffsFilterProgress;

    public FragmentTariffsFilterBinding(LinearLayout rootView, TextView btnTariffsFilterSubmit, ProgressBar pbTariffsFilterSubmit, TelraviaInputLayout silTariffsFilterTariff, TelraviaInputLayout silTariffsFilterType, ItemLoadingBinding vTariffsFilterProgress) {
        this.rootView = rootView;
        this.btnTariffsFilterSubmit = btnTariffsFilterSubmit;
        this.pbTariffsFilterSubmit = pbTariffsFilterSubmit;
        this.silTariffsFilterTariff = silTariffsFilterTariff;
        this.silTariffsFilterType = silTariffsFilterType;
        this.vTariffsFilterProgress = vTariffsFilterProgress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching.
     */
    public static FragmentTariffsFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTariffsFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false because true would return the parent, not the root bind
        // must search. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_tariffs_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentTariffsFilterBinding bind(View rootView) {
        int id;
        // Lookups stop at the first miss. If silTariffsFilterType is missing, id is
        // R.id.silTariffsFilterType at the throw, and vTariffsFilterProgress is never looked up.
        missingId: {
            id = R.id.btnTariffsFilterSubmit;
            TextView btnTariffsFilterSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnTariffsFilterSubmit == null) {
                break missingId;
            }

            id = R.id.pbTariffsFilterSubmit;
            ProgressBar pbTariffsFilterSubmit = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbTariffsFilterSubmit == null) {
                break missingId;
            }

            id = R.id.silTariffsFilterTariff;
            TelraviaInputLayout silTariffsFilterTariff = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silTariffsFilterTariff == null) {
                break missingId;
            }

            id = R.id.silTariffsFilterType;
            TelraviaInputLayout silTariffsFilterType = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silTariffsFilterType == null) {
                break missingId;
            }

            id = R.id.vTariffsFilterProgress;
            // Only the include's root is checked here. Anything ItemLoadingBinding.bind throws is
            // not caught and passes straight to the caller.
            View vTariffsFilterProgressView = ViewBindings.findChildViewById(rootView, id);
            if (vTariffsFilterProgressView == null) {
                break missingId;
            }
            ItemLoadingBinding vTariffsFilterProgress = ItemLoadingBinding.bind(vTariffsFilterProgressView);

            // Built only after all five views were found; the cast requires a LinearLayout root.
            return new FragmentTariffsFilterBinding((LinearLayout) rootView, btnTariffsFilterSubmit, pbTariffsFilterSubmit, silTariffsFilterTariff, silTariffsFilterType, vTariffsFilterProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
