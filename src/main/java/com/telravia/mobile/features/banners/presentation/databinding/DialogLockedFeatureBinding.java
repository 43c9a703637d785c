/*
 * Binds the dialog_locked_feature layout, taking its layout and ids from
 * com.telravia.mobile.features.banners.presentation.common.R. inflate(inflater) calls the
 * three-argument overload with no parent, and that overload attaches only on request before
 * calling bind. bind runs seven lookups inside a labeled block. A found view lets control go on to
 * the next lookup, and a missing one breaks out to the shared throw. The binding is returned only
 * from the block's end.
 */
package com.telravia.mobile.features.banners.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.features.banners.presentation.common.R;

/**
 * The dialog about a feature the account's plan locks: what it does, the apply and cancel buttons and the admin-required note.
 */
public final class DialogLockedFeatureBinding implements ViewBinding {
    /**
     * getRoot hands back this LinearLayout; bind fills it by casting the inflated root.
     */
    public final LinearLayout rootView;
    public final Button btnApply;
    public final Button btnCancel;
    public final Button btnClose;
    public final ImageView ivNewsIcon;
    public final TextView tvAdminRequired;
    public final TextView tvNewsDescription;
    public final TextView tvNewsTitle;

    public DialogLockedFeatureBinding(LinearLayout rootView, Button btnApply, Button btnCancel, Button btnClose, ImageView ivNewsIcon, TextView tvAdminRequired, TextView tvNewsDescription, TextView tvNewsTitle) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.ivNewsIcon = ivNewsIcon;
        this.tvAdminRequired = tvAdminRequired;
        this.tvNewsDescription = tvNewsDescription;
        this.tvNewsTitle = tvNewsTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogLockedFeatureBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is neither attached nor given a parent's layout params.
        return inflate(inflater, null, false);
    }

    public static DialogLockedFeatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The addView below runs just for attachToParent
        // true, and then a null parent throws.
        View root = inflater.inflate(R.layout.dialog_locked_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static DialogLockedFeatureBinding bind(View rootView) {
        int id;
        // Breaking out of missingId skips the constructor call, so control reaches the throw with
        // id still set to the view that was not found.
        missingId: {
            id = R.id.btnApply;
            // The explicit cast means a view with this id of another type throws a
            // ClassCastException here instead of reaching the missing-view path.
            Button btnApply = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button btnClose = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.ivNewsIcon;
            ImageView ivNewsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNewsIcon == null) {
                break missingId;
            }

            id = R.id.tvAdminRequired;
            TextView tvAdminRequired = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdminRequired == null) {
                break missingId;
            }

            id = R.id.tvNewsDescription;
            TextView tvNewsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNewsDescription == null) {
                break missingId;
            }

            id = R.id.tvNewsTitle;
            TextView tvNewsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNewsTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups are non-null. The LinearLayout cast still throws
            // a ClassCastException for a root of another type.
            return new DialogLockedFeatureBinding((LinearLayout) rootView, btnApply, btnCancel, btnClose, ivNewsIcon, tvAdminRequired, tvNewsDescription, tvNewsTitle);
        }
        // Example: btnApply and btnCancel found, btnClose missing; id is R.id.btnClose and the
        // message names btnClose. The remaining four views are never searched. The local shares
        // the label's name, which Java allows since labels and variables are separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
