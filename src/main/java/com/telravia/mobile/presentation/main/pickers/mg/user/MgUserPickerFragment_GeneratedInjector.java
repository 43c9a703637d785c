/*
 * Serves as the cast target for the component in Hilt_MgUserPickerFragment.inject.
 */
package com.telravia.mobile.presentation.main.pickers.mg.user;

public interface MgUserPickerFragment_GeneratedInjector {
}
