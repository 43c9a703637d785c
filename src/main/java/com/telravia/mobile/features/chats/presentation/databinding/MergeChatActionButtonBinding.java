/*
 * Binds the action button's four child views when merge_chat_action_button is inflated straight
 * into an existing container, which then serves as the root. Only a two-argument inflate exists,
 * since a merge layout has no root of its own and must be attached. bind then searches that
 * container for the four required views and throws on the first one missing.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.features.chats.presentation.R;

/**
 * Binding for merge_chat_action_button, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root.
 */
public final class MergeChatActionButtonBinding implements ViewBinding {
    /**
     * Typed View rather than a layout class, because the root is whatever container the caller
     * supplied.
     */
    public final View rootView;
    public final TextView btn;
    public final Group grpSuccess;
    public final ProgressBar pb;
    public final TextView tvSuccess;

    /**
     * Private, so a binding comes only from bind, which guarantees every field non-null.
     */
    private MergeChatActionButtonBinding(View rootView, TextView btn, Group grpSuccess, ProgressBar pb, TextView tvSuccess) {
        this.rootView = rootView;
        this.btn = btn;
        this.grpSuccess = grpSuccess;
        this.pb = pb;
        this.tvSuccess = tvSuccess;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static MergeChatActionButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the non-null parent, which a merge layout requires;
        // the views become the parent's children, so bind searches the parent.
        inflater.inflate(R.layout.merge_chat_action_button, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeChatActionButtonBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups go through the container's children in order, so a view with one of these
            // ids that the container held before inflation would be found ahead of the merged one.
            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }
            id = R.id.grpSuccess;
            Group grpSuccess = ViewBindings.findChildViewById(rootView, id);
            if (grpSuccess == null) {
                break missingId;
            }
            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }
            id = R.id.tvSuccess;
            TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccess == null) {
                break missingId;
            }
            return new MergeChatActionButtonBinding(rootView, btn, grpSuccess, pb, tvSuccess);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
