package com.telravia.mobile.presentation.main.extras.refactor.custom.geohelper;

/**
 * Hilt_GeoHelperPickerFragment.inject casts its generated component to this type for GeoHelperPickerFragment.
 */
public interface GeoHelperPickerFragment_GeneratedInjector {
}
