package com.telravia.mobile.presentation.main.userpager;

/**
 * Hilt_UserPagerFragment.inject casts its generated component to this type for UserPagerFragment.
 */
public interface UserPagerFragment_GeneratedInjector {
}
