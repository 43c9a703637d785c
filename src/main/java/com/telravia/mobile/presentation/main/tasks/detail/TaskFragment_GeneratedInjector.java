package com.telravia.mobile.presentation.main.tasks.detail;

/**
 * Hilt_TaskFragment.inject casts its generated component to this type for TaskFragment.
 */
public interface TaskFragment_GeneratedInjector {
}
