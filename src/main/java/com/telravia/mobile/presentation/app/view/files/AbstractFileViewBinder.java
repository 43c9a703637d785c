/*
 * Binds an AbstractFile to an item_attached_file row through ViewBindingViewBinder. createBinding
 * inflates the row and finds its six children. bind fills them from the file, and recycle stops
 * the Glide image load on a binding. Image files get a Glide preview from their URI, while other
 * files show a FileImageView over a solid fill. Each row also shows the name, a short formatted
 * size, tvFileError for files over 10 MiB, and a delete button whenever onDelete is set.
 */
package com.telravia.mobile.presentation.app.view.files;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.UiUtils;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemAttachedFileBinding;
import com.telravia.mobile.model.other.AbstractFile;
import com.telravia.mobile.presentation.App;
import com.telravia.mobile.presentation.app.view.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class AbstractFileViewBinder extends ViewBindingViewBinder {
    /**
     * May be null; bind then hides the delete button.
     */
    public final Function1 onDelete;

    public AbstractFileViewBinder(Function1 onDelete) {
        this.onDelete = onDelete;
    }

    /**
     * Returns true for any pair of files, so items that areItemsTheSame matches count as
     * unchanged.
     */
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        AbstractFile abstractFile = (AbstractFile) oldItem;
        AbstractFile abstractFile2 = (AbstractFile) newItem;
        Intrinsics.checkNotNullParameter(abstractFile, "oldItem");
        Intrinsics.checkNotNullParameter(abstractFile2, "newItem");
        return true;
    }

    /**
     * Identity rests on AbstractFile's equals.
     */
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        AbstractFile abstractFile = (AbstractFile) oldItem;
        AbstractFile abstractFile2 = (AbstractFile) newItem;
        Intrinsics.checkNotNullParameter(abstractFile, "oldItem");
        Intrinsics.checkNotNullParameter(abstractFile2, "newItem");
        return Intrinsics.areEqual(abstractFile, abstractFile2);
    }

    public final void bind(ViewBinding viewBinding, Object item) {
        ItemAttachedFileBinding itemAttachedFileBinding = (ItemAttachedFileBinding) viewBinding;
        AbstractFile abstractFile = (AbstractFile) item;
        Intrinsics.checkNotNullParameter(itemAttachedFileBinding, "binding");
        ImageView ivImageFile = itemAttachedFileBinding.ivImageFile;
        ivImageFile.setClipToOutline(true);
        FileImageView fiImage = itemAttachedFileBinding.fiImage;
        // Images load a preview and hide fiImage; every other type shows fiImage and replaces the
        // image with a plain colour.
        if (abstractFile.getFileType() == AbstractFile.Type.IMAGE) {
            Intrinsics.checkNotNullExpressionValue(fiImage, "fiImage");
            fiImage.setVisibility(View.GONE);
            RequestBuilder<Drawable> load = Glide.with(ivImageFile).load(abstractFile.getUri());
            load.listener(new ImagePreviewFallbackListener(itemAttachedFileBinding, abstractFile));
            load.into(ivImageFile);
        } else {
            Intrinsics.checkNotNullExpressionValue(fiImage, "fiImage");
            fiImage.setVisibility(View.VISIBLE);
            fiImage.setFile(abstractFile);
            Context context = fiImage.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Fills the image view with the theme colour colorSurfaceDark in place of a preview.
            ivImageFile.setImageDrawable(new ColorDrawable(UiUtils.resolveColor(context, R.attr.colorSurfaceDark, -1)));
        }
        // i starts at 0, is given to the first click listener, and is then reused as tvFileError's
        // visibility, where 0 is View.VISIBLE.
        int i = 0;
        ivImageFile.setOnClickListener(new OpenFileClickListener(abstractFile, i));
        fiImage.setOnClickListener(new OpenFileClickListener(abstractFile, 1));
        itemAttachedFileBinding.tvFileName.setText(abstractFile.getFileName());
        long size = abstractFile.getSize();
        Application application = App.APPLICATION;
        // Formatting the size needs the application; an unset App.APPLICATION throws here.
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
            throw null;
        }
        String formatShortFileSize = Formatter.formatShortFileSize(application, size);
        Intrinsics.checkNotNullExpressionValue(formatShortFileSize, "formatShortFileSize(...)");
        itemAttachedFileBinding.tvFileSize.setText(formatShortFileSize);
        TextView textView = itemAttachedFileBinding.tvFileError;
        Intrinsics.checkNotNullExpressionValue(textView, "tvFileError");
        // 10485760 bytes is 10 × 1024 × 1024. A file of exactly that size hides tvFileError, while
        // one of 10485761 bytes keeps i at 0, which leaves it visible.
        if (abstractFile.getSize() <= 10485760) {
            i = View.GONE;
        }
        textView.setVisibility(i);
        Button button = itemAttachedFileBinding.btnDeleteFile;
        Intrinsics.checkNotNullExpressionValue(button, "btnDeleteFile");
        button.setVisibility(this.onDelete != null ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden.
        button.setOnClickListener(new ItemClickListener(this, 5, abstractFile));
    }

    /**
     * Inflates without attaching to the parent. missingId always holds the id being looked up, so
     * the exception names the first missing child.
     */
    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.item_attached_file, viewGroup, false);
        int missingId = R.id.btnDeleteFile;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnDeleteFile);
        if (button != null) {
            missingId = R.id.fiImage;
            FileImageView fileImageView = (FileImageView) ViewBindings.findChildViewById(inflate, R.id.fiImage);
            if (fileImageView != null) {
                missingId = R.id.ivImageFile;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivImageFile);
                if (imageView != null) {
                    missingId = R.id.tvFileError;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFileError);
                    if (textView != null) {
                        missingId = R.id.tvFileName;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFileName);
                        if (textView2 != null) {
                            missingId = R.id.tvFileSize;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFileSize);
                            if (textView3 != null) {
                                // Casting the root to ConstraintLayout relies on that being the
                                // layout's root view.
                                return new ItemAttachedFileBinding((ConstraintLayout) inflate, button, fileImageView, imageView, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any child is missing; missingId then names the one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Clearing the Glide request first keeps a load still in progress from landing in a reused
     * row; the drawable is then removed.
     */
    public final void recycle(ViewBinding viewBinding) {
        ItemAttachedFileBinding itemAttachedFileBinding = (ItemAttachedFileBinding) viewBinding;
        Intrinsics.checkNotNullParameter(itemAttachedFileBinding, "binding");
        ImageView imageView = itemAttachedFileBinding.ivImageFile;
        Glide.with(imageView).clear(imageView);
        imageView.setImageDrawable(null);
    }
}
