/*
 * Turns an analytics chart type into its localized label by reading a string resource through the
 * application context held in App.APPLICATION.
 */
package com.telravia.mobile.presentation.app.model.analytics;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;

import com.telravia.mobile.R;
import com.telravia.mobile.model.analytics.AnalyticsWidget;
import com.telravia.mobile.presentation.App;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChartTypeKt {
    /**
     * Each branch reads App.APPLICATION on every call, so calling this before that field is set
     * throws an uninitialized-property exception naming APPLICATION instead of returning a label;
     * a null type is rejected by the parameter check before the switch is reached.
     */
    public static final String getTypeText(AnalyticsWidget.ChartType type) {
        String string;
        Intrinsics.checkNotNullParameter(type, "<this>");
        switch (type) {
            case LINEAR:
                Context context2 = App.APPLICATION;
                if (context2 != null) {
                    string = context2.getString(R.string.analytics_chart_type_linear);
                    // The non-null check turns an unexpected null from getString into an immediate
                    // exception, so callers never receive null.
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return string;
                }
                Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                throw null;
            case STACKED:
                Context context3 = App.APPLICATION;
                if (context3 != null) {
                    string = context3.getString(R.string.analytics_chart_type_stacked);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return string;
                }
                Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                throw null;
            // Only LINEAR and STACKED have labels. Any other constant throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
