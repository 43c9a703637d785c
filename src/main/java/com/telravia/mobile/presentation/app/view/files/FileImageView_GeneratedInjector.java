package com.telravia.mobile.presentation.app.view.files;

/**
 * Hilt_FileImageView.inject casts its generated component to this type for FileImageView.
 */
public interface FileImageView_GeneratedInjector {
}
