/*
 * Supplies the row for a system message in a chat, showing a time and a message text.
 * createBinding inflates item_dialog_system and resolves both text views, failing with the id of
 * the first one it cannot find. bind then fills the time first and the message second, from texts
 * the item already holds rather than from its content. Both diff checks compare the item's
 * content, so any change in content makes it a different row rather than a changed one. Unlike the
 * date row, no tag is set, so there is no recycle step.
 */
package com.telravia.mobile.presentation.main.chats.viewbinders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.MiscUtilsKt;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.features.chats.presentation.databinding.ItemDialogSystemBinding;
import com.telravia.mobile.presentation.main.chats.items.DialogSystemItem;

import kotlin.jvm.internal.Intrinsics;

public final class DialogSystemViewBinder extends ViewBindingViewBinder {
    public static final DialogSystemViewBinder INSTANCE = new DialogSystemViewBinder();

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        DialogSystemItem oldItem = (DialogSystemItem) oldObject;
        DialogSystemItem newItem = (DialogSystemItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Only reached for rows already matched by areItemsTheSame on the same content test, so
        // this comparison always holds there.
        return Intrinsics.areEqual(oldItem.content, newItem.content);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        DialogSystemItem oldItem = (DialogSystemItem) oldObject;
        DialogSystemItem newItem = (DialogSystemItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.content, newItem.content);
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object data) {
        ItemDialogSystemBinding itemDialogSystemBinding = (ItemDialogSystemBinding) viewBinding;
        DialogSystemItem dialogSystemItem = (DialogSystemItem) data;
        Intrinsics.checkNotNullParameter(itemDialogSystemBinding, "binding");
        AppCompatTextView tvTime = itemDialogSystemBinding.tvTime;
        Intrinsics.checkNotNullExpressionValue(tvTime, "tvTime");
        // Both texts come straight from the item's timeText and messageText fields, each passed
        // with null as the last argument.
        MiscUtilsKt.setTextFuture(tvTime, dialogSystemItem.timeText, null);
        AppCompatTextView tvMessage = itemDialogSystemBinding.tvMessage;
        Intrinsics.checkNotNullExpressionValue(tvMessage, "tvMessage");
        MiscUtilsKt.setTextFuture(tvMessage, dialogSystemItem.messageText, null);
    }

    @Override
    public final ViewBinding createBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View root = layoutInflater.inflate(R.layout.item_dialog_system, viewGroup, false);
        // Lookups run in order, message then time, and missingId is updated before each one. For
        // example, if tv_message exists but tv_time does not, the throw reports tv_time.
        int missingId = R.id.tv_message;
        AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_message);
        if (tvMessage != null) {
            missingId = R.id.tv_time;
            AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_time);
            if (tvTime != null) {
                return new ItemDialogSystemBinding((ConstraintLayout) root, tvMessage, tvTime);
            }
        }
        // Reached only after a failed lookup; missingId still holds the id that returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
