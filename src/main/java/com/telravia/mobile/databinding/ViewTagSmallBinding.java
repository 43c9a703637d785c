package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.telravia.mobile.R;

/**
 * Binding for view_tag_small: the small tag (a status, a tag link, a bonus total) as a card with
 * a start icon, a text and an end icon. The card is the layout's root, so cvTagSmall and rootView
 * are the same view. The list screens and app bars that once shared this class have bindings of
 * their own layouts (ExtrasFragment: FragmentExtraDataBinding).
 */
public final class ViewTagSmallBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final LinearLayout container;
    public final MaterialCardView cvTagSmall;
    public final ImageView ivTagSmallEnd;
    public final ImageView ivTagSmallStart;
    public final TextView tvTagSmall;

    private ViewTagSmallBinding(MaterialCardView rootView, LinearLayout container, MaterialCardView cvTagSmall, ImageView ivTagSmallEnd, ImageView ivTagSmallStart, TextView tvTagSmall) {
        this.rootView = rootView;
        this.container = container;
        this.cvTagSmall = cvTagSmall;
        this.ivTagSmallEnd = ivTagSmallEnd;
        this.ivTagSmallStart = ivTagSmallStart;
        this.tvTagSmall = tvTagSmall;
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    public static ViewTagSmallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewTagSmallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_tag_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The name the order header's status binder calls bind by. */
    public static ViewTagSmallBinding bindView(View rootView) {
        return bind(rootView);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static ViewTagSmallBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            MaterialCardView cvTagSmall = (MaterialCardView) rootView;
            id = R.id.ivTagSmallEnd;
            ImageView ivTagSmallEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivTagSmallEnd == null) {
                break missingId;
            }
            id = R.id.ivTagSmallStart;
            ImageView ivTagSmallStart = ViewBindings.findChildViewById(rootView, id);
            if (ivTagSmallStart == null) {
                break missingId;
            }
            id = R.id.tvTagSmall;
            TextView tvTagSmall = ViewBindings.findChildViewById(rootView, id);
            if (tvTagSmall == null) {
                break missingId;
            }
            return new ViewTagSmallBinding((MaterialCardView) rootView, container, cvTagSmall, ivTagSmallEnd, ivTagSmallStart, tvTagSmall);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
