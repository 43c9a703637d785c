package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.presentation.app.view.chats.ChatMessageStatus;
import com.telravia.mobile.presentation.app.view.chats.ChatMessageTextView;
import com.telravia.mobile.presentation.app.view.chats.ReactionsFlexboxLayout;

/**
 * The root is typed only as View, so any view type fits there.
 */
public final class MergeDialogImageMessageLayoutBinding implements ViewBinding {
    public final View rootView;
    public final ReactionsFlexboxLayout flReactions;
    public final AppCompatImageView ivImage;
    public final ChatMessageTextView tvEdited;
    public final ChatMessageTextView tvNote;
    public final ChatMessageTextView tvTime;
    public final ChatMessageStatus vStatus;
    public final View vTimeBackground;

    /**
     * The three ChatMessageTextView arguments bind by position as edited, note, then time. The
     * trailing View is the time background, not the root.
     */
    public MergeDialogImageMessageLayoutBinding(View view, ReactionsFlexboxLayout reactionsFlexboxLayout, AppCompatImageView appCompatImageView, ChatMessageTextView chatMessageTextView, ChatMessageTextView chatMessageTextView2, ChatMessageTextView chatMessageTextView3, ChatMessageStatus chatMessageStatus, View view2) {
        this.rootView = view;
        this.flReactions = reactionsFlexboxLayout;
        this.ivImage = appCompatImageView;
        this.tvEdited = chatMessageTextView;
        this.tvNote = chatMessageTextView2;
        this.tvTime = chatMessageTextView3;
        this.vStatus = chatMessageStatus;
        this.vTimeBackground = view2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
