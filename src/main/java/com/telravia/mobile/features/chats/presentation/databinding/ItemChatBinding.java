/*
 * Binds one chat list item: a ChatItemLayout root with sixteen children, including a selection
 * checkbox, avatars, title, channel, last message, date, status, timer, tags, reaction and unread
 * counter. inflate always inflates detached, attaches on request and hands the root to bind. bind
 * looks up the ids from a table in a loop and casts each result by position into the constructor.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.features.chats.presentation.R;

import com.telravia.mobile.presentation.app.view.chats.ChatDeadlineTimer;
import com.telravia.mobile.presentation.app.view.chats.ChatItemLayout;
import com.telravia.mobile.presentation.app.view.chats.ChatMessageImage;
import com.telravia.mobile.presentation.app.view.chats.ChatMessageStatus;
import com.telravia.mobile.presentation.app.view.chats.ChatMessageText;
import com.telravia.mobile.presentation.app.view.chats.ChatTagsLayout;
import com.telravia.mobile.presentation.app.view.counter.CounterLayout;
import com.telravia.mobile.presentation.app.view.image.AvatarImageView;
import com.telravia.mobile.presentation.app.view.image.CircleImageView;

public final class ItemChatBinding implements ViewBinding {
    public final ChatItemLayout rootView;
    public final CheckBox checkboxChatItem;
    /**
     * cilChat shares the ChatItemLayout type with rootView but is a separate view found among the
     * root's descendants.
     */
    public final ChatItemLayout cilChat;
    public final AvatarImageView ivAvatar;
    public final CircleImageView ivAvatarChannel;
    public final ImageView ivChatAppointed;
    public final ChatMessageImage ivLastMessageIcon;
    public final ImageView ivReaction;
    public final TextView tvChatAppointed;
    public final AppCompatTextView tvChatChannel;
    public final AppCompatTextView tvChatTitle;
    public final AppCompatTextView tvLastActivityDate;
    public final ChatMessageText tvLastMessage;
    public final ChatMessageStatus vChatMessageStatus;
    public final ChatDeadlineTimer vChatTimer;
    public final ChatTagsLayout vCustomerTags;
    public final CounterLayout vUnreadCounter;

    /**
     * Arguments are stored as given, in field order; callers that do not go through bind must
     * supply non-null views themselves.
     */
    public ItemChatBinding(ChatItemLayout chatItemLayout, CheckBox checkBox, ChatItemLayout chatItemLayout2, AvatarImageView avatarImageView, CircleImageView circleImageView, ImageView imageView, ChatMessageImage chatMessageImage, ImageView imageView2, TextView textView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, ChatMessageText chatMessageText, ChatMessageStatus chatMessageStatus, ChatDeadlineTimer chatDeadlineTimer, ChatTagsLayout chatTagsLayout, CounterLayout counterLayout) {
        this.rootView = chatItemLayout;
        this.checkboxChatItem = checkBox;
        this.cilChat = chatItemLayout2;
        this.ivAvatar = avatarImageView;
        this.ivAvatarChannel = circleImageView;
        this.ivChatAppointed = imageView;
        this.ivLastMessageIcon = chatMessageImage;
        this.ivReaction = imageView2;
        this.tvChatAppointed = textView;
        this.tvChatChannel = appCompatTextView;
        this.tvChatTitle = appCompatTextView2;
        this.tvLastActivityDate = appCompatTextView3;
        this.tvLastMessage = chatMessageText;
        this.vChatMessageStatus = chatMessageStatus;
        this.vChatTimer = chatDeadlineTimer;
        this.vCustomerTags = chatTagsLayout;
        this.vUnreadCounter = counterLayout;
    }

    /** Inflates item_chat into [parent]'s layout parameters, attached when [attachToParent]. */
    public static ItemChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent; the root is inflated detached either way,
        // so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.item_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated item_chat; throws naming the first child id it misses. */
    public static ItemChatBinding bind(View rootView) {
        // Each id's position is fixed: index i here must match the cast at views[i] below and the
        // i-th view parameter of the constructor. Adding or moving an id means changing all three
        // together.
        int[] ids = {R.id.checkboxChatItem, R.id.cilChat, R.id.iv_avatar, R.id.ivAvatarChannel, R.id.ivChatAppointed,
                R.id.ivLastMessageIcon, R.id.ivReaction, R.id.tvChatAppointed, R.id.tvChatChannel, R.id.tvChatTitle,
                R.id.tvLastActivityDate, R.id.tvLastMessage, R.id.vChatMessageStatus, R.id.vChatTimer,
                R.id.vCustomerTags, R.id.vUnreadCounter};
        // views has one slot per id, sixteen in total, filled in id order.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The loop stops at the first missing id, so later ids are never looked up; for
            // example, a missing tvChatTitle at index 9 throws before tvLastActivityDate is tried.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Every slot is non-null here, because any null threw inside the loop. A view of the wrong
        // type under an id throws ClassCastException at its cast; for example, views[2] must be an
        // AvatarImageView.
        return new ItemChatBinding((ChatItemLayout) rootView, (CheckBox) views[0], (ChatItemLayout) views[1],
                (AvatarImageView) views[2], (CircleImageView) views[3], (ImageView) views[4], (ChatMessageImage) views[5],
                (ImageView) views[6], (TextView) views[7], (AppCompatTextView) views[8], (AppCompatTextView) views[9],
                (AppCompatTextView) views[10], (ChatMessageText) views[11], (ChatMessageStatus) views[12],
                (ChatDeadlineTimer) views[13], (ChatTagsLayout) views[14], (CounterLayout) views[15]);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
