package com.telravia.mobile.presentation.main.analytics.base

import com.telravia.mobile.model.analytics.AnalyticsSwitch

/** Edit screen of a dialogs widget: its rows are [BaseEditCallsAnalyticsWidgetFragment.Manager] rows of types 1 and 2. */
abstract class BaseEditDialogAnalyticsWidgetFragment<VM : BaseEditAnalyticsWidgetViewModel, Switch : AnalyticsSwitch> :
    BaseEditAnalyticsWidgetFragment<VM, Switch>()
