/*
 * Binds the views of an image message layout: a reactions flexbox, the image, edited, note and
 * time text views, a status view and a time background. The root is kept as a plain View with no
 * cast, and the class offers only bind, so the children must already be inside the given view when
 * bind is called.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.features.chats.presentation.R;

import com.telravia.mobile.presentation.app.view.chats.ChatMessageStatus;
import com.telravia.mobile.presentation.app.view.chats.ChatMessageTextView;
import com.telravia.mobile.presentation.app.view.chats.ReactionsFlexboxLayout;

public final class MergeDialogImageMessageLayoutBinding implements ViewBinding {
    /**
     * rootView is whatever view the caller passed to bind, of any type; getRoot returns it
     * unchanged.
     */
    public final View rootView;
    public final ReactionsFlexboxLayout flReactions;
    public final AppCompatImageView ivImage;
    public final ChatMessageTextView tvEdited;
    public final ChatMessageTextView tvNote;
    public final ChatMessageTextView tvTime;
    public final ChatMessageStatus vStatus;
    public final View vTimeBackground;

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

    /**
     * Binds the children of merge_dialog_image_message_layout, already inflated into [rootView];
     * throws NullPointerException naming the first required view that is missing.
     */
    public static MergeDialogImageMessageLayoutBinding bind(View rootView) {
        // id follows the lookup in progress through the nested checks, so the final throw names
        // the first view not found.
        int id = R.id.flReactions;
        ReactionsFlexboxLayout flReactions = ViewBindings.findChildViewById(rootView, id);
        if (flReactions != null) {
            id = R.id.ivImage;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage != null) {
                // The ids tv_edited, tv_time and v_status back the fields tvEdited, tvTime and
                // vStatus, so search by resource name when renaming.
                id = R.id.tv_edited;
                ChatMessageTextView tvEdited = ViewBindings.findChildViewById(rootView, id);
                if (tvEdited != null) {
                    id = R.id.tvNote;
                    ChatMessageTextView tvNote = ViewBindings.findChildViewById(rootView, id);
                    if (tvNote != null) {
                        id = R.id.tv_time;
                        ChatMessageTextView tvTime = ViewBindings.findChildViewById(rootView, id);
                        if (tvTime != null) {
                            id = R.id.v_status;
                            ChatMessageStatus vStatus = ViewBindings.findChildViewById(rootView, id);
                            if (vStatus != null) {
                                id = R.id.vTimeBackground;
                                View vTimeBackground = ViewBindings.findChildViewById(rootView, id);
                                if (vTimeBackground != null) {
                                    // All seven lookups succeeded; rootView is passed as is,
                                    // without the root cast that the other bindings apply.
                                    return new MergeDialogImageMessageLayoutBinding(rootView, flReactions, ivImage, tvEdited, tvNote, tvTime, vStatus, vTimeBackground);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached from any failed check. If flReactions, ivImage and tvEdited are found
        // but tvNote is missing, id is R.id.tvNote and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
