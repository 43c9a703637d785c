/*
 * Wraps the inflated item_notification layout, giving typed access to its two texts and a plain
 * View. inflate builds the row and passes its root to bind. bind resolves the three children by id
 * before the constructor stores them.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

/**
 * Holds item_notification: the message, its time and the unread mark.
 */
public final class ItemNotificationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvNotificationMessage;
    public final TextView tvNotificationTime;
    public final View vNotificationUnread;

    public ItemNotificationBinding(ConstraintLayout rootView, TextView tvNotificationMessage, TextView tvNotificationTime, View vNotificationUnread) {
        this.rootView = rootView;
        this.tvNotificationMessage = tvNotificationMessage;
        this.tvNotificationTime = tvNotificationTime;
        this.vNotificationUnread = vNotificationUnread;
    }

    /**
     * Inflating against the parent with attachToRoot false lets LayoutInflater turn the root's
     * layout attributes into the parent's LayoutParams. The view is then added by hand only when
     * attachToParent is true, which needs a non-null parent or addView throws
     * NullPointerException.
     */
    public static ItemNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNotificationBinding bind(View rootView) {
        // id always holds the id being looked up, so the exception names the first missing view.
        int id = R.id.tv_notification_message;
        // Each lookup runs only if the previous one succeeded, so only one missing id is ever
        // reported. findChildViewById returns null when rootView is not a ViewGroup, and the
        // message then names tv_notification_message.
        TextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvNotificationMessage != null) {
            id = R.id.tv_notification_time;
            TextView tvNotificationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationTime != null) {
                id = R.id.v_notification_unread;
                View vNotificationUnread = ViewBindings.findChildViewById(rootView, id);
                if (vNotificationUnread != null) {
                    return new ItemNotificationBinding((ConstraintLayout) rootView, tvNotificationMessage, tvNotificationTime, vNotificationUnread);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Declared to return View, so callers lose the ConstraintLayout type unless they use the
     * rootView field.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
