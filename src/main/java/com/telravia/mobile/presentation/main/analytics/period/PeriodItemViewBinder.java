/*
 * Adapts two kinds of list rows for a RecyclerView. It tells DiffUtil when two rows match,
 * inflates the row layout into a view binding, and fills that binding from the item. The selected
 * period is read through a callback on each bind, and clicks go to listener objects that receive
 * this binder. The casts in each branch assume the adapter hands over only items of the kind its
 * classId selects; any other item fails with ClassCastException.
 */
package com.telravia.mobile.presentation.main.analytics.period;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.presentation.main.analytics.MapModelKt;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemEnableCallerIdBinding;
import com.telravia.mobile.features.analytics.presentation.databinding.ItemAnalyticsPeriodBinding;
import com.telravia.mobile.model.analytics.AnalyticsPeriodRelative;
import com.telravia.mobile.presentation.app.view.ItemClickListener;
import com.telravia.mobile.presentation.main.extras.ExtrasFragmentClickListener;
import com.telravia.mobile.presentation.main.files.FileAdapterClickListener;
import com.telravia.mobile.presentation.main.more.callerid.enable.EnableCallerIdItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One class serves two lists, selected by classId. 0 handles AnalyticsPeriodRelative rows and
 * any other value handles EnableCallerIdItem rows. Every method switches on the same id, so a new
 * case must be added to all of them.
 */
public final class PeriodItemViewBinder extends ViewBindingViewBinder {
    /**
     * Fixed at construction, so one instance always serves one row kind.
     */
    public final int classId;
    /**
     * Click callback that this class never invokes itself; the listeners built in bind receive the
     * binder that holds it.
     */
    public final Function1 onItemClickListener;
    /**
     * Returns the currently selected period; only the period branch of bind reads it.
     */
    public final Function0 selectedItem;

    /**
     * The parameter order differs from the field order: the Function0 is the selection supplier
     * and the Function1 is the click callback. Neither is null-checked.
     */
    public PeriodItemViewBinder(int i, Function0 function0, Function1 function1) {
        this.classId = i;
        this.onItemClickListener = function1;
        this.selectedItem = function0;
    }

