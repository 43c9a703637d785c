/*
 * Builds an object over the WABA start-app banner layout holding the root, the apply and close
 * buttons, a text view and a progress indicators view. inflate creates the tree detached,
 * optionally adds it to the parent, then hands it to bind, which checks four children in order and
 * throws NullPointerException naming the first that is absent. bind can also be called directly on
 * a view inflated elsewhere.
 */
package com.telravia.mobile.features.banners.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telravia.mobile.features.banners.presentation.common.R;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;

public final class DialogWabaInStartAppBannerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnApply;
    public final MaterialButton btnClose;
    public final TextView tvSupportTicketDisable;
    public final ProgressIndicatorsView vProgressIndicators;

    public DialogWabaInStartAppBannerBinding(ConstraintLayout rootView, Button btnApply, MaterialButton btnClose, TextView tvSupportTicketDisable, ProgressIndicatorsView vProgressIndicators) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnClose = btnClose;
        this.tvSupportTicketDisable = tvSupportTicketDisable;
        this.vProgressIndicators = vProgressIndicators;
    }

    /**
     * Splitting inflate from bind lets callers choose whether the new tree joins the parent;
     * passing true with a null parent fails with NullPointerException at addView.
     */
    public static DialogWabaInStartAppBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that adding to the parent happens only through the
        // explicit branch below.
        View root = inflater.inflate(R.layout.dialog_waba_in_start_app_banner, parent, false);
        if (attachToParent) {
            // addView uses the layout params that inflate derived from this same parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must already be the inflated layout; this method only looks up children and never
     * inflates.
     */
    public static DialogWabaInStartAppBannerBinding bind(View rootView) {
        // id always holds the id being looked up, so the exception names the first missing view.
        int id = R.id.btnApply;
        Button btnApply = ViewBindings.findChildViewById(rootView, id);
        if (btnApply != null) {
            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose != null) {
                id = R.id.tvSupportTicketDisable;
                TextView tvSupportTicketDisable = ViewBindings.findChildViewById(rootView, id);
                if (tvSupportTicketDisable != null) {
                    id = R.id.vProgressIndicators;
                    ProgressIndicatorsView vProgressIndicators = ViewBindings.findChildViewById(rootView, id);
                    if (vProgressIndicators != null) {
                        // All four lookups succeeded; the cast requires rootView to be a
                        // ConstraintLayout.
                        return new DialogWabaInStartAppBannerBinding((ConstraintLayout) rootView, btnApply, btnClose, tvSupportTicketDisable, vProgressIndicators);
                    }
                }
            }
        }
        // Only a failed lookup gets here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
