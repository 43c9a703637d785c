package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.features.chats.presentation.R;
import com.telravia.mobile.presentation.app.view.avatar.DialogHeaderAvatar;

/**
 * The chat dialog's toolbar header (layout_chat_dialog_header).
 */
public final class LayoutChatDialogHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox ivDownArrow;
    public final DialogHeaderAvatar vAvatar;

    public LayoutChatDialogHeaderBinding(LinearLayout rootView, CheckBox ivDownArrow, DialogHeaderAvatar vAvatar) {
        this.rootView = rootView;
        this.ivDownArrow = ivDownArrow;
        this.vAvatar = vAvatar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutChatDialogHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutChatDialogHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static LayoutChatDialogHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_chat_dialog_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static LayoutChatDialogHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivDownArrow;
            CheckBox ivDownArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivDownArrow == null) {
                break missingId;
            }
            id = R.id.vAvatar;
            DialogHeaderAvatar vAvatar = ViewBindings.findChildViewById(rootView, id);
            if (vAvatar == null) {
                break missingId;
            }
            return new LayoutChatDialogHeaderBinding((LinearLayout) rootView, ivDownArrow, vAvatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
