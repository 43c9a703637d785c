package com.telravia.mobile

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent

/**
 * The entry points Hilt's managers reach the singleton component through: the application's
 * injector, the retained-scope and service builders, and the fragment getContext() flag.
 */
public abstract class `TelraviaApp_HiltComponents$SingletonC` : TelraviaApp_GeneratedInjector,
    com.telravia.mobile.presentation.fcm.receivers.CampaignNotificationReceiver_GeneratedInjector,
    com.telravia.mobile.presentation.fcm.receivers.MgHelperReceiver_GeneratedInjector,
    com.telravia.mobile.presentation.fcm.receivers.NotificationsHelperReceiver_GeneratedInjector,
    com.telravia.mobile.presentation.main.callerid.IncomingCallView.Component,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
    GeneratedComponent