    @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.classId) {
            case 0:
                AnalyticsPeriodRelative analyticsPeriodRelative = (AnalyticsPeriodRelative) oldItem;
                AnalyticsPeriodRelative analyticsPeriodRelative2 = (AnalyticsPeriodRelative) newItem;
                Intrinsics.checkNotNullParameter(analyticsPeriodRelative, "oldItem");
                Intrinsics.checkNotNullParameter(analyticsPeriodRelative2, "newItem");
                // Period rows compare by reference in both callbacks, so a row counts as unchanged
                // only when it is the same object.
                return analyticsPeriodRelative == analyticsPeriodRelative2;
            default:
                EnableCallerIdItem enableCallerIdItem = (EnableCallerIdItem) oldItem;
                EnableCallerIdItem enableCallerIdItem2 = (EnableCallerIdItem) newItem;
                Intrinsics.checkNotNullParameter(enableCallerIdItem, "oldItem");
                Intrinsics.checkNotNullParameter(enableCallerIdItem2, "newItem");
                // Caller-id rows use full equals here but only the id in areItemsTheSame, so a row
                // with the same id and changed text is rebound in place rather than replaced.
                return Intrinsics.areEqual(enableCallerIdItem, enableCallerIdItem2);
        }
    }

    @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.classId) {
            case 0:
                AnalyticsPeriodRelative analyticsPeriodRelative = (AnalyticsPeriodRelative) oldItem;
                AnalyticsPeriodRelative analyticsPeriodRelative2 = (AnalyticsPeriodRelative) newItem;
                Intrinsics.checkNotNullParameter(analyticsPeriodRelative, "oldItem");
                Intrinsics.checkNotNullParameter(analyticsPeriodRelative2, "newItem");
                return analyticsPeriodRelative == analyticsPeriodRelative2;
            default:
                EnableCallerIdItem enableCallerIdItem = (EnableCallerIdItem) oldItem;
                EnableCallerIdItem enableCallerIdItem2 = (EnableCallerIdItem) newItem;
                Intrinsics.checkNotNullParameter(enableCallerIdItem, "oldItem");
                Intrinsics.checkNotNullParameter(enableCallerIdItem2, "newItem");
                return enableCallerIdItem.id == enableCallerIdItem2.id;
        }
    }

    /**
     * The int argument is not read; the layout depends only on classId.
     */
    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        switch (this.classId) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // attachToRoot is false because the RecyclerView adds the view itself.
                View view = layoutInflater.inflate(R.layout.item_analytics_period, viewGroup, false);
                // missingId is advanced before each lookup, so when a view is absent the error
                // names the first one that failed.
                int missingId = R.id.rbPeriodItem;
                AppCompatRadioButton rbPeriodItem = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.rbPeriodItem);
                if (rbPeriodItem != null) {
                    missingId = R.id.tvPrimary;
                    AppCompatTextView tvPrimary = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvPrimary);
                    if (tvPrimary != null) {
                        missingId = R.id.tvSecondary;
                        AppCompatTextView tvSecondary = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvSecondary);
                        if (tvSecondary != null) {
                            // The root is cast to ConstraintLayout, so the layout's root view must
                            // be one.
                            return new ItemAnalyticsPeriodBinding((ConstraintLayout) view, rbPeriodItem, tvPrimary, tvSecondary);
                        }
                    }
                }
                // Reached when any required child is absent; for example, a layout without
                // tvPrimary gives a message naming that resource.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view = layoutInflater.inflate(R.layout.item_enable_caller_id, viewGroup, false);
                int missingId = R.id.btn_enable_caller_id_execute;
                Button btnExecute = (Button) ViewBindings.findChildViewById(view, R.id.btn_enable_caller_id_execute);
                if (btnExecute != null) {
                    missingId = R.id.btn_enable_caller_id_skip;
                    Button btnSkip = (Button) ViewBindings.findChildViewById(view, R.id.btn_enable_caller_id_skip);
                    if (btnSkip != null) {
                        missingId = R.id.iv_enable_caller_id;
                        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_enable_caller_id);
                        if (ivIcon != null) {
                            missingId = R.id.iv_enable_caller_id_layer_1;
                            // The two layer images must exist, but they are not kept in the
                            // binding.
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_enable_caller_id_layer_1) != null) {
                                missingId = R.id.iv_enable_caller_id_layer_2;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_enable_caller_id_layer_2) != null) {
                                    missingId = R.id.tv_enable_caller_id_subtitle;
                                    TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_enable_caller_id_subtitle);
                                    if (tvSubtitle != null) {
                                        missingId = R.id.tv_enable_caller_id_title;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_enable_caller_id_title);
                                        if (tvTitle != null) {
                                            return new ItemEnableCallerIdBinding((ConstraintLayout) view, btnExecute, btnSkip, ivIcon, tvSubtitle, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final void bind(ViewBinding viewBinding, Object item) {
        switch (this.classId) {
            case 0:
                ItemAnalyticsPeriodBinding itemAnalyticsPeriodBinding = (ItemAnalyticsPeriodBinding) viewBinding;
                AnalyticsPeriodRelative analyticsPeriodRelative = (AnalyticsPeriodRelative) item;
                Intrinsics.checkNotNullParameter(itemAnalyticsPeriodBinding, "binding");
                // Only the second and third entries of the triple are used, as string resource ids
                // for the two text lines.
                Triple titleAndDescription = MapModelKt.getTitleAndDescription(analyticsPeriodRelative);
                AppCompatTextView appCompatTextView = itemAnalyticsPeriodBinding.tvPrimary;
                // setText(int) loads a string resource, so this value must be a valid string id.
                int intValue = ((Number) titleAndDescription.getSecond()).intValue();
                appCompatTextView.setText(intValue);
                AppCompatRadioButton appCompatRadioButton = itemAnalyticsPeriodBinding.rbPeriodItem;
                boolean isSelected = false;
                // Selection is decided by reference equality with the supplier's value at bind
                // time, so rows show a changed selection only once they are rebound.
                if (analyticsPeriodRelative == this.selectedItem.invoke()) {
                    isSelected = true;
                }
                appCompatRadioButton.setChecked(isSelected);
                itemAnalyticsPeriodBinding.tvSecondary.setText(((Number) titleAndDescription.getThird()).intValue());
                // The whole row is clickable, and its listener gets this binder and the bound
                // period.
                itemAnalyticsPeriodBinding.rootView.setOnClickListener(new ItemClickListener(this, 15, analyticsPeriodRelative));
                return;
            default:
                ItemEnableCallerIdBinding itemEnableCallerIdBinding = (ItemEnableCallerIdBinding) viewBinding;
                EnableCallerIdItem enableCallerIdItem = (EnableCallerIdItem) item;
                Intrinsics.checkNotNullParameter(itemEnableCallerIdBinding, "binding");
                // The icon goes through setImageResource, so iconResId must be a drawable resource
                // id.
                itemEnableCallerIdBinding.ivEnableCallerId.setImageResource(enableCallerIdItem.iconResId);
                itemEnableCallerIdBinding.tvEnableCallerIdTitle.setText(enableCallerIdItem.title);
                itemEnableCallerIdBinding.tvEnableCallerIdSubtitle.setText(enableCallerIdItem.subtitle);
                View button = itemEnableCallerIdBinding.btnEnableCallerIdSkip;
                Intrinsics.checkNotNullExpressionValue(button, "btnEnableCallerIdSkip");
                // A hidden skip button is GONE, so it takes no layout space.
                button.setVisibility(enableCallerIdItem.isSkipVisible ? View.VISIBLE : View.GONE);
                // The execute listener gets the binder and the item, while the skip listener below
                // gets only the binder and is not handed the item.
                itemEnableCallerIdBinding.btnEnableCallerIdExecute.setOnClickListener(new FileAdapterClickListener(21, this, enableCallerIdItem));
                button.setOnClickListener(new ExtrasFragmentClickListener(21, this));
                return;
        }
    }
}
