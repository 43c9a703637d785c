package com.telravia.mobile.presentation.app.view.expand;

/**
 * Hilt_ExpandableTextView.inject casts its generated component to this type for ExpandableTextView.
 */
public interface ExpandableTextView_GeneratedInjector {
}
