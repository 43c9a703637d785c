package com.telravia.mobile.presentation.main.orders.detail.delivery.packages.viewbinders;

import android.view.View;

import com.telravia.mobile.presentation.main.analytics.period.PeriodGroupViewBinder;

import kotlin.jvm.functions.Function2;

/**
 * The buttons of a created package's action row (PeriodGroupViewBinder, mode 3): id 0 the copy
 * button runs the binder's first listener (onItemClickListener), id 1 the delete button its second
 * (selected). Each listener gets the tapped button and the binder.
 */
public final class ActionPackageClickListener implements View.OnClickListener {
    public final PeriodGroupViewBinder binder;
    public final int classId;

    public ActionPackageClickListener(PeriodGroupViewBinder binder, int classId) {
        this.binder = binder;
        this.classId = classId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        Object listener = classId == 0 ? binder.onItemClickListener : binder.selected;
        ((Function2<Object, Object, ?>) listener).invoke(view, binder);
    }
}
