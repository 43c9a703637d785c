package com.telravia.mobile.presentation.main.analytics.add

import androidx.annotation.StringRes
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsWidget

/** The kinds of widget the user can add, in the order the picker lists them, with their names. */
enum class AnalyticsType(@StringRes val title: Int) {
    Sales(R.string.analytics_widget_sales),
    Income(R.string.analytics_widget_income),
    AvgSale(R.string.avg_sale),
    Margin(R.string.analytics_widget_margin),
    StatusGroups(R.string.analytics_widget_status_groups),
    DlgConversion(R.string.analytics_dlg_conversion),
    ExpiredOrders(R.string.expired_orders),
    UnpaidOrders(R.string.analytics_widget_unpaid_orders),
    Tasks(R.string.analytics_widget_tasks),
    OverdueDialogsByUser(R.string.dialogs_overdue_by_manager),
    OverdueDialogsByChannel(R.string.dialogs_overdue_by_channel),
    CallsByManager(R.string.calls_by_manager),
    CallsByType(R.string.analytics_widget_calls_by_type);

    /** The widget kind a widget of this type is stored with. */
    fun toWidgetType(): AnalyticsWidget.Type = when (this) {
        Sales -> AnalyticsWidget.Type.Sales()
        Income -> AnalyticsWidget.Type.Income()
        AvgSale -> AnalyticsWidget.Type.AvgSale()
        Margin -> AnalyticsWidget.Type.Margin()
        StatusGroups -> AnalyticsWidget.Type.StatusGroups()
        DlgConversion -> AnalyticsWidget.Type.DlgConversion()
        ExpiredOrders -> AnalyticsWidget.Type.ExpiredOrders()
        UnpaidOrders -> AnalyticsWidget.Type.UnpaidOrders()
        Tasks -> AnalyticsWidget.Type.Tasks()
        OverdueDialogsByUser -> AnalyticsWidget.Type.OverdueDialogsByUser()
        OverdueDialogsByChannel -> AnalyticsWidget.Type.OverdueDialogsByChannel()
        CallsByManager -> AnalyticsWidget.Type.CallsByManager()
        CallsByType -> AnalyticsWidget.Type.CallsByType()
    }

    /** True for the widgets about the call log, offered only where telephony is. */
    val isCalls: Boolean get() = this == CallsByManager || this == CallsByType

    /** True for the overdue-dialog widgets, a feature of the chat analytics tariff. */
    val isOverdueDialogs: Boolean get() = this == OverdueDialogsByUser || this == OverdueDialogsByChannel
}
