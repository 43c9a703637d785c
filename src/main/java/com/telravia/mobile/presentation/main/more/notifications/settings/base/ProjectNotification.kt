package com.telravia.mobile.presentation.main.more.notifications.settings.base

import android.os.Parcelable

/**
 * The notification kind a row of a push settings screen stands for (a CRM notification type or a
 * chat event type), kept in the row with the row's type and delivery methods.
 */
interface ProjectNotification : Parcelable
