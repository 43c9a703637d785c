package com.telravia.mobile.presentation.fcm.receivers;

/**
 * Implemented by the singleton component; Hilt_NotificationsHelperReceiver casts the component
 * to this to fill the CRM push receiver's fields.
 */
public interface NotificationsHelperReceiver_GeneratedInjector {
    void injectNotificationsHelperReceiver(NotificationsHelperReceiver notificationsHelperReceiver);
}
