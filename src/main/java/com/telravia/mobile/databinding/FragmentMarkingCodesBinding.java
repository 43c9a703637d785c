/*
 * Binds fragment_marking_codes, whose only required child is a RecyclerView. Every inflate path
 * ends in bind, which returns the binding or throws naming the absent view.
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

/**
 * Immutable holder pairing the layout root with its list.
 */
public final class FragmentMarkingCodesBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvMarkingCodes;

    public FragmentMarkingCodesBinding(LinearLayout rootView, RecyclerView rvMarkingCodes) {
        this.rootView = rootView;
        this.rvMarkingCodes = rvMarkingCodes;
    }

    @Override
    public LinearLayout getRoot() {
        // getRoot returns the LinearLayout this binding was built from, which is the layout root
        // passed to bind.
        return rootView;
    }

    public static FragmentMarkingCodesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMarkingCodesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the layout root itself is returned and bound; parent, if given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_marking_codes, parent, false);
        // A true flag with a null parent fails, because addView is invoked on parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentMarkingCodesBinding bind(View rootView) {
        int id;
        missingId: {
            // With a single lookup, a break here always means the list is missing.
            id = R.id.rvMarkingCodes;
            RecyclerView rvMarkingCodes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMarkingCodes == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the bound view is not a LinearLayout.
            return new FragmentMarkingCodesBinding((LinearLayout) rootView, rvMarkingCodes);
        }
        // Produces the full package:type/entry name of the missing id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
