package com.telravia.mobile.presentation.main.tasks.filter;

/**
 * Hilt_TaskFilterFragment.inject casts its generated component to this type for TaskFilterFragment.
 */
public interface TaskFilterFragment_GeneratedInjector {
}
