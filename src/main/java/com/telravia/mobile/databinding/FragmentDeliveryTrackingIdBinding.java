/*
 * Binds a layout with cancel and submit buttons, a progress bar and a TelraviaInputLayout for the
 * tracking ID, under a LinearLayout root. bind looks them up in that order, and the first view not
 * found ends the search with a NullPointerException naming its resource. Nothing here wires clicks
 * or shows the progress bar; the binding only holds the references.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

public final class FragmentDeliveryTrackingIdBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnCancel;
    public final Button btnSubmit;
    /**
     * Held beside the submit button. The binding never changes its visibility.
     */
    public final ProgressBar pbSubmit;
    public final TelraviaInputLayout silTrackingId;

    /**
     * The two Button arguments are positional, so swapping them compiles but exchanges cancel and
     * submit.
     */
    public FragmentDeliveryTrackingIdBinding(LinearLayout rootView, Button btnCancel, Button btnSubmit, ProgressBar pbSubmit, TelraviaInputLayout silTrackingId) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.pbSubmit = pbSubmit;
        this.silTrackingId = silTrackingId;
    }

    /**
     * Returns LinearLayout, a covariant override of ViewBinding.getRoot.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no container layout params.
     */
    public static FragmentDeliveryTrackingIdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDeliveryTrackingIdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is a separate addView.
        View root = inflater.inflate(R.layout.fragment_delivery_tracking_id, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentDeliveryTrackingIdBinding bind(View rootView) {
        int id;
        missingId: {
            // Cancel is tried first, so if several views are missing, btnCancel is the one
            // reported.
            id = R.id.btnCancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.pbSubmit;
            ProgressBar pbSubmit = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbSubmit == null) {
                break missingId;
            }

            id = R.id.silTrackingId;
            // A view with this ID that is not a TelraviaInputLayout fails this cast with
            // ClassCastException.
            TelraviaInputLayout silTrackingId = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silTrackingId == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded.
            return new FragmentDeliveryTrackingIdBinding((LinearLayout) rootView, btnCancel, btnSubmit, pbSubmit, silTrackingId);
        }
        // For example, if only pbSubmit is absent, id is R.id.pbSubmit and silTrackingId is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
