/*
 * Binds the sender avatar and the sender, recipient and message text views of the SMS preview
 * layout, rooted in a LinearLayout. Two inflate overloads delegate to the three-argument one,
 * which inflates the layout, optionally attaches it to the parent, and then calls bind. bind looks
 * up the four views one after another and stops at the first one that is absent. The holder is
 * constructed only when every lookup returned a view, so its fields are then all non-null.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.telravia.mobile.presentation.app.view.image.AvatarImageView;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * The SMS preview: sender, recipient and message (fragment_sms_preview).
 */
public final class FragmentSmsPreviewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AvatarImageView aivSender;
    public final TextView tvMessage;
    public final TextView tvRecipient;
    public final TextView tvSender;

    /**
     * Parameters are positional, and three of them share the TextView type, so swapping tvMessage,
     * tvRecipient or tvSender compiles but binds the wrong view.
     */
    public FragmentSmsPreviewBinding(LinearLayout rootView, AvatarImageView aivSender, TextView tvMessage, TextView tvRecipient, TextView tvSender) {
        this.rootView = rootView;
        this.aivSender = aivSender;
        this.tvMessage = tvMessage;
        this.tvRecipient = tvRecipient;
        this.tvSender = tvSender;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSmsPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSmsPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Delegates without attaching; a non-null parent only gives the inflated root its layout
        // parameters.
        return inflate(inflater, parent, false);
    }

    public static FragmentSmsPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, because with attachToRoot true the inflater returns the parent
        // rather than the new root. addView below attaches the root instead, and the same root
        // always reaches bind.
        View root = inflater.inflate(R.layout.fragment_sms_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentSmsPreviewBinding bind(View rootView) {
        int id;
        // The lookups run in this fixed order. If aivSender and tvMessage are found but
        // tvRecipient is not, the third break leaves id as R.id.tvRecipient, and tvSender is never
        // looked up.
        missingId: {
            id = R.id.aivSender;
            // The target type is inferred from the local variable, so a view with this id that is
            // not an AvatarImageView raises ClassCastException on assignment instead of reaching
            // the null check.
            AvatarImageView aivSender = ViewBindings.findChildViewById(rootView, id);
            if (aivSender == null) {
                break missingId;
            }
            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.tvRecipient;
            TextView tvRecipient = ViewBindings.findChildViewById(rootView, id);
            if (tvRecipient == null) {
                break missingId;
            }
            id = R.id.tvSender;
            TextView tvSender = ViewBindings.findChildViewById(rootView, id);
            if (tvSender == null) {
                break missingId;
            }
            return new FragmentSmsPreviewBinding((LinearLayout) rootView, aivSender, tvMessage, tvRecipient, tvSender);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
