/*
 * Wraps a layout whose root is itself an AvatarImageView, so the binding holds no child views.
 * inflate creates that view, adds it to the given group and returns it wrapped.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.features.chats.presentation.R;
import com.telravia.mobile.presentation.app.view.image.AvatarImageView;

/**
 * Binding whose root is the avatar view itself. The constructor stores the int argument in
 * classId, and inflate always passes 0.
 */
public final class InflateDialogMessageAvatarBinding implements ViewBinding {
    public final /* synthetic */ int classId;
    public final AvatarImageView rootView;

    public /* synthetic */ InflateDialogMessageAvatarBinding(AvatarImageView avatarImageView, int i) {
        this.classId = i;
        this.rootView = avatarImageView;
    }

    public static InflateDialogMessageAvatarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.inflate_dialog_message_avatar, viewGroup, false);
        // inflate always adds the new view to viewGroup, so viewGroup must be non-null, and the
        // avatar ends up attached on every call.
        viewGroup.addView(inflate);
        if (inflate != null) {
            return new InflateDialogMessageAvatarBinding((AvatarImageView) inflate, 0);
        }
        throw new NullPointerException("rootView");
    }

    /**
     * Returns the narrower AvatarImageView type, which Java allows when overriding getRoot, so
     * callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final AvatarImageView getRoot() {
        return this.rootView;
    }
}
