/*
 * Renders SelectableProductGroup items as single-choice item_radio rows. createBinding inflates
 * the row and looks up its radio button and primary text. bind checks the radio from the item's
 * selected flag and shows the group name, falling back to not_specified when the name is null. A
 * click anywhere on the row sends the bound item to the onSelectGroup callback given to the
 * constructor.
 */
package com.telravia.mobile.presentation.main.products.filter.productgroups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemRadioBinding;
import com.telravia.mobile.model.product.ProductGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ProductGroupViewBinder extends ViewBindingViewBinder {

    public final Function1 onSelectGroup;

    public ProductGroupViewBinder(Function1 onSelectGroup) {
        this.onSelectGroup = onSelectGroup;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        SelectableProductGroup oldGroup = (SelectableProductGroup) oldItem;
        SelectableProductGroup newGroup = (SelectableProductGroup) newItem;
        Intrinsics.checkNotNullParameter(oldGroup, "oldItem");
        Intrinsics.checkNotNullParameter(newGroup, "newItem");
        // Selection is compared along with group equality, so a row whose group is unchanged but
        // whose selected flag flipped counts as changed.
        return Intrinsics.areEqual(
                oldGroup.productGroup, newGroup.productGroup)
                && oldGroup.selected == newGroup.selected;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        SelectableProductGroup oldGroup = (SelectableProductGroup) oldItem;
        SelectableProductGroup newGroup = (SelectableProductGroup) newItem;
        Intrinsics.checkNotNullParameter(oldGroup, "oldItem");
        Intrinsics.checkNotNullParameter(newGroup, "newItem");
        // Only ids matter for identity: a renamed group with the same id is the same item, and
        // null ids match each other through areEqual.
        return Intrinsics.areEqual(
                oldGroup.productGroup.getId(),
                newGroup.productGroup.getId());
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object data) {
        ItemRadioBinding binding = (ItemRadioBinding) viewBinding;
        SelectableProductGroup item = (SelectableProductGroup) data;
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The checked state is set from the item on every bind, so it follows the data rather than
        // any earlier tap on a recycled row.
        binding.rbTwoLineRadio.setChecked(item.selected);
        ProductGroup.Set1 productGroup = item.productGroup;
        String name = productGroup.getName();
        TextView textView = binding.tvTwoLineRadioPrimary;
        if (name != null) {
            textView.setText(productGroup.getName());
        } else {
            textView.setText(R.string.not_specified);
        }
        // The listener captures this item. The radio button gets no listener of its own here, so
        // clicks are handled at the row root.
        binding.rootView.setOnClickListener(
                view -> onSelectGroup.invoke(item));
    }

    @Override
    public final ViewBinding createBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = layoutInflater.inflate(R.layout.item_radio, viewGroup, false);
        // missingId names the first view not found: rb_two_line_radio if the radio is absent,
        // otherwise tv_two_line_radio_primary.
        int missingId = R.id.rb_two_line_radio;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_two_line_radio);
        if (radioButton != null) {
            missingId = R.id.tv_two_line_radio_primary;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_two_line_radio_primary);
            if (textView != null) {
                return new ItemRadioBinding((FrameLayout) view, radioButton, textView);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
        SelectableProductGroup oldGroup = (SelectableProductGroup) oldItem;
        SelectableProductGroup newGroup = (SelectableProductGroup) newItem;
        Intrinsics.checkNotNullParameter(oldGroup, "oldItem");
        Intrinsics.checkNotNullParameter(newGroup, "newItem");
        // The new item is returned as the change payload.
        return newGroup;
    }
}
