/*
 * Holds the progress bar and list of the tariffs list layout under a FrameLayout root. Its single
 * inflate method inflates detached, adds the view to the parent when attachToParent is true, and
 * calls bind. bind resolves pb_tariffs_list, then rv_tariffs_list, and throws naming the first one
 * absent.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class FragmentTariffsListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ProgressBar pbTariffsList;
    public final RecyclerView rvTariffsList;

    public FragmentTariffsListBinding(FrameLayout rootView, ProgressBar pbTariffsList, RecyclerView rvTariffsList) {
        this.rootView = rootView;
        this.pbTariffsList = pbTariffsList;
        this.rvTariffsList = rvTariffsList;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate variant. Callers without a parent pass null and false, because true with a
     * null parent fails at addView.
     */
    public static FragmentTariffsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tariffs_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails on the first missing id. For example, a layout that has pb_tariffs_list but lacks
     * rv_tariffs_list yields a message with the rv_tariffs_list name.
     */
    public static FragmentTariffsListBinding bind(View rootView) {
        int id;
        missingId: {
            // The resource id names use underscores while the fields are camel case, so renaming
            // one does not rename the other.
            id = R.id.pb_tariffs_list;
            ProgressBar pbTariffsList = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbTariffsList == null) {
                break missingId;
            }

            id = R.id.rv_tariffs_list;
            RecyclerView rvTariffsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTariffsList == null) {
                break missingId;
            }

            // Cast to FrameLayout, which throws ClassCastException for any other root type.
            return new FragmentTariffsListBinding((FrameLayout) rootView, pbTariffsList, rvTariffsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
