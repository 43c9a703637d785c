/*
 * Binds dialog_template_edit: a LinearLayout with cancel and submit buttons, a TelraviaInputLayout
 * for the template name and two TextViews. inflate creates the tree, then bind looks up all five
 * children and passes them with the root to the constructor. If a child is absent, bind instead
 * throws a NullPointerException naming the first missing ID. Which of the title and message texts
 * shows is not decided here; both are always bound.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

public final class DialogTemplateEditBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * btnCancel and btnSubmit use short, unprefixed IDs; bind finds them only among this root's
     * descendants, so other layouts using the same IDs do not clash.
     */
    public final Button btnCancel;
    public final Button btnSubmit;
    public final TelraviaInputLayout silTemplateName;
    public final TextView tvEditTemplateTitle;
    public final TextView tvNewTemplateMsg;

    public DialogTemplateEditBinding(LinearLayout rootView, Button btnCancel, Button btnSubmit, TelraviaInputLayout silTemplateName, TextView tvEditTemplateTitle, TextView tvNewTemplateMsg) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.silTemplateName = silTemplateName;
        this.tvEditTemplateTitle = tvEditTemplateTitle;
        this.tvNewTemplateMsg = tvNewTemplateMsg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogTemplateEditBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attaching off.
        return inflate(inflater, null, false);
    }

    public static DialogTemplateEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is only used for the root's layout params; the inflater is always told not to
        // attach.
        View root = inflater.inflate(R.layout.dialog_template_edit, parent, false);
        // With true, parent.addView runs, so parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static DialogTemplateEditBinding bind(View rootView) {
        int id;
        // Any failed lookup below breaks to the throw with id naming that view.
        missingId: {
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

            id = R.id.silTemplateName;
            TelraviaInputLayout silTemplateName = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silTemplateName == null) {
                break missingId;
            }

            id = R.id.tvEditTemplateTitle;
            TextView tvEditTemplateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEditTemplateTitle == null) {
                break missingId;
            }

            // Last lookup; reaching the constructor means all five were found. If only
            // tvNewTemplateMsg is missing, the message names id/tvNewTemplateMsg.
            id = R.id.tvNewTemplateMsg;
            TextView tvNewTemplateMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNewTemplateMsg == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a LinearLayout.
            return new DialogTemplateEditBinding((LinearLayout) rootView, btnCancel, btnSubmit, silTemplateName, tvEditTemplateTitle, tvNewTemplateMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
