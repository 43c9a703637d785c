/*
 * Binds a task comment card: a CardView root with an AvatarImageView, an AppCompatImageView and
 * three AppCompatTextView fields. The shorter inflate overloads default the parent to null and the
 * attach flag to false. The three-argument inflate then inflates item_task_comment and calls bind,
 * which checks the five children in order, throws on the first missing one, and finally casts the
 * root to CardView.
 */
package com.telravia.mobile.features.tasks.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.image.AvatarImageView;

/**
 * View binding of item_task_comment.xml.
 */
public final class ItemTaskCommentBinding implements ViewBinding {

    /**
     * Unlike the other item bindings shown, the root is a CardView. bind therefore requires the
     * layout's top-level view to be a CardView or a subclass of it.
     */
    public final CardView rootView;
    public final AvatarImageView avatar;
    public final AppCompatImageView ivTaskCommentAction;
    public final AppCompatTextView tvCreated;
    public final AppCompatTextView tvTaskComment;
    public final AppCompatTextView tvTaskCommentUpdated;

    public ItemTaskCommentBinding(CardView rootView, AvatarImageView avatar, AppCompatImageView ivTaskCommentAction, AppCompatTextView tvCreated, AppCompatTextView tvTaskComment, AppCompatTextView tvTaskCommentUpdated) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.ivTaskCommentAction = ivTaskCommentAction;
        this.tvCreated = tvCreated;
        this.tvTaskComment = tvTaskComment;
        this.tvTaskCommentUpdated = tvTaskCommentUpdated;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemTaskCommentBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater drops the card's XML layout_ attributes, so the card gets
        // default layout params when it is later added to a container.
        return inflate(inflater, null, false);
    }

    public static ItemTaskCommentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemTaskCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_task_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are checked in field order. If avatar is present and ivTaskCommentAction is
     * missing, the exception names ivTaskCommentAction, and the three text views are never
     * searched.
     */
    public static ItemTaskCommentBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        id = R.id.avatar;
        AvatarImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivTaskCommentAction;
        AppCompatImageView ivTaskCommentAction = ViewBindings.findChildViewById(rootView, id);
        if (ivTaskCommentAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCreated;
        AppCompatTextView tvCreated = ViewBindings.findChildViewById(rootView, id);
        if (tvCreated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTaskComment;
        AppCompatTextView tvTaskComment = ViewBindings.findChildViewById(rootView, id);
        if (tvTaskComment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTaskCommentUpdated;
        AppCompatTextView tvTaskCommentUpdated = ViewBindings.findChildViewById(rootView, id);
        if (tvTaskCommentUpdated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Runs only after all five children are found, so a root that is not a CardView fails here
        // with a ClassCastException rather than with the missing-view message.
        return new ItemTaskCommentBinding((CardView) rootView, avatar, ivTaskCommentAction, tvCreated, tvTaskComment, tvTaskCommentUpdated);
    }
}
