/*
 * Fills the frozen-account banner: inflate puts the layout's content into an existing parent view,
 * then binds the icon, description and title found under it. Unlike the fragment bindings, the
 * root here is the parent passed in, typed only as View, not a view the layout creates. bind
 * throws a NullPointerException naming the first missing child.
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

public final class FrozenAccountViewBinding implements ViewBinding {
    public final ImageView ivFrozenAccountIcon;
    public final View rootView;
    public final TextView tvFrozenAccountDescription;
    public final TextView tvFrozenAccountTitle;

    public FrozenAccountViewBinding(View view, ImageView imageView, TextView textView, TextView textView2, int i) {
        this.rootView = view;
        this.ivFrozenAccountIcon = imageView;
        this.tvFrozenAccountDescription = textView;
        this.tvFrozenAccountTitle = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /** Inflates the banner's content into its view (the parent) and binds it; the parent is the root. */
    public static FrozenAccountViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Attaching to parent is what puts the children where bind looks for them, so parent must
        // be non-null.
        inflater.inflate(R.layout.frozen_account_view, parent);
        return bind(parent);
    }

    /**
     * Can also be used on a view whose banner content was inflated elsewhere; it only searches
     * rootView's children by id.
     */
    public static FrozenAccountViewBinding bind(View rootView) {
        int id;
        missingId: {
            // id tracks the lookup in progress; a missing description, for example, leaves id at
            // tvFrozenAccountDescription when the block is left.
            id = R.id.ivFrozenAccountIcon;
            ImageView ivFrozenAccountIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFrozenAccountIcon == null) {
                break missingId;
            }

            id = R.id.tvFrozenAccountDescription;
            TextView tvFrozenAccountDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFrozenAccountDescription == null) {
                break missingId;
            }

            id = R.id.tvFrozenAccountTitle;
            TextView tvFrozenAccountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFrozenAccountTitle == null) {
                break missingId;
            }

            // The root stays a plain View, so no cast on it can fail here.
            return new FrozenAccountViewBinding(rootView, ivFrozenAccountIcon, tvFrozenAccountDescription, tvFrozenAccountTitle, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
