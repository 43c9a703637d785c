package com.telravia.mobile.model.analytics

/** A row of the tasks widget's performer funnel: one performer's tasks, as [TasksWidgetDataRow] holds them. */
typealias TaskToPerformerFunnelWidgetDataRow = TasksWidgetDataRow
