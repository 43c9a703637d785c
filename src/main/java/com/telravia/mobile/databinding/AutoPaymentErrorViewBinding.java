/*
 * Holds the close button and the two text views of a banner whose root view already exists. There
 * is no inflate, so callers pass an already inflated root to bind. bind looks up the three
 * children, throws naming the first absent one, and otherwise records classId 0.
 */
package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.telravia.mobile.R;

/**
 * The banner children shared by auto_payment_error_view (classId 0) and license_expiration_view
 * (classId 1, bound by LicenseExpirationView itself): the close button, title and description.
 */
public final class AutoPaymentErrorViewBinding implements ViewBinding {
    public final View rootView;
    public final MaterialButton btnClose;
    public final TextView tvLicenseExpirationDescription;
    public final TextView tvLicenseExpirationTitle;
    /**
     * Set only by the constructor. bind here always passes 0, so any other value comes from a
     * caller using the constructor directly.
     */
    public final int classId;

    public AutoPaymentErrorViewBinding(View rootView, MaterialButton btnClose, TextView tvLicenseExpirationDescription, TextView tvLicenseExpirationTitle, int classId) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvLicenseExpirationDescription = tvLicenseExpirationDescription;
        this.tvLicenseExpirationTitle = tvLicenseExpirationTitle;
        this.classId = classId;
    }

    /**
     * Returns the root as a plain View, since bind keeps it uncast and accepts any root type.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static AutoPaymentErrorViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnClose;
            // There is no explicit cast here: the generic findChildViewById takes its type from
            // the variable, and a view of another type fails with a ClassCastException.
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.tvLicenseExpirationDescription;
            TextView tvLicenseExpirationDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvLicenseExpirationDescription == null) {
                break missingId;
            }
            id = R.id.tvLicenseExpirationTitle;
            TextView tvLicenseExpirationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLicenseExpirationTitle == null) {
                break missingId;
            }
            return new AutoPaymentErrorViewBinding(rootView, btnClose, tvLicenseExpirationDescription, tvLicenseExpirationTitle, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
