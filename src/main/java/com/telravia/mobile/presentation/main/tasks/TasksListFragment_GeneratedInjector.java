package com.telravia.mobile.presentation.main.tasks;

/**
 * Hilt_TasksListFragment.inject casts its generated component to this type for TasksListFragment.
 */
public interface TasksListFragment_GeneratedInjector {
}
