package com.telravia.mobile.presentation.fcm.receivers;

/**
 * Implemented by the singleton component; Hilt_MgHelperReceiver casts the component to this to
 * fill a chat push receiver's fields.
 */
public interface MgHelperReceiver_GeneratedInjector {
    void injectMgHelperReceiver(MgHelperReceiver mgHelperReceiver);
}
