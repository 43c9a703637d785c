/*
 * Binds fragment_new_notification, holding the send button and the message input under a
 * LinearLayout root. The inflate overloads end in bind. bind finds both views in order, builds the
 * instance, or throws naming the first one missing.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/**
 * A new notification to groups of users: its message and the send button.
 */
public final class FragmentNewNotificationBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Found by id and cast to Button; a view of another class under sendButton throws
     * ClassCastException in bind.
     */
    public final Button sendButton;
    public final TelraviaInputLayout silMessage;

    public FragmentNewNotificationBinding(LinearLayout rootView, Button sendButton, TelraviaInputLayout silMessage) {
        this.rootView = rootView;
        this.sendButton = sendButton;
        this.silMessage = silMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNewNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNewNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root, which is what bind searches
        // below.
        View root = inflater.inflate(R.layout.fragment_new_notification, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentNewNotificationBinding bind(View rootView) {
        // Holds the id of the view being sought, and after a break the one that was absent.
        int id;
        missingId: {
            id = R.id.sendButton;
            Button sendButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.silMessage;
            // Looked up only after the button was found. A layout missing both reports sendButton,
            // the first in order.
            TelraviaInputLayout silMessage = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silMessage == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentNewNotificationBinding((LinearLayout) rootView, sendButton, silMessage);
        }
        // The full resource name makes the exception text identify the layout id that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
