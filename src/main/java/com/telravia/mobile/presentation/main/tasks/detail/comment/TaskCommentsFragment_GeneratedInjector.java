package com.telravia.mobile.presentation.main.tasks.detail.comment;

/**
 * Hilt_TaskCommentsFragment.inject casts its generated component to this type for TaskCommentsFragment.
 */
public interface TaskCommentsFragment_GeneratedInjector {
}
