package com.telravia.mobile.presentation.fcm.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Injection base shared by the two receivers of the push helpers; classId names the subclass:
 * 0 MgHelperReceiver, 1 CampaignNotificationReceiver. A receiver object serves one broadcast,
 * and its fields are filled on the first onReceive, before the subclass reads them.
 */
public abstract class Hilt_MgHelperReceiver extends BroadcastReceiver {
    public final int classId;
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    public Hilt_MgHelperReceiver(int classId) {
        this.classId = classId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.injectedLock) {
                if (!this.injected) {
                    Object component = BroadcastReceiverComponentManager.generatedComponent(context);
                    if (this.classId == 1) {
                        ((CampaignNotificationReceiver_GeneratedInjector) component)
                                .injectCampaignNotificationReceiver((CampaignNotificationReceiver) this);
                    } else {
                        ((MgHelperReceiver_GeneratedInjector) component)
                                .injectMgHelperReceiver((MgHelperReceiver) this);
                    }
                    this.injected = true;
                }
            }
        }
    }
}
