/*
 * Fills the CRM push receiver's injected fields from the app's generated component the first time
 * a broadcast reaches it. A subclass must let this onReceive run before it reads those fields. The
 * volatile flag and the lock together make a double-checked guard, so injection runs at most once
 * for each receiver object.
 */
package com.telravia.mobile.presentation.fcm.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Injection base of NotificationsHelperReceiver: its fields are filled on the first onReceive.
 */
public abstract class Hilt_NotificationsHelperReceiver extends BroadcastReceiver {
    /**
     * The flag is volatile, so a thread that reads true also sees the fields that were written
     * before it was set.
     */
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.injectedLock) {
                // This second check inside the lock covers the case where another thread finished
                // injecting while this one waited.
                if (!this.injected) {
                    ((NotificationsHelperReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectNotificationsHelperReceiver((NotificationsHelperReceiver) this);
                    this.injected = true;
                }
            }
        }
    }
}
