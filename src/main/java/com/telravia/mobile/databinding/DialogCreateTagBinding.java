/*
 * Binds the dialog_create_tag layout: a LinearLayout root holding one TelraviaInputLayout. inflate
 * builds the layout unattached, attaches it if asked, then passes it to bind. bind looks the input
 * up and either returns the binding or throws naming its id.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/**
 * A new tag's name.
 */
public final class DialogCreateTagBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TelraviaInputLayout silCreateTagName;

    public DialogCreateTagBinding(LinearLayout rootView, TelraviaInputLayout silCreateTagName) {
        this.rootView = rootView;
        this.silCreateTagName = silCreateTagName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogCreateTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; the root, not the parent, is what gets bound
     * and returned.
     */
    public static DialogCreateTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_create_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static DialogCreateTagBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.silCreateTagName;
            // Only the root's children are searched, so the input must sit below the root; a view
            // with this id of another type fails the cast.
            TelraviaInputLayout silCreateTagName = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silCreateTagName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with a ClassCastException.
            return new DialogCreateTagBinding((LinearLayout) rootView, silCreateTagName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
