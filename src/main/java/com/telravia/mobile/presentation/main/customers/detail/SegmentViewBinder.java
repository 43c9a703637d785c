/*
 * Binds Segment items into a medium tag chip in a list. createBinding inflates the chip layout,
 * and bind fills it with a theme background, a tinted pie-chart icon and the segment's name. The
 * two comparison methods let the list's diffing tell which rows are the same item and which need
 * rebinding. It keeps no state, so one shared instance serves every list.
 */
package com.telravia.mobile.presentation.main.customers.detail;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.UiUtils;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ViewTagMediumBinding;
import com.telravia.mobile.model.other.Segment;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentViewBinder extends ViewBindingViewBinder {
    /**
     * One instance is enough because the binder keeps no fields between calls.
     */
    public static final SegmentViewBinder INSTANCE = new SegmentViewBinder();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // The casts run before the null checks, so an item of another type fails with
        // ClassCastException before any null check is reached.
        Segment segment = (Segment) oldItem;
        Segment segment2 = (Segment) newItem;
        Intrinsics.checkNotNullParameter(segment, "oldItem");
        Intrinsics.checkNotNullParameter(segment2, "newItem");
        return Intrinsics.areEqual(segment, segment2);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Segment segment = (Segment) oldItem;
        Segment segment2 = (Segment) newItem;
        Intrinsics.checkNotNullParameter(segment, "oldItem");
        Intrinsics.checkNotNullParameter(segment2, "newItem");
        // Identity is the id alone. A segment that is renamed but keeps its id counts as the same
        // row, and only its contents are rebound; two null ids also compare equal.
        return Intrinsics.areEqual(segment.getId(), segment2.getId());
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object item) {
        ViewTagMediumBinding viewTagMediumBinding = (ViewTagMediumBinding) viewBinding;
        Segment segment = (Segment) item;
        Intrinsics.checkNotNullParameter(viewTagMediumBinding, "binding");
        View view = viewTagMediumBinding.rootView;
        Context context = view.getContext();
        Intrinsics.checkNotNull(context);
        // The background is resolved from the colorSurfaceDark theme attribute of the view's own
        // context, so it follows the theme of the screen the chip sits in.
        int resolveColor = UiUtils.resolveColor(context, R.attr.colorSurfaceDark, -1);
        viewTagMediumBinding.cvTagMedium.setCardBackgroundColor(resolveColor);
        ImageView imageView = viewTagMediumBinding.ivTagMediumStart;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivTagMediumStart");
        // Visibility, image and tint are set on every bind, so the icon's look does not depend on
        // the layout default or on an earlier bind of a reused view.
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.ic_bundle_chart_pie_1);
        imageView.setImageTintList(ColorStateList.valueOf(UiUtils.colorOnSurfaceLight(context)));
        viewTagMediumBinding.tvTagMedium.setText(segment.getName());
    }

    @Override
    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return ViewTagMediumBinding.inflate(layoutInflater, viewGroup);
    }
}
