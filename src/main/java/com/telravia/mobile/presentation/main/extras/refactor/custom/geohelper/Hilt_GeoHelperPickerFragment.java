package com.telravia.mobile.presentation.main.extras.refactor.custom.geohelper;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.main.base.PagingListFragment;

/**
 * Hilt base of the address part picker: on attach it gives the picker the application repository,
 * which tells it the account's country for the address lookups.
 */
public abstract class Hilt_GeoHelperPickerFragment<PagingDataType> extends PagingListFragment<PagingDataType> {
    /**
     * Set on the first inject() and never reset, so the field is filled at most once per instance.
     * The base class fills its own fields first.
     */
    private boolean injectedGeoHelperPickerFragment = false;

    @Override
    public void inject() {
        super.inject();
        if (!injectedGeoHelperPickerFragment) {
            injectedGeoHelperPickerFragment = true;
            GeoHelperPickerFragment_GeneratedInjector injector = (GeoHelperPickerFragment_GeneratedInjector) generatedComponent();
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            ((GeoHelperPickerFragment) this).applicationRepository = fragmentCImpl.singletonCImpl.applicationRepositoryImplProvider.get();
        }
    }
}
