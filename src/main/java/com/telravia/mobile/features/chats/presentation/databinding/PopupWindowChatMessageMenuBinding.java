/*
 * Gives typed, final references to the root LinearLayout and nine child views of
 * popup_window_chat_message_menu, so callers reach each view without doing their own id lookups.
 * Control runs from inflate to bind to the private constructor. inflate builds the view tree. bind
 * finds every child by id and fails fast if any is absent. Only after every lookup succeeds is an
 * instance made, so an instance never holds a null field.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.telravia.mobile.presentation.app.view.chats.ContextEmojiPickerCardView;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.features.chats.presentation.R;

/**
 * Binding for popup_window_chat_message_menu.
 */
public final class PopupWindowChatMessageMenuBinding implements ViewBinding {
    /**
     * Same object that getRoot returns; because bind casts the root, the layout's top element must
     * be a LinearLayout.
     */
    public final LinearLayout rootView;
    /**
     * cardView and dialogMessageCustom are held as plain View, so anything beyond View's own
     * methods needs a cast by the caller.
     */
    public final View cardView;
    public final ConstraintLayout clCopy;
    public final ConstraintLayout clCopyOrderNumber;
    public final ConstraintLayout clDelete;
    public final ConstraintLayout clEdit;
    public final ConstraintLayout clReply;
    public final ConstraintLayout clSaveInfo;
    public final View dialogMessageCustom;
    public final ContextEmojiPickerCardView emojiPickerLayout;

    /**
     * Private, so an instance only comes from bind, which has already checked that none of the
     * nine views is null.
     */
    private PopupWindowChatMessageMenuBinding(LinearLayout rootView, View cardView, ConstraintLayout clCopy, ConstraintLayout clCopyOrderNumber, ConstraintLayout clDelete, ConstraintLayout clEdit, ConstraintLayout clReply, ConstraintLayout clSaveInfo, View dialogMessageCustom, ContextEmojiPickerCardView emojiPickerLayout) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.clCopy = clCopy;
        this.clCopyOrderNumber = clCopyOrderNumber;
        this.clDelete = clDelete;
        this.clEdit = clEdit;
        this.clReply = clReply;
        this.clSaveInfo = clSaveInfo;
        this.dialogMessageCustom = dialogMessageCustom;
        this.emojiPickerLayout = emojiPickerLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PopupWindowChatMessageMenuBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no layout params from a parent until
        // the caller adds it somewhere itself.
        return inflate(inflater, null, false);
    }

    public static PopupWindowChatMessageMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent, and parent only supplies layout params. Attaching is done separately below;
        // with attachToParent true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.popup_window_chat_message_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static PopupWindowChatMessageMenuBinding bind(View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break leaves id holding the one that was
        // not found; the code after the block is reached only by a break.
        missingId: {
            id = R.id.cardView;
            View cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.cl_copy;
            ConstraintLayout clCopy = ViewBindings.findChildViewById(rootView, id);
            if (clCopy == null) {
                break missingId;
            }
            id = R.id.cl_copy_order_number;
            ConstraintLayout clCopyOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (clCopyOrderNumber == null) {
                break missingId;
            }
            id = R.id.cl_delete;
            ConstraintLayout clDelete = ViewBindings.findChildViewById(rootView, id);
            if (clDelete == null) {
                break missingId;
            }
            id = R.id.cl_edit;
            ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
            if (clEdit == null) {
                break missingId;
            }
            id = R.id.cl_reply;
            ConstraintLayout clReply = ViewBindings.findChildViewById(rootView, id);
            if (clReply == null) {
                break missingId;
            }
            id = R.id.cl_save_info;
            ConstraintLayout clSaveInfo = ViewBindings.findChildViewById(rootView, id);
            if (clSaveInfo == null) {
                break missingId;
            }
            id = R.id.dialogMessageCustom;
            View dialogMessageCustom = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessageCustom == null) {
                break missingId;
            }
            id = R.id.emojiPickerLayout;
            ContextEmojiPickerCardView emojiPickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (emojiPickerLayout == null) {
                break missingId;
            }
            // Throws ClassCastException if the passed root view is not a LinearLayout, even though
            // all nine children were found.
            return new PopupWindowChatMessageMenuBinding((LinearLayout) rootView, cardView, clCopy, clCopyOrderNumber, clDelete, clEdit, clReply, clSaveInfo, dialogMessageCustom, emojiPickerLayout);
        }
        // getResourceName turns the int id into a readable resource name for the message; for
        // example, a missing cl_edit is reported by that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
