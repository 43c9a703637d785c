/*
 * Supplies the list row for a chat avatar separator built from one message. createBinding inflates
 * the row, whose root is itself the SeparatorAvatarLayout, and bind hands that view the whole
 * message to draw. The two diff checks use different keys. A row is the same row when the message
 * ids match. Its content is unchanged while both the message author and the chat name match, so a
 * change elsewhere in the message does not count as a content change. The class keeps no state, so
 * the one shared INSTANCE can serve every list.
 */
package com.telravia.mobile.presentation.main.chats.viewbinders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.features.chats.presentation.databinding.ItemDialogAvatarSeparatorBinding;
import com.telravia.mobile.model.mg.chat.Author;
import com.telravia.mobile.model.mg.chat.message.Message;
import com.telravia.mobile.presentation.app.view.chats.SeparatorAvatarLayout;
import com.telravia.mobile.presentation.main.chats.items.DialogAvatarItem;

import kotlin.jvm.internal.Intrinsics;

public final class DialogAvatarViewBinder extends ViewBindingViewBinder {
    public static final DialogAvatarViewBinder INSTANCE = new DialogAvatarViewBinder();

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        DialogAvatarItem oldItem = (DialogAvatarItem) oldObject;
        DialogAvatarItem newItem = (DialogAvatarItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        Message oldMessage = oldItem.content;
        Author messageAuthor = oldMessage.getMessageAuthor();
        Message newMessage = newItem.content;
        // areEqual treats two nulls as equal and otherwise delegates to equals, so a null author
        // or chat name on both sides still counts as unchanged.
        return Intrinsics.areEqual(messageAuthor, newMessage.getMessageAuthor()) && Intrinsics.areEqual(oldMessage.getChat().getName(), newMessage.getChat().getName());
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        DialogAvatarItem oldItem = (DialogAvatarItem) oldObject;
        DialogAvatarItem newItem = (DialogAvatarItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity rests only on the message id. For example, the same id with a new author is the
        // same row with changed content.
        return Intrinsics.areEqual(oldItem.content.getId(), newItem.content.getId());
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object data) {
        ItemDialogAvatarSeparatorBinding itemDialogAvatarSeparatorBinding = (ItemDialogAvatarSeparatorBinding) viewBinding;
        DialogAvatarItem dialogAvatarItem = (DialogAvatarItem) data;
        Intrinsics.checkNotNullParameter(itemDialogAvatarSeparatorBinding, "binding");
        itemDialogAvatarSeparatorBinding.rootView.setAvatar(dialogAvatarItem.content);
    }

    @Override
    public final ViewBinding createBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the list adds the row itself; the parent only supplies
        // layout params.
        View root = layoutInflater.inflate(R.layout.item_dialog_avatar_separator, viewGroup, false);
        // Keeps the binding's root non-null. The cast below throws ClassCastException if the
        // layout's root is not a SeparatorAvatarLayout.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemDialogAvatarSeparatorBinding((SeparatorAvatarLayout) root);
    }
}
