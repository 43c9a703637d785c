package com.telravia.mobile;

/**
 * Hilt_TelraviaApp casts the singleton component to this type to fill TelraviaApp's fields.
 */
public interface TelraviaApp_GeneratedInjector {
    void injectTelraviaApp(TelraviaApp telraviaApp);
}
