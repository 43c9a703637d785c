/*
 * Gives the chat dialog menu popup typed handles to its thirteen menu rows and its add-tag text,
 * so callers reach each row directly. The three-argument inflate inflates
 * popup_window_chat_dialog_menu and hands the root to bind. bind resolves all fourteen child views
 * in order and throws at the first missing one, so every row must exist in the layout for any
 * binding to be built.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.features.chats.presentation.R;

/**
 * The chat dialog's menu popup (popup_window_chat_dialog_menu).
 */
public final class PopupWindowChatDialogMenuBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Each cl field is a ConstraintLayout row looked up by a snake_case id such as
     * cl_block_customer; the camelCase field names do not appear in the layout.
     */
    public final ConstraintLayout clBlockCustomer;
    public final ConstraintLayout clCloseDialog;
    public final ConstraintLayout clCreateOrder;
    public final ConstraintLayout clMarkRead;
    public final ConstraintLayout clMarkUnread;
    public final ConstraintLayout clOpenOrder;
    public final ConstraintLayout clOpenOrderDraft;
    public final ConstraintLayout clSaveCustomer;
    public final ConstraintLayout clSearchDialog;
    public final ConstraintLayout clTransferDialog;
    public final ConstraintLayout clUnblockCustomer;
    public final ConstraintLayout clUnpinCustomer;
    public final ConstraintLayout clViewCustomer;
    /**
     * The only view that is not a row, and the last one looked up.
     */
    public final TextView tvAddTag;

    /**
     * Thirteen parameters share the ConstraintLayout type, so the compiler cannot catch a
     * reordered argument; the call at the end of bind must list them in exactly this order, or
     * clMarkRead could end up holding the row found by cl_mark_unread.
     */
    public PopupWindowChatDialogMenuBinding(LinearLayout rootView, ConstraintLayout clBlockCustomer, ConstraintLayout clCloseDialog, ConstraintLayout clCreateOrder, ConstraintLayout clMarkRead, ConstraintLayout clMarkUnread, ConstraintLayout clOpenOrder, ConstraintLayout clOpenOrderDraft, ConstraintLayout clSaveCustomer, ConstraintLayout clSearchDialog, ConstraintLayout clTransferDialog, ConstraintLayout clUnblockCustomer, ConstraintLayout clUnpinCustomer, ConstraintLayout clViewCustomer, TextView tvAddTag) {
        this.rootView = rootView;
        this.clBlockCustomer = clBlockCustomer;
        this.clCloseDialog = clCloseDialog;
        this.clCreateOrder = clCreateOrder;
        this.clMarkRead = clMarkRead;
        this.clMarkUnread = clMarkUnread;
        this.clOpenOrder = clOpenOrder;
        this.clOpenOrderDraft = clOpenOrderDraft;
        this.clSaveCustomer = clSaveCustomer;
        this.clSearchDialog = clSearchDialog;
        this.clTransferDialog = clTransferDialog;
        this.clUnblockCustomer = clUnblockCustomer;
        this.clUnpinCustomer = clUnpinCustomer;
        this.clViewCustomer = clViewCustomer;
        this.tvAddTag = tvAddTag;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Both shorter overloads pass attachToParent false, so the root is returned unattached.
     */
    public static PopupWindowChatDialogMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupWindowChatDialogMenuBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static PopupWindowChatDialogMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params since attachToRoot is false;
        // attaching is done by hand, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.popup_window_chat_dialog_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static PopupWindowChatDialogMenuBinding bind(View rootView) {
        int id;
        // Each check sets id before its lookup; if cl_open_order_draft is absent, six rows have
        // already been found, the block is left with id equal to R.id.cl_open_order_draft, and
        // that name goes into the exception.
        missingId: {
            id = R.id.cl_block_customer;
            ConstraintLayout clBlockCustomer = ViewBindings.findChildViewById(rootView, id);
            if (clBlockCustomer == null) {
                break missingId;
            }
            id = R.id.cl_close_dialog;
            ConstraintLayout clCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (clCloseDialog == null) {
                break missingId;
            }
            id = R.id.cl_create_order;
            ConstraintLayout clCreateOrder = ViewBindings.findChildViewById(rootView, id);
            if (clCreateOrder == null) {
                break missingId;
            }
            id = R.id.cl_mark_read;
            ConstraintLayout clMarkRead = ViewBindings.findChildViewById(rootView, id);
            if (clMarkRead == null) {
                break missingId;
            }
            id = R.id.cl_mark_unread;
            ConstraintLayout clMarkUnread = ViewBindings.findChildViewById(rootView, id);
            if (clMarkUnread == null) {
                break missingId;
            }
            id = R.id.cl_open_order;
            ConstraintLayout clOpenOrder = ViewBindings.findChildViewById(rootView, id);
            if (clOpenOrder == null) {
                break missingId;
            }
            id = R.id.cl_open_order_draft;
            ConstraintLayout clOpenOrderDraft = ViewBindings.findChildViewById(rootView, id);
            if (clOpenOrderDraft == null) {
                break missingId;
            }
            id = R.id.cl_save_customer;
            ConstraintLayout clSaveCustomer = ViewBindings.findChildViewById(rootView, id);
            if (clSaveCustomer == null) {
                break missingId;
            }
            id = R.id.cl_search_dialog;
            ConstraintLayout clSearchDialog = ViewBindings.findChildViewById(rootView, id);
            if (clSearchDialog == null) {
                break missingId;
            }
            id = R.id.cl_transfer_dialog;
            ConstraintLayout clTransferDialog = ViewBindings.findChildViewById(rootView, id);
            if (clTransferDialog == null) {
                break missingId;
            }
            id = R.id.cl_unblock_customer;
            ConstraintLayout clUnblockCustomer = ViewBindings.findChildViewById(rootView, id);
            if (clUnblockCustomer == null) {
                break missingId;
            }
            id = R.id.cl_unpin_customer;
            ConstraintLayout clUnpinCustomer = ViewBindings.findChildViewById(rootView, id);
            if (clUnpinCustomer == null) {
                break missingId;
            }
            id = R.id.cl_view_customer;
            ConstraintLayout clViewCustomer = ViewBindings.findChildViewById(rootView, id);
            if (clViewCustomer == null) {
                break missingId;
            }
            // Checked after every row, so a layout missing both a row and this view reports the
            // row.
            id = R.id.tvAddTag;
            TextView tvAddTag = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTag == null) {
                break missingId;
            }
            // The popup's root must be a LinearLayout; this cast runs only after all fourteen
            // lookups succeed, so a wrong root type surfaces as ClassCastException, not as a
            // missing-view message.
            return new PopupWindowChatDialogMenuBinding((LinearLayout) rootView, clBlockCustomer, clCloseDialog, clCreateOrder, clMarkRead, clMarkUnread, clOpenOrder, clOpenOrderDraft, clSaveCustomer, clSearchDialog, clTransferDialog, clUnblockCustomer, clUnpinCustomer, clViewCustomer, tvAddTag);
        }
        // getResourceName gives the package:id/entry form, so the message shows the snake_case
        // layout id, not the field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
