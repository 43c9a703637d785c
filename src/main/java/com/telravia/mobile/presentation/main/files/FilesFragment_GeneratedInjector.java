package com.telravia.mobile.presentation.main.files;

/**
 * Hilt_FilesFragment.inject casts its generated component to this type for FilesFragment.
 */
public interface FilesFragment_GeneratedInjector {
}
