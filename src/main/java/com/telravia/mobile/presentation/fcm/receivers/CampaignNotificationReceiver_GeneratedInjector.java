package com.telravia.mobile.presentation.fcm.receivers;

/**
 * Implemented by the singleton component; Hilt_MgHelperReceiver casts the component to this to
 * fill a campaign receiver's fields.
 */
public interface CampaignNotificationReceiver_GeneratedInjector {
    void injectCampaignNotificationReceiver(CampaignNotificationReceiver campaignNotificationReceiver);
}
