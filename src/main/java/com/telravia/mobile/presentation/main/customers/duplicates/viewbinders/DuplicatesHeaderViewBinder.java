/*
 * Binds the single header row of the duplicates list, whose item is Unit, so any two headers count
 * as the same item with the same contents. bind picks the description text from pickerType's
 * ordinal. For two ordinals, a suffix is formatted into the template when canCreateNew is set.
 * createBinding inflates a layout whose root is itself the text view.
 */
package com.telravia.mobile.presentation.main.customers.duplicates.viewbinders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemDuplicatesListHeaderBinding;
import com.telravia.mobile.presentation.main.customers.duplicates.CustomerDuplicatesVM;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DuplicatesHeaderViewBinder extends ViewBindingViewBinder {
    public final boolean canCreateNew;
    public final CustomerDuplicatesVM.Args.PickerType pickerType;

    /**
     * A null pickerType is rejected at construction, because bind reads its ordinal without a null
     * check.
     */
    public DuplicatesHeaderViewBinder(boolean canCreateNew, CustomerDuplicatesVM.Args.PickerType pickerType) {
        Intrinsics.checkNotNullParameter(pickerType, "pickerType");
        this.canCreateNew = canCreateNew;
        this.pickerType = pickerType;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        Unit unit = (Unit) oldItem;
        Unit unit2 = (Unit) newItem;
        Intrinsics.checkNotNullParameter(unit, "oldItem");
        Intrinsics.checkNotNullParameter(unit2, "newItem");
        // Always true: the header has no data, so once it is shown the diff never asks for it to
        // be rebound.
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Unit unit = (Unit) oldItem;
        Unit unit2 = (Unit) newItem;
        Intrinsics.checkNotNullParameter(unit, "oldItem");
        Intrinsics.checkNotNullParameter(unit2, "newItem");
        return true;
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object item) {
        ItemDuplicatesListHeaderBinding binding = (ItemDuplicatesListHeaderBinding) viewBinding;
        Unit unit = (Unit) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        AppCompatTextView rootView = binding.rootView;
        // The suffix is an empty string when creating new is not allowed, so the template's
        // placeholder then adds nothing.
        String string = this.canCreateNew ? rootView.getContext().getString(R.string.customer_duplicates_description_create_new_suffix) : "";
        Intrinsics.checkNotNull(string);
        // Branching on ordinal ties each case to the position of the constant in PickerType's
        // declaration, so reordering that enum changes which text is shown.
        int ordinal = this.pickerType.ordinal();
        if (ordinal == 0) {
            String string2 = rootView.getContext().getString(R.string.customer_duplicates_description_pick);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // Ordinal 0 formats the pick template with the suffix; with canCreateNew false the
            // argument is "", so only the base sentence remains.
            String format = String.format(string2, Arrays.copyOf(new Object[]{string}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            rootView.setText(format);
            return;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                // Any ordinal above 2 leaves the text unchanged, which on a recycled view is
                // whatever it showed before.
                return;
            }
            // Ordinal 2 uses the bind-order text as it is, with no suffix, even when canCreateNew
            // is set.
            rootView.setText(rootView.getContext().getString(R.string.customer_duplicates_description_bind_order));
        } else {
            // Ordinal 1 formats the suffix into the bind template, in the same way as the pick
            // case.
            String string3 = rootView.getContext().getString(R.string.customer_duplicates_description_bind);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String format2 = String.format(string3, Arrays.copyOf(new Object[]{string}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
            rootView.setText(format2);
        }
    }

    @Override
    public final ViewBinding createBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.item_duplicates_list_header, viewGroup, false);
        // A null inflate result throws NullPointerException with the message "rootView" instead of
        // failing in the cast below.
        Objects.requireNonNull(inflate, "rootView");
        return new ItemDuplicatesListHeaderBinding((AppCompatTextView) inflate);
    }
}
