/*
 * Binds an ImageView and a TextView that merge_image_text_view adds to a caller-supplied
 * container. inflate refuses a null parent, inflates the merge layout into it attached, and calls
 * bind with the parent, which becomes the binding's root. bind finds ivIcon, then tvDescription,
 * and throws naming the first that is missing.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * Binding for merge_image_text_view, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root.
 */
public final class MergeImageTextViewBinding implements ViewBinding {
    public final View rootView;
    public final ImageView ivIcon;
    public final TextView tvDescription;

    /**
     * Private: bind is the only way to obtain an instance.
     */
    private MergeImageTextViewBinding(View rootView, ImageView ivIcon, TextView tvDescription) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvDescription = tvDescription;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Fails with message "parent" before inflating, since the merge layout has no root of its own
     * to return.
     */
    public static MergeImageTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.merge_image_text_view, parent);
        // The returned binding's root is the caller's parent; any earlier child with ID ivIcon or
        // tvDescription is searched as well.
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeImageTextViewBinding bind(View rootView) {
        // id keeps the ID of the failed lookup. Example: a present ivIcon and absent tvDescription
        // end at the second break with id equal to R.id.tvDescription.
        int id;
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            return new MergeImageTextViewBinding(rootView, ivIcon, tvDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
