/*
 * Binds the attached-file item layout: a delete Button, a FileImageView, an ImageView and three
 * TextViews (tvFileError, tvFileName, tvFileSize) under a ConstraintLayout root. inflate creates
 * the view tree, optionally attaches it and hands it to bind. bind searches for the six children
 * in a fixed order and either returns a holder with every field set or throws naming the first
 * absent id. A binding returned by bind therefore has no null view field.
 */
package com.telravia.mobile.databinding;

import com.telravia.mobile.presentation.app.view.files.FileImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * Binding for item_attached_file.
 */
public final class ItemAttachedFileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnDeleteFile;
    public final FileImageView fiImage;
    public final ImageView ivImageFile;
    public final TextView tvFileError;
    public final TextView tvFileName;
    public final TextView tvFileSize;

    public ItemAttachedFileBinding(ConstraintLayout rootView, Button btnDeleteFile, FileImageView fiImage, ImageView ivImageFile, TextView tvFileError, TextView tvFileName, TextView tvFileSize) {
        this.rootView = rootView;
        this.btnDeleteFile = btnDeleteFile;
        this.fiImage = fiImage;
        this.ivImageFile = ivImageFile;
        this.tvFileError = tvFileError;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemAttachedFileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes the root's layout params unless attachToParent is true. In that case the
     * root is also added to parent, so a null parent with true throws NullPointerException.
     */
    public static ItemAttachedFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_attached_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static ItemAttachedFileBinding bind(View rootView) {
        // Holds the id of the current lookup. After a break it still names the view that was
        // missing, which the code after the block resolves to a resource name.
        int id;
        missingId: {
            id = R.id.btnDeleteFile;
            Button btnDeleteFile = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteFile == null) {
                break missingId;
            }
            id = R.id.fiImage;
            FileImageView fiImage = ViewBindings.findChildViewById(rootView, id);
            if (fiImage == null) {
                break missingId;
            }
            id = R.id.ivImageFile;
            ImageView ivImageFile = ViewBindings.findChildViewById(rootView, id);
            if (ivImageFile == null) {
                break missingId;
            }
            id = R.id.tvFileError;
            TextView tvFileError = ViewBindings.findChildViewById(rootView, id);
            if (tvFileError == null) {
                break missingId;
            }
            id = R.id.tvFileName;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }
            id = R.id.tvFileSize;
            TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSize == null) {
                break missingId;
            }
            // This line is reached only when all six lookups found a view. The ConstraintLayout
            // cast then assumes the layout's root element has that class.
            return new ItemAttachedFileBinding((ConstraintLayout) rootView, btnDeleteFile, fiImage, ivImageFile, tvFileError, tvFileName, tvFileSize);
        }
        // getResourceName turns the numeric id into a readable name. For a missing tvFileSize, for
        // example, the message ends with id/tvFileSize.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
