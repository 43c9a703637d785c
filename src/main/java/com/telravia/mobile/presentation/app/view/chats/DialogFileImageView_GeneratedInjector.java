package com.telravia.mobile.presentation.app.view.chats;

/**
 * Hilt_FileImageView.inject casts its generated component to this type for DialogFileImageView.
 */
public interface DialogFileImageView_GeneratedInjector {
}
