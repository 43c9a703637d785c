/*
 * Holds integer attribute-id arrays, one per styleable custom view, with no methods or state.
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

public final class DialogChatBannerBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot hands back this same instance on every call.
     */
    public final ConstraintLayout rootView;
    public final Button btnApply;
    public final MaterialButton btnClose;
    public final TextView tvSupportTicketDisable;
    public final ProgressIndicatorsView vProgressIndicators;

    public DialogChatBannerBinding(ConstraintLayout rootView, Button btnApply, MaterialButton btnClose, TextView tvSupportTicketDisable, ProgressIndicatorsView vProgressIndicators) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnClose = btnClose;
        this.tvSupportTicketDisable = tvSupportTicketDisable;
        this.vProgressIndicators = vProgressIndicators;
    }

    public static DialogChatBannerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false the parent only supplies layout params, so the caller must add
        // the returned root to a container itself; a null parent leaves the root without layout
        // params.
        View inflate = inflater.inflate(R.layout.dialog_chat_banner, parent, false);
        // i is set to each id just before that id is looked up, so when a lookup fails it still
        // names the view that was missing; for example, with btnApply present but btnClose absent,
        // i equals R.id.btnClose when the throw is reached.
        int i = R.id.btnApply;
        Button btnApply = (Button) ViewBindings.findChildViewById(inflate, R.id.btnApply);
        if (btnApply != null) {
            i = R.id.btnClose;
            MaterialButton btnClose = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnClose);
            if (btnClose != null) {
                i = R.id.guideLeft;
                // The result is only tested against null and then dropped, which makes the
                // guideline mandatory in the layout while leaving no field for it.
                if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideLeft)) != null) {
                    i = R.id.guideRight;
                    if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideRight)) != null) {
                        i = R.id.ivChat;
                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivChat)) != null) {
                            i = R.id.tvChatDescription1;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvChatDescription1)) != null) {
                                i = R.id.tvChatDescription2;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvChatDescription2)) != null) {
                                    i = R.id.tvChatDescription3;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvChatDescription3)) != null) {
                                        i = R.id.tvChatDescriptionBullet1;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvChatDescriptionBullet1)) != null) {
                                            i = R.id.tvChatDescriptionBullet2;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvChatDescriptionBullet2)) != null) {
                                                i = R.id.tvChatDescriptionBullet3;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvChatDescriptionBullet3)) != null) {
                                                    i = R.id.tvChatSubtitle;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvChatSubtitle)) != null) {
                                                        i = R.id.tvChatTitle;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvChatTitle)) != null) {
                                                            i = R.id.tvSupportTicketDisable;
                                                            TextView tvSupportTicketDisable = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSupportTicketDisable);
                                                            if (tvSupportTicketDisable != null) {
                                                                i = R.id.vProgressIndicators;
                                                                ProgressIndicatorsView vProgressIndicators = (ProgressIndicatorsView) ViewBindings.findChildViewById(inflate, R.id.vProgressIndicators);
                                                                if (vProgressIndicators != null) {
                                                                    // Reached only when all thirteen lookups succeeded;
                                                                    // the cast requires the layout's root element to be
                                                                    // a ConstraintLayout, otherwise a ClassCastException
                                                                    // is thrown instead.
                                                                    return new DialogChatBannerBinding((ConstraintLayout) inflate, btnApply, btnClose, tvSupportTicketDisable, vProgressIndicators);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after some lookup returned null; getResourceName turns the stored id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
