/*
 * Binds the chats demo dialog, whose LinearLayout root holds close and submit buttons, a TabLayout
 * and a ViewPager2. Its layout and id constants come from the chats presentation package's R
 * class. The inflate overloads share one path that inflates without attaching, optionally adds the
 * root to the parent and calls bind. bind collects the four views inside a labelled block, so
 * every failed lookup jumps to one shared throw.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.telravia.mobile.features.chats.presentation.R;

/**
 * The demo chats dialog (dialog_chats_demo).
 */
public final class DialogChatsDemoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnClose;
    public final Button btnSubmit;
    public final TabLayout tlChatsDemo;
    public final ViewPager2 vpChatsDemo;

    public DialogChatsDemoBinding(LinearLayout rootView, Button btnClose, Button btnSubmit, TabLayout tlChatsDemo, ViewPager2 vpChatsDemo) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSubmit = btnSubmit;
        this.tlChatsDemo = tlChatsDemo;
        this.vpChatsDemo = vpChatsDemo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogChatsDemoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogChatsDemoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static DialogChatsDemoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_chats_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static DialogChatsDemoBinding bind(View rootView) {
        // Left unassigned at declaration. Each lookup assigns it first, so after a break it holds
        // the id that came back null.
        int id;
        missingId: {
            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.tlChatsDemo;
            TabLayout tlChatsDemo = ViewBindings.findChildViewById(rootView, id);
            if (tlChatsDemo == null) {
                break missingId;
            }
            id = R.id.vpChatsDemo;
            ViewPager2 vpChatsDemo = ViewBindings.findChildViewById(rootView, id);
            if (vpChatsDemo == null) {
                break missingId;
            }
            // Because this returns from inside the block, the code after the block runs only when
            // a break was taken.
            return new DialogChatsDemoBinding((LinearLayout) rootView, btnClose, btnSubmit, tlChatsDemo, vpChatsDemo);
        }
        // This local string has the same name as the label but is a separate identifier. It holds
        // a resource name of the form package:id/entry, for example package:id/tlChatsDemo when
        // the tab layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
