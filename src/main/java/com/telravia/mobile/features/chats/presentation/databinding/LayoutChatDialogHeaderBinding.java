/*
 * Gives typed access to the chat dialog's toolbar header views once layout_chat_dialog_header is
 * inflated. The three-argument inflate passes the root to bind, which resolves eight child views
 * in order and throws on the first absent one. Both the channel row and the status row are
 * required, so a layout must contain both for any binding to be built.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.features.chats.presentation.R;
import com.telravia.mobile.presentation.app.view.avatar.DialogHeaderAvatar;
import com.telravia.mobile.presentation.app.view.chats.ChatDeadlineTimer;
import com.telravia.mobile.presentation.app.view.chats.ChatStatusTextView;

/**
 * The chat dialog's toolbar header (layout_chat_dialog_header): the avatar and the chat's name, with the
 * channel and the reply deadline of a customer's chat, or the colleague's presence in a private chat.
 */
public final class LayoutChatDialogHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * A CheckBox, so it holds a checked state that callers can read or toggle.
     */
    public final CheckBox ivDownArrow;
    public final DialogHeaderAvatar vAvatar;
    public final TextView tvName;
    public final LinearLayout llChannel;
    public final TextView tvChannel;
    public final ChatDeadlineTimer vDeadline;
    public final LinearLayout llStatus;
    public final ChatStatusTextView tvStatus;

    /**
     * llChannel and llStatus are both LinearLayout, and tvName and tvChannel both TextView, so
     * swapping either pair in a call compiles; the order must match the call at the end of bind.
     */
    public LayoutChatDialogHeaderBinding(LinearLayout rootView, CheckBox ivDownArrow, DialogHeaderAvatar vAvatar, TextView tvName,
            LinearLayout llChannel, TextView tvChannel, ChatDeadlineTimer vDeadline, LinearLayout llStatus, ChatStatusTextView tvStatus) {
        this.rootView = rootView;
        this.ivDownArrow = ivDownArrow;
        this.vAvatar = vAvatar;
        this.tvName = tvName;
        this.llChannel = llChannel;
        this.tvChannel = tvChannel;
        this.vDeadline = vDeadline;
        this.llStatus = llStatus;
        this.tvStatus = tvStatus;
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
        // The parent, when given, only supplies layout params since attachToRoot is false;
        // attaching is done by hand, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_chat_dialog_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static LayoutChatDialogHeaderBinding bind(View rootView) {
        int id;
        // A layout that has the channel row but lacks vDeadline passes five checks and leaves this
        // block with id set to R.id.vDeadline, which the exception then names.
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
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.llChannel;
            LinearLayout llChannel = ViewBindings.findChildViewById(rootView, id);
            if (llChannel == null) {
                break missingId;
            }
            id = R.id.tvChannel;
            TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvChannel == null) {
                break missingId;
            }
            id = R.id.vDeadline;
            ChatDeadlineTimer vDeadline = ViewBindings.findChildViewById(rootView, id);
            if (vDeadline == null) {
                break missingId;
            }
            id = R.id.llStatus;
            LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
            if (llStatus == null) {
                break missingId;
            }
            id = R.id.tvStatus;
            ChatStatusTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }
            // The root must be a LinearLayout; another root type throws ClassCastException here.
            return new LayoutChatDialogHeaderBinding((LinearLayout) rootView, ivDownArrow, vAvatar, tvName, llChannel, tvChannel, vDeadline,
                    llStatus, tvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
