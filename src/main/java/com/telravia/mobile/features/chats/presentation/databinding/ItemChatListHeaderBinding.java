package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_chat_list_header: the title of a section of the chat search results (dialogs,
 * messages) and the divider above it. HeaderViewBinder inflates the layout and looks the views up
 * itself.
 */
public final class ItemChatListHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvTitle;
    public final View vTopDivider;

    public ItemChatListHeaderBinding(ConstraintLayout rootView, AppCompatTextView tvTitle, View vTopDivider) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.vTopDivider = vTopDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
