/*
 * Binds a ScrollView root holding a LinearLayout and three TelraviaInputLayout fields. bind looks
 * up the container, then each input in turn, and the first absent one stops the search and is
 * named in the thrown exception. The inputs are found anywhere below the root, because
 * findChildViewById searches each child's whole subtree. The binding sets no state on any of the
 * inputs.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/**
 * Samples of the input field's states (developer mode).
 */
public final class FragmentDebugDesignInfoTelraviaInputBinding implements ViewBinding {
    public final ScrollView rootView;
    public final LinearLayout llTelraviaViews;
    /**
     * The three inputs have distinct IDs and are held independently. The binding configures none
     * of them.
     */
    public final TelraviaInputLayout silError;
    public final TelraviaInputLayout silPrice;
    public final TelraviaInputLayout silWarning;

    /**
     * Arguments are positional and three share the type TelraviaInputLayout, so swapping two of
     * them still compiles but binds the wrong views.
     */
    public FragmentDebugDesignInfoTelraviaInputBinding(ScrollView rootView, LinearLayout llTelraviaViews, TelraviaInputLayout silError, TelraviaInputLayout silPrice, TelraviaInputLayout silWarning) {
        this.rootView = rootView;
        this.llTelraviaViews = llTelraviaViews;
        this.silError = silError;
        this.silPrice = silPrice;
        this.silWarning = silWarning;
    }

    /**
     * Returns ScrollView, a covariant override of ViewBinding.getRoot.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params.
     */
    public static FragmentDebugDesignInfoTelraviaInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDebugDesignInfoTelraviaInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. Attaching happens separately, when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_debug_design_info_telravia_input, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentDebugDesignInfoTelraviaInputBinding bind(View rootView) {
        int id;
        missingId: {
            // The container is looked up first, so its absence is reported even when inputs are
            // missing too.
            id = R.id.llTelraviaViews;
            LinearLayout llTelraviaViews = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTelraviaViews == null) {
                break missingId;
            }

            id = R.id.silError;
            TelraviaInputLayout silError = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silError == null) {
                break missingId;
            }

            // For example, if only silPrice is absent, the two lookups before it succeed, id
            // becomes R.id.silPrice, and silWarning is never tried.
            id = R.id.silPrice;
            TelraviaInputLayout silPrice = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silPrice == null) {
                break missingId;
            }

            id = R.id.silWarning;
            TelraviaInputLayout silWarning = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silWarning == null) {
                break missingId;
            }

            // The root must be a ScrollView, or this cast throws ClassCastException.
            return new FragmentDebugDesignInfoTelraviaInputBinding((ScrollView) rootView, llTelraviaViews, silError, silPrice, silWarning);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
