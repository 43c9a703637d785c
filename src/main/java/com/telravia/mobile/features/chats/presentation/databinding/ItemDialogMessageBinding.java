/*
 * Gives typed fields for every view of a chat message row so code filling the row reaches
 * whichever message part applies without searching the view tree. The inflate overloads lead to
 * the three-argument form, which inflates item_dialog_message and calls bind. bind looks up
 * sixteen child views in a fixed order and stops at the first one missing, throwing with its
 * resource name, so a returned binding has every field non-null. The root is stored twice, as
 * rootView and clChatMessage.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.features.chats.presentation.R;
import com.telravia.mobile.presentation.app.view.chats.ChatActionButton;
import com.telravia.mobile.presentation.app.view.chats.ChatMessageLayout;
import com.telravia.mobile.presentation.app.view.chats.DialogFileMessageLayout;
import com.telravia.mobile.presentation.app.view.chats.DialogImageMessageLayout;
import com.telravia.mobile.presentation.app.view.chats.DialogMessageBubbleLayout;
import com.telravia.mobile.presentation.app.view.chats.DialogOrderMessageLayout;
import com.telravia.mobile.presentation.app.view.chats.DialogProductMessageLayout;
import com.telravia.mobile.presentation.app.view.chats.DialogTextMessageLayout;

/**
 * A message row of the chat dialog (item_dialog_message). The root is the row itself (id
 * clChatMessage): the bubble with the message parts of every kind, and the error icon beside it.
 * btn, pb, grpSuccess and tvSuccess are the action button's own parts.
 */
public final class ItemDialogMessageBinding implements ViewBinding {
    public final ChatMessageLayout rootView;
    /**
     * Same object as rootView; the constructor assigns it from the root rather than from a lookup,
     * because findChildViewById searches only below the root and would never return the root
     * itself.
     */
    public final ChatMessageLayout clChatMessage;
    public final TextView btn;
    public final ChatActionButton btnAction;
    public final CheckBox btnExpand;
    public final LinearLayout dmDeletedHeader;
    public final DialogFileMessageLayout dmFile;
    public final DialogImageMessageLayout dmImage;
    public final DialogOrderMessageLayout dmOrder;
    public final DialogProductMessageLayout dmProduct;
    public final DialogTextMessageLayout dmText;
    public final Group grpSuccess;
    public final ProgressBar pb;
    public final AppCompatTextView tvMessage;
    public final TextView tvSuccess;
    public final AppCompatTextView tvName;
    public final DialogMessageBubbleLayout vBubble;
    public final ImageView vError;

    /**
     * Takes no clChatMessage parameter; the arguments must stay in the order used by the call at
     * the end of bind, and since btn and tvSuccess are both TextView, and tvMessage and tvName
     * both AppCompatTextView, a swap between them would still compile.
     */
    public ItemDialogMessageBinding(ChatMessageLayout rootView, TextView btn, ChatActionButton btnAction, CheckBox btnExpand, LinearLayout dmDeletedHeader, DialogFileMessageLayout dmFile, DialogImageMessageLayout dmImage, DialogOrderMessageLayout dmOrder, DialogProductMessageLayout dmProduct, DialogTextMessageLayout dmText, Group grpSuccess, ProgressBar pb, AppCompatTextView tvMessage, TextView tvSuccess, AppCompatTextView tvName, DialogMessageBubbleLayout vBubble, ImageView vError) {
        this.rootView = rootView;
        this.clChatMessage = rootView;
        this.btn = btn;
        this.btnAction = btnAction;
        this.btnExpand = btnExpand;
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
    public ChatMessageLayout getRoot() {
        return rootView;
    }

    public static ItemDialogMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDialogMessageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemDialogMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params to the new row;
        // attaching happens below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static ItemDialogMessageBinding bind(View rootView) {
        int id;
        // Each lookup sets id before searching, so whichever check breaks out leaves id naming
        // that view; a layout lacking only vError passes the first fifteen checks and ends with id
        // equal to R.id.vError.
        missingId: {
            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }
            id = R.id.btnAction;
            ChatActionButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }
            id = R.id.btnExpand;
            CheckBox btnExpand = ViewBindings.findChildViewById(rootView, id);
            if (btnExpand == null) {
                break missingId;
            }
            id = R.id.dmDeletedHeader;
            LinearLayout dmDeletedHeader = ViewBindings.findChildViewById(rootView, id);
            if (dmDeletedHeader == null) {
                break missingId;
            }
            id = R.id.dmFile;
            DialogFileMessageLayout dmFile = ViewBindings.findChildViewById(rootView, id);
            if (dmFile == null) {
                break missingId;
            }
            id = R.id.dmImage;
            DialogImageMessageLayout dmImage = ViewBindings.findChildViewById(rootView, id);
            if (dmImage == null) {
                break missingId;
            }
            id = R.id.dmOrder;
            DialogOrderMessageLayout dmOrder = ViewBindings.findChildViewById(rootView, id);
            if (dmOrder == null) {
                break missingId;
            }
            id = R.id.dmProduct;
            DialogProductMessageLayout dmProduct = ViewBindings.findChildViewById(rootView, id);
            if (dmProduct == null) {
                break missingId;
            }
            id = R.id.dmText;
            DialogTextMessageLayout dmText = ViewBindings.findChildViewById(rootView, id);
            if (dmText == null) {
                break missingId;
            }
            id = R.id.grpSuccess;
            // A Group is a View subclass, so it is found by id like any other child and is just as
            // required.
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
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.tvSuccess;
            TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccess == null) {
                break missingId;
            }
            // This view's layout id is tv_name, unlike the camelCase ids around it, and it is
            // stored in the tvName field.
            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.vBubble;
            DialogMessageBubbleLayout vBubble = ViewBindings.findChildViewById(rootView, id);
            if (vBubble == null) {
                break missingId;
            }
            id = R.id.vError;
            ImageView vError = ViewBindings.findChildViewById(rootView, id);
            if (vError == null) {
                break missingId;
            }
            // The cast means bind accepts only a ChatMessageLayout root; any other root fails with
            // ClassCastException after all sixteen lookups succeed.
            return new ItemDialogMessageBinding((ChatMessageLayout) rootView, btn, btnAction, btnExpand, dmDeletedHeader, dmFile, dmImage, dmOrder, dmProduct, dmText, grpSuccess, pb, tvMessage, tvSuccess, tvName, vBubble, vError);
        }
        // Reached only through a break, so id holds the first missing view; getResourceName turns
        // it into a package:id/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
