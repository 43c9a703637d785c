/*
 * Binds the fragment_chats_demo layout: a details button and a FragmentContainerView under a
 * LinearLayout root. The inflate overloads converge on one that inflates without attaching,
 * optionally adds the root to the parent and then calls bind. bind checks both ids inside a
 * labelled block and throws for the first one that is missing.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.features.chats.presentation.R;

/**
 * The demo chat screen (fragment_chats_demo).
 */
public final class FragmentChatsDemoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnDetails;
    /**
     * Holds the FragmentContainerView whose resource id is fcv_container; that is the name an
     * exception reports if the view is absent.
     */
    public final FragmentContainerView fcvContainer;

    public FragmentChatsDemoBinding(LinearLayout rootView, Button btnDetails, FragmentContainerView fcvContainer) {
        this.rootView = rootView;
        this.btnDetails = btnDetails;
        this.fcvContainer = fcvContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentChatsDemoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentChatsDemoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentChatsDemoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chats_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentChatsDemoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnDetails;
            Button btnDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnDetails == null) {
                break missingId;
            }
            id = R.id.fcv_container;
            FragmentContainerView fcvContainer = ViewBindings.findChildViewById(rootView, id);
            if (fcvContainer == null) {
                break missingId;
            }
            // Reached only when both lookups succeed. The root must be a LinearLayout, or the cast
            // throws ClassCastException.
            return new FragmentChatsDemoBinding((LinearLayout) rootView, btnDetails, fcvContainer);
        }
        // After a break, id still holds the failing id. For example, a missing container gives a
        // message ending in id/fcv_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
