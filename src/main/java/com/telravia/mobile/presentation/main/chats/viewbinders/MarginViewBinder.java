/*
 * Renders a spacer row for a recycler-view list from a MarginItem whose content value picks one of
 * five spacer views. createBinding inflates item_margin_separator and checks that each spacer
 * child exists. bind then hides all five spacers and reveals at most one. Both diff callbacks
 * compare only content, so identity and equality always agree.
 */
package com.telravia.mobile.presentation.main.chats.viewbinders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemMarginSeparatorBinding;
import com.telravia.mobile.presentation.main.chats.items.MarginItem;

import kotlin.jvm.internal.Intrinsics;

public final class MarginViewBinder extends ViewBindingViewBinder {

    /**
     * Shared single instance; the binder keeps no fields, so one object can serve every list that
     * shows margin rows.
     */
    public static final MarginViewBinder INSTANCE = new MarginViewBinder();

    /**
     * Uses the same test as areItemsTheSame, so a diff sees rows with equal content as unchanged,
     * and a changed content as a different item rather than an in-place update.
     */
    public final boolean areContentsTheSame(Object oldRow, Object newRow) {
        MarginItem oldItem = (MarginItem) oldRow;
        MarginItem newItem = (MarginItem) newRow;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Integer.valueOf(oldItem.content).intValue() == Integer.valueOf(newItem.content).intValue();
    }

    /**
     * Identity is the content value alone, so two margin rows with the same value in one list
     * count as the same item.
     */
    public final boolean areItemsTheSame(Object oldRow, Object newRow) {
        MarginItem oldItem = (MarginItem) oldRow;
        MarginItem newItem = (MarginItem) newRow;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Integer.valueOf(oldItem.content).intValue() == Integer.valueOf(newItem.content).intValue();
    }

    public final void bind(ViewBinding viewBinding, Object item) {
        ItemMarginSeparatorBinding itemMarginSeparatorBinding = (ItemMarginSeparatorBinding) viewBinding;
        MarginItem marginItem = (MarginItem) item;
        Intrinsics.checkNotNullParameter(itemMarginSeparatorBinding, "binding");
        // Every spacer is hidden first because a recycled view may still show the one chosen for
        // its previous item.
        View view = itemMarginSeparatorBinding.vMargin24dp;
        Intrinsics.checkNotNullExpressionValue(view, "vMargin24dp");
        view.setVisibility(View.GONE);
        View view2 = itemMarginSeparatorBinding.vMargin20dp;
        Intrinsics.checkNotNullExpressionValue(view2, "vMargin20dp");
        view2.setVisibility(View.GONE);
        View view3 = itemMarginSeparatorBinding.vMargin12dp;
        Intrinsics.checkNotNullExpressionValue(view3, "vMargin12dp");
        view3.setVisibility(View.GONE);
        View view4 = itemMarginSeparatorBinding.vMargin8dp;
        Intrinsics.checkNotNullExpressionValue(view4, "vMargin8dp");
        view4.setVisibility(View.GONE);
        View view5 = itemMarginSeparatorBinding.vMargin4dp;
        Intrinsics.checkNotNullExpressionValue(view5, "vMargin4dp");
        view5.setVisibility(View.GONE);
        // Values 1 to 5 map to vMargin24dp, vMargin20dp, vMargin12dp, vMargin8dp and vMargin4dp in
        // that order; for example content 3 fails the first two tests and shows vMargin12dp, while
        // 0 or 6 returns with all five still hidden.
        int marginType = Integer.valueOf(marginItem.content);
        if (marginType != 1) {
            if (marginType != 2) {
                if (marginType != 3) {
                    if (marginType != 4) {
                        if (marginType != 5) {
                            return;
                        }
                        view5.setVisibility(View.VISIBLE);
                        return;
                    }
                    view4.setVisibility(View.VISIBLE);
                    return;
                }
                view3.setVisibility(View.VISIBLE);
                return;
            }
            view2.setVisibility(View.VISIBLE);
            return;
        }
        view.setVisibility(View.VISIBLE);
    }

    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching to the parent, since a recycler view adds item views itself;
        // the root must be a FrameLayout for the cast when the binding is built.
        View inflate = layoutInflater.inflate(R.layout.item_margin_separator, viewGroup, false);
        // missingId always holds the id being looked up, so the exception names the first child
        // missing from the layout.
        int missingId = R.id.vMargin12dp;
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.vMargin12dp);
        if (findChildViewById != null) {
            missingId = R.id.vMargin20dp;
            View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.vMargin20dp);
            if (findChildViewById2 != null) {
                missingId = R.id.vMargin24dp;
                View findChildViewById3 = ViewBindings.findChildViewById(inflate, R.id.vMargin24dp);
                if (findChildViewById3 != null) {
                    missingId = R.id.vMargin4dp;
                    View findChildViewById4 = ViewBindings.findChildViewById(inflate, R.id.vMargin4dp);
                    if (findChildViewById4 != null) {
                        missingId = R.id.vMargin8dp;
                        View findChildViewById5 = ViewBindings.findChildViewById(inflate, R.id.vMargin8dp);
                        if (findChildViewById5 != null) {
                            // Children are passed in lookup order (12dp, 20dp, 24dp, 4dp, 8dp),
                            // not by size, so changing the lookups must keep this argument order
                            // in step with the binding's constructor.
                            return new ItemMarginSeparatorBinding((FrameLayout) inflate, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4, findChildViewById5);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
