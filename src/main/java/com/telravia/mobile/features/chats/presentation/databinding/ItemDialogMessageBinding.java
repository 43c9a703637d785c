package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.features.chats.presentation.R;

/**
 * A message row of the chat dialog (item_dialog_message).
 */
public final class ItemDialogMessageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btn;
    public final Button btnAction;
    public final CheckBox btnExpand;
    public final ConstraintLayout clChatMessage;
    public final View dmDeletedHeader;
    public final View dmFile;
    public final View dmImage;
    public final View dmOrder;
    public final View dmProduct;
    public final View dmText;
    public final Group grpSuccess;
    public final ProgressBar pb;
    public final TextView tvMessage;
    public final TextView tvSuccess;
    public final TextView tvName;
    public final View vBubble;
    public final View vError;

    public ItemDialogMessageBinding(LinearLayout rootView, Button btn, Button btnAction, CheckBox btnExpand, ConstraintLayout clChatMessage, View dmDeletedHeader, View dmFile, View dmImage, View dmOrder, View dmProduct, View dmText, Group grpSuccess, ProgressBar pb, TextView tvMessage, TextView tvSuccess, TextView tvName, View vBubble, View vError) {
        this.rootView = rootView;
        this.btn = btn;
        this.btnAction = btnAction;
        this.btnExpand = btnExpand;
        this.clChatMessage = clChatMessage;
        this.dmDeletedHeader = dmDeletedHeader;
        this.dmFile = dmFile;
        this.dmImage = dmImage;
        this.dmOrder = dmOrder;
        this.dmProduct = dmProduct;
        this.dmText = dmText;
        this.grpSuccess = grpSuccess;
        this.pb = pb;
        this.tvMessage = tvMessage;
        this.tvSuccess = tvSuccess;
        this.tvName = tvName;
        this.vBubble = vBubble;
        this.vError = vError;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDialogMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDialogMessageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemDialogMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static ItemDialogMessageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn;
            Button btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }
            id = R.id.btnAction;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }
            id = R.id.btnExpand;
            CheckBox btnExpand = ViewBindings.findChildViewById(rootView, id);
            if (btnExpand == null) {
                break missingId;
            }
            id = R.id.clChatMessage;
            ConstraintLayout clChatMessage = ViewBindings.findChildViewById(rootView, id);
            if (clChatMessage == null) {
                break missingId;
            }
            id = R.id.dmDeletedHeader;
            View dmDeletedHeader = ViewBindings.findChildViewById(rootView, id);
            if (dmDeletedHeader == null) {
                break missingId;
            }
            id = R.id.dmFile;
            View dmFile = ViewBindings.findChildViewById(rootView, id);
            if (dmFile == null) {
                break missingId;
            }
            id = R.id.dmImage;
            View dmImage = ViewBindings.findChildViewById(rootView, id);
            if (dmImage == null) {
                break missingId;
            }
            id = R.id.dmOrder;
            View dmOrder = ViewBindings.findChildViewById(rootView, id);
            if (dmOrder == null) {
                break missingId;
            }
            id = R.id.dmProduct;
            View dmProduct = ViewBindings.findChildViewById(rootView, id);
            if (dmProduct == null) {
                break missingId;
            }
            id = R.id.dmText;
            View dmText = ViewBindings.findChildViewById(rootView, id);
            if (dmText == null) {
                break missingId;
            }
            id = R.id.grpSuccess;
            Group grpSuccess = ViewBindings.findChildViewById(rootView, id);
            if (grpSuccess == null) {
                break missingId;
            }
            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }
            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.tvSuccess;
            TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccess == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.vBubble;
            View vBubble = ViewBindings.findChildViewById(rootView, id);
            if (vBubble == null) {
                break missingId;
            }
            id = R.id.vError;
            View vError = ViewBindings.findChildViewById(rootView, id);
            if (vError == null) {
                break missingId;
            }
            return new ItemDialogMessageBinding((LinearLayout) rootView, btn, btnAction, btnExpand, clChatMessage, dmDeletedHeader, dmFile, dmImage, dmOrder, dmProduct, dmText, grpSuccess, pb, tvMessage, tvSuccess, tvName, vBubble, vError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
