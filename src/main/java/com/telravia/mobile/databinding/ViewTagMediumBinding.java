/*
 * Holds the views of an inflated view_tag_medium layout: a FrameLayout root with a card, a start
 * icon and a text inside it. The inflate methods build the view tree and pass it to bind. bind
 * looks up each child by id and throws at the first one that is absent, so a binding it returns
 * has all four views non-null.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.telravia.mobile.R;

/**
 * A coloured tag chip with an optional leading icon (view_tag_medium).
 */
public final class ViewTagMediumBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialCardView cvTagMedium;
    public final ImageView ivTagMediumStart;
    public final TextView tvTagMedium;

    /**
     * Stores the views without checking them; bind is the path that checks each one for null
     * first.
     */
    public ViewTagMediumBinding(FrameLayout rootView, MaterialCardView cvTagMedium, ImageView ivTagMediumStart, TextView tvTagMedium) {
        this.rootView = rootView;
        this.cvTagMedium = cvTagMedium;
        this.ivTagMediumStart = ivTagMediumStart;
        this.tvTagMedium = tvTagMedium;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewTagMediumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the root gets layout params for the parent's type but is not
     * added to it.
     */
    public static ViewTagMediumBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    public static ViewTagMediumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false and then added explicitly, so the root
        // gets the parent's layout params and is added exactly once.
        View root = inflater.inflate(R.layout.view_tag_medium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static ViewTagMediumBinding bind(View rootView) {
        // id holds the lookup in progress, so after a break it names the missing view. For
        // example, if the card is found but the icon is not, id is R.id.ivTagMediumStart.
        int id;
        missingId: {
            id = R.id.cvTagMedium;
            MaterialCardView cvTagMedium = ViewBindings.findChildViewById(rootView, id);
            if (cvTagMedium == null) {
                break missingId;
            }
            id = R.id.ivTagMediumStart;
            ImageView ivTagMediumStart = ViewBindings.findChildViewById(rootView, id);
            if (ivTagMediumStart == null) {
                break missingId;
            }
            id = R.id.tvTagMedium;
            TextView tvTagMedium = ViewBindings.findChildViewById(rootView, id);
            if (tvTagMedium == null) {
                break missingId;
            }
            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new ViewTagMediumBinding((FrameLayout) rootView, cvTagMedium, ivTagMediumStart, tvTagMedium);
        }
        // getResourceName gives the "package:id/name" form, which the message then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
