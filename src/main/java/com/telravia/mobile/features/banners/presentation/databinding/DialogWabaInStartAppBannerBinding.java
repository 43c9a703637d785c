package com.telravia.mobile.features.banners.presentation.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;

/**
 * Holds the dialog views that callers use. The constructor stores them as given without null
 * checks, so every argument should come from the same inflated layout.
 */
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

    @Override
    public final View getRoot() {
        return rootView;
    }
}
