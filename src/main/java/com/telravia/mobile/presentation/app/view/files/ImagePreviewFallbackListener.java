package com.telravia.mobile.presentation.app.view.files;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telravia.mobile.UiUtils;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemAttachedFileBinding;
import com.telravia.mobile.model.other.AbstractFile;

/**
 * Watches the preview of an attached image: when it can't be loaded, the row falls back to the
 * file icon over the surface fill, as other files show. Glide still handles both outcomes itself.
 */
public final class ImagePreviewFallbackListener implements RequestListener<Drawable> {
    public final ItemAttachedFileBinding binding;
    public final AbstractFile file;

    public ImagePreviewFallbackListener(ItemAttachedFileBinding binding, AbstractFile file) {
        this.binding = binding;
        this.file = file;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        FileImageView fiImage = binding.fiImage;
        fiImage.setVisibility(View.VISIBLE);
        fiImage.setFile(file);
        binding.ivImageFile.setImageDrawable(new ColorDrawable(UiUtils.resolveColor(fiImage.getContext(), R.attr.colorSurfaceDark, -1)));
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
