package com.telravia.mobile.presentation.main.view;

/**
 * LicenseExpirationView.inject casts its generated component to this type.
 */
public interface LicenseExpirationView_GeneratedInjector {
    void injectLicenseExpirationView(LicenseExpirationView licenseExpirationView);
}
