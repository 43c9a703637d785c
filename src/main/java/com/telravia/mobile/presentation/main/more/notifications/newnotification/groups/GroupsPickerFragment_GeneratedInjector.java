package com.telravia.mobile.presentation.main.more.notifications.newnotification.groups;

/**
 * Hilt_GroupsPickerFragment.inject casts its generated component to this type for GroupsPickerFragment.
 */
public interface GroupsPickerFragment_GeneratedInjector {
}
