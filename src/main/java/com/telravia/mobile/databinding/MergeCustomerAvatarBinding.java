/*
 * Binds the two views of merge_customer_avatar after they are inflated into a caller-supplied
 * parent. inflate rejects a null parent, inflates into it with attachment, and calls bind on the
 * parent itself. The binding's root is therefore that parent rather than a view of this layout.
 * bind finds the CustomerAvatarImageView and the ImageView ivMarks beneath the root and throws
 * naming the first ID not found.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.image.CustomerAvatarImageView;

/**
 * Binding for merge_customer_avatar, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root.
 */
public final class MergeCustomerAvatarBinding implements ViewBinding {
    public final View rootView;
    public final CustomerAvatarImageView avatar;
    public final ImageView ivMarks;

    /**
     * Private: instances come only from bind, after both views have been found.
     */
    private MergeCustomerAvatarBinding(View rootView, CustomerAvatarImageView avatar, ImageView ivMarks) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.ivMarks = ivMarks;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The explicit check fails fast with the message "parent" before the inflater is called.
     */
    public static MergeCustomerAvatarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.merge_customer_avatar, parent);
        // Because the lookup starts from parent, any view already under parent with the same ID is
        // also a candidate, not only the ones just inflated.
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeCustomerAvatarBinding bind(View rootView) {
        // On a break, id holds the ID that was not found, for example R.id.ivMarks when the avatar
        // exists but ivMarks does not.
        int id;
        missingId: {
            id = R.id.avatar;
            CustomerAvatarImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.ivMarks;
            ImageView ivMarks = ViewBindings.findChildViewById(rootView, id);
            if (ivMarks == null) {
                break missingId;
            }
            return new MergeCustomerAvatarBinding(rootView, avatar, ivMarks);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
