/*
 * Binds the assign-chats screen: a submit button and an extra switch inside a ConstraintLayout
 * root. There is no separate bind method, so inflate both creates the view tree and performs the
 * id lookups; an existing view can be wrapped only through the public constructor.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.features.chats.presentation.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentAssignChatsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnSubmit;
    public final SwitchMaterial switchExtra;

    public FragmentAssignChatsBinding(ConstraintLayout constraintLayout, Button button, SwitchMaterial switchMaterial) {
        this.rootView = constraintLayout;
        this.btnSubmit = button;
        this.switchExtra = switchMaterial;
    }

    /** Inflates fragment_assign_chats into [parent]'s layout parameters, attached when [attachToParent]. */
    public static FragmentAssignChatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_assign_chats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id tracks the lookup in progress, so the exception names the first missing view. If
        // btnSubmit is found but switchExtra is not, the message carries switchExtra's resource
        // name.
        int id = R.id.btnSubmit;
        Button btnSubmit = ViewBindings.findChildViewById(root, id);
        if (btnSubmit != null) {
            id = R.id.switchExtra;
            SwitchMaterial switchExtra = ViewBindings.findChildViewById(root, id);
            if (switchExtra != null) {
                return new FragmentAssignChatsBinding((ConstraintLayout) root, btnSubmit, switchExtra);
            }
        }
        // When attachToParent is true, the root has already been added to parent before this
        // throw, so a failed lookup leaves the incomplete view attached.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
