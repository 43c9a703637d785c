/*
 * Wraps a layout whose single view is a ChatMessageTextView root, with no children to look up.
 * Callers get that view from getRoot or from the public field. The inflate overloads differ only
 * in the parent and attach flag they pass on to the full one.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.chats.ChatMessageTextView;

/**
 * A chat message's text block, inflated ahead into the text layout pool (inflate_dialog_snannable_text_layout).
 */
public final class InflateDialogSnannableTextLayoutBinding implements ViewBinding {
    public final ChatMessageTextView rootView;

    public InflateDialogSnannableTextLayoutBinding(ChatMessageTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ChatMessageTextView getRoot() {
        return rootView;
    }

    public static InflateDialogSnannableTextLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InflateDialogSnannableTextLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * With attachToParent true the root is added to parent after inflation, so parent must not be
     * null in that case.
     */
    public static InflateDialogSnannableTextLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.inflate_dialog_snannable_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static InflateDialogSnannableTextLayoutBinding bind(View rootView) {
        // This is only a cast: a view of another class fails with ClassCastException, and nothing
        // checks the view's id.
        return new InflateDialogSnannableTextLayoutBinding((ChatMessageTextView) rootView);
    }
}
