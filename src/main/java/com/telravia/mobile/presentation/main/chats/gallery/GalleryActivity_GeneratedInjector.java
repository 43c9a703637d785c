package com.telravia.mobile.presentation.main.chats.gallery;

/**
 * Hilt_MainActivity.inject casts its generated component to this type for GalleryActivity.
 */
public interface GalleryActivity_GeneratedInjector {
}
