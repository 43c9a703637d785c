package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of item_list_no_chats, as NoChatsViewBinder makes it: it checks that the row's four
 * views are there and keeps the add-chat button.
 */
public final class ItemListNoChatsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnAddChat;

    public ItemListNoChatsBinding(ConstraintLayout rootView, Button btnAddChat) {
        this.rootView = rootView;
        this.btnAddChat = btnAddChat;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
