/*
 * Holds typed references to the five TelraviaInputLayout fields of the package header, bound from
 * a view tree that the caller has already inflated. Instances come only from bind, because the
 * constructor is private and the class offers no inflate helper. bind searches for the five ids in
 * a fixed order and either returns a holder with every field set or throws at the first absent
 * one.
 */
package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/**
 * Binding for include_package_header, the package page's header fields. The field names are the
 * ones PackageFragment reads: container (height), ivTagSmallStart (id), ivTagSmallEnd (length),
 * tvTagSmall (weight), cvTagSmall (width).
 */
public final class IncludePackageHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TelraviaInputLayout container;
    public final TelraviaInputLayout cvTagSmall;
    public final TelraviaInputLayout ivTagSmallEnd;
    public final TelraviaInputLayout ivTagSmallStart;
    public final TelraviaInputLayout tvTagSmall;

    private IncludePackageHeaderBinding(LinearLayout rootView, TelraviaInputLayout container, TelraviaInputLayout cvTagSmall,
            TelraviaInputLayout ivTagSmallEnd, TelraviaInputLayout ivTagSmallStart, TelraviaInputLayout tvTagSmall) {
        this.rootView = rootView;
        this.container = container;
        this.cvTagSmall = cvTagSmall;
        this.ivTagSmallEnd = ivTagSmallEnd;
        this.ivTagSmallStart = ivTagSmallStart;
        this.tvTagSmall = tvTagSmall;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static IncludePackageHeaderBinding bind(View rootView) {
        // Each step assigns the id it is about to search for before searching. After a break, id
        // therefore still holds the id of the lookup that returned null.
        int id;
        // Breaking out of this labeled block is the only way to reach the throw below. A complete
        // set of views returns from inside the block instead.
        missingId: {
            id = R.id.container;
            TelraviaInputLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.cvTagSmall;
            TelraviaInputLayout cvTagSmall = ViewBindings.findChildViewById(rootView, id);
            if (cvTagSmall == null) {
                break missingId;
            }
            id = R.id.ivTagSmallEnd;
            TelraviaInputLayout ivTagSmallEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivTagSmallEnd == null) {
                break missingId;
            }
            id = R.id.ivTagSmallStart;
            TelraviaInputLayout ivTagSmallStart = ViewBindings.findChildViewById(rootView, id);
            if (ivTagSmallStart == null) {
                break missingId;
            }
            id = R.id.tvTagSmall;
            TelraviaInputLayout tvTagSmall = ViewBindings.findChildViewById(rootView, id);
            if (tvTagSmall == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after all five lookups succeed. A wrong root
            // type therefore surfaces as ClassCastException rather than as the missing-view
            // message.
            return new IncludePackageHeaderBinding((LinearLayout) rootView, container, cvTagSmall, ivTagSmallEnd,
                    ivTagSmallStart, tvTagSmall);
        }
        // Example: if container is found but cvTagSmall is not, id equals R.id.cvTagSmall here.
        // getResourceName turns it into a name ending in id/cvTagSmall for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
