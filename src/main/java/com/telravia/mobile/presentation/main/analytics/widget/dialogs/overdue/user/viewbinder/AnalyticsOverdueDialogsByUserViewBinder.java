/*
 * Binds one overdue-by-performer item into a bar row: the performer's name, a total, and a
 * horizontal bar with a non-overdue segment followed by an overdue segment. createBinding inflates
 * the row layout, bindNormalized fills it, and getTotalView hands the base class the total's text
 * view. Whether bars animate is decided on each bind from the device's animator duration scale,
 * read through the context given to the constructor.
 */
package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.viewbinder;

import android.content.Context;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;
import com.telravia.mobile.features.analytics.presentation.databinding.ItemAnalyticsBarBinding;
import com.telravia.mobile.presentation.app.model.AbstractUserKt;
import com.telravia.mobile.presentation.main.analytics.base.BaseBarChartViewBinder;
import com.telravia.mobile.presentation.main.analytics.model.IChartData$Item$Bar;
import com.telravia.mobile.presentation.main.analytics.view.HorizontalBarChartView;
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.model.OverdueDialogsByUserChartItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnalyticsOverdueDialogsByUserViewBinder extends BaseBarChartViewBinder {
    public final Function0 isAnimationEnabled;

    /**
     * The popup goes to the base class. isAnimationEnabled, invoked on every bind, reads the
     * device's animator duration scale from the context (0 turns the bars' animation off).
     */
    public AnalyticsOverdueDialogsByUserViewBinder(Context context, Function2 popup) {
        super(popup);
        // If the global setting is absent, the default of 1f applies, so animation stays on.
        this.isAnimationEnabled = () -> Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }

    @Override
    public final void bindNormalized(ViewBinding viewBinding, IChartData$Item$Bar iChartData$Item$Bar) {
        List listOf;
        ItemAnalyticsBarBinding itemAnalyticsBarBinding = (ItemAnalyticsBarBinding) viewBinding;
        OverdueDialogsByUserChartItem overdueDialogsByUserChartItem = (OverdueDialogsByUserChartItem) iChartData$Item$Bar;
        Intrinsics.checkNotNullParameter(itemAnalyticsBarBinding, "<this>");
        Intrinsics.checkNotNullParameter(overdueDialogsByUserChartItem, "item");
        String name = AbstractUserKt.getName(overdueDialogsByUserChartItem.performer);
        itemAnalyticsBarBinding.tvDescription.setText(name);
        int overdueCount = overdueDialogsByUserChartItem.overdueCount;
        int nonOverdueCount = overdueDialogsByUserChartItem.nonOverdueCount;
        // The total is the sum of the two counts as received, so a count that arrives zeroed drops
        // out. For example, overdue 3 and non-overdue 5 show "8", or "5" when the overdue count is
        // zeroed.
        String valueOf = String.valueOf(overdueCount + nonOverdueCount);
        itemAnalyticsBarBinding.tvTotal.setText(valueOf);
        View view = itemAnalyticsBarBinding.rootView;
        // Segment order is non-overdue (green) first and overdue (red) second. Colors are resolved
        // from the row's context on each bind.
        listOf = CollectionsKt.listOf(new HorizontalBarChartView.BarData[]{new HorizontalBarChartView.BarData(nonOverdueCount, ContextCompat.getColor(view.getContext(), R.color.green_400)), new HorizontalBarChartView.BarData(overdueCount, ContextCompat.getColor(view.getContext(), R.color.red_500))});
        boolean animate = ((Boolean) this.isAnimationEnabled.invoke()).booleanValue();
        // widthDividedPoint comes from the base class and is read at bind time, so setData gets
        // its current value.
        float widthDividedPoint = this.widthDividedPoint;
        itemAnalyticsBarBinding.hbcvBar.setData(widthDividedPoint, listOf, animate);
    }

    @Override
    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return ItemAnalyticsBarBinding.inflate(layoutInflater, viewGroup);
    }

    @Override
    public final AppCompatTextView getTotalView(ViewBinding viewBinding) {
        ItemAnalyticsBarBinding itemAnalyticsBarBinding = (ItemAnalyticsBarBinding) viewBinding;
        Intrinsics.checkNotNullParameter(itemAnalyticsBarBinding, "<this>");
        return itemAnalyticsBarBinding.tvTotal;
    }
}
