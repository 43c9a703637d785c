/*
 * Gives a list row for an attached file typed access to its five child views. inflate builds
 * item_file and passes the result to bind, which finds each view under the root. bind either
 * returns a binding with every field non-null or throws. The fields are final, so a binding stays
 * tied to the one view tree it was made from.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * An attached file: its preview, name, size, date and options.
 */
public final class ItemFileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView fileDate;
    public final ImageView fileImage;
    public final TextView fileName;
    public final ImageView fileOptionsIcon;
    public final TextView fileSize;

    public ItemFileBinding(ConstraintLayout rootView, TextView fileDate, ImageView fileImage, TextView fileName, ImageView fileOptionsIcon, TextView fileSize) {
        this.rootView = rootView;
        this.fileDate = fileDate;
        this.fileImage = fileImage;
        this.fileName = fileName;
        this.fileOptionsIcon = fileOptionsIcon;
        this.fileSize = fileSize;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemFileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The one-argument inflate passes a null parent and false, so the root gets no layout params
     * from a parent. With attachToParent true, parent must not be null, or addView throws.
     */
    public static ItemFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemFileBinding bind(View rootView) {
        // id always holds the last ID tried, so after a break it is the ID of the missing view.
        // For example, if fileImage is absent the search stops there, fileName and the later views
        // are never looked up, and the message names a resource of the form package:id/fileImage.
        int id;
        missingId: {
            id = R.id.fileDate;
            TextView fileDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fileDate == null) {
                break missingId;
            }

            id = R.id.fileImage;
            ImageView fileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fileImage == null) {
                break missingId;
            }

            id = R.id.fileName;
            TextView fileName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.fileOptionsIcon;
            ImageView fileOptionsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fileOptionsIcon == null) {
                break missingId;
            }

            id = R.id.fileSize;
            TextView fileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fileSize == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ItemFileBinding((ConstraintLayout) rootView, fileDate, fileImage, fileName, fileOptionsIcon, fileSize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
