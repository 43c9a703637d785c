/*
 * Inflates the WABA banner dialog layout into an object holding the root, the apply and close
 * buttons, the support-ticket, description and title texts and a progress indicators view. inflate
 * checks the children in a fixed order, with the guidelines and the news icon tested for presence
 * but not stored, and throws NullPointerException naming the first view it cannot find. Nothing is
 * attached to the parent, so placing the root is left to the caller.
 */
package com.telravia.mobile.features.banners.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telravia.mobile.features.banners.presentation.common.R;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;

public final class DialogWabaBannerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnApply;
    public final MaterialButton btnClose;
    public final TextView tvSupportTicketDisable;
    public final TextView tvWabaDescription;
    public final TextView tvWabaTitle;
    public final ProgressIndicatorsView vProgressIndicators;

    public DialogWabaBannerBinding(ConstraintLayout rootView, Button btnApply, MaterialButton btnClose, TextView tvSupportTicketDisable, TextView tvWabaDescription, TextView tvWabaTitle, ProgressIndicatorsView vProgressIndicators) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnClose = btnClose;
        this.tvSupportTicketDisable = tvSupportTicketDisable;
        this.tvWabaDescription = tvWabaDescription;
        this.tvWabaTitle = tvWabaTitle;
        this.vProgressIndicators = vProgressIndicators;
    }

    public static DialogWabaBannerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: the parent shapes the layout params but the root is not added to
        // it.
        View inflate = inflater.inflate(R.layout.dialog_waba_banner, parent, false);
        // i tracks the id currently being looked up, so if btnClose were missing the exception
        // message would name btnClose rather than btnApply.
        int i = R.id.btnApply;
        Button btnApply = (Button) ViewBindings.findChildViewById(inflate, R.id.btnApply);
        if (btnApply != null) {
            i = R.id.btnClose;
            MaterialButton btnClose = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnClose);
            if (btnClose != null) {
                i = R.id.guideLeft;
                // Presence checks like this one make the guidelines and the news icon required
                // even though no field keeps them.
                if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideLeft)) != null) {
                    i = R.id.guideRight;
                    if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideRight)) != null) {
                        i = R.id.ivNewsIcon;
                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivNewsIcon)) != null) {
                            i = R.id.tvSupportTicketDisable;
                            TextView tvSupportTicketDisable = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSupportTicketDisable);
                            if (tvSupportTicketDisable != null) {
                                i = R.id.tvWabaDescription;
                                TextView tvWabaDescription = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWabaDescription);
                                if (tvWabaDescription != null) {
                                    i = R.id.tvWabaTitle;
                                    TextView tvWabaTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWabaTitle);
                                    if (tvWabaTitle != null) {
                                        i = R.id.vProgressIndicators;
                                        ProgressIndicatorsView vProgressIndicators = (ProgressIndicatorsView) ViewBindings.findChildViewById(inflate, R.id.vProgressIndicators);
                                        if (vProgressIndicators != null) {
                                            // The ConstraintLayout cast holds only if the layout's
                                            // root element is of that type.
                                            return new DialogWabaBannerBinding((ConstraintLayout) inflate, btnApply, btnClose, tvSupportTicketDisable, tvWabaDescription, tvWabaTitle, vProgressIndicators);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; the message carries the resource name of
        // that single id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
