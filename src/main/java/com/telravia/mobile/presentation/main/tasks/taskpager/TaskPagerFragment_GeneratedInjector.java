package com.telravia.mobile.presentation.main.tasks.taskpager;

/**
 * Hilt_WelcomeFragment.inject casts its generated component to this type for TaskPagerFragment.
 */
public interface TaskPagerFragment_GeneratedInjector {
}
