package com.telravia.mobile.presentation.main.view;

/**
 * LicenseExpirationTooltip.inject casts its generated component to this type.
 */
public interface LicenseExpirationTooltip_GeneratedInjector {
    void injectLicenseExpirationTooltip(LicenseExpirationTooltip licenseExpirationTooltip);
}
