/*
 * Renders ExpandableProductGroups items as item_expandable rows for a list adapter. createBinding
 * inflates the row and resolves its three text views. bind fills in the group name and a subgroup
 * summary that depends on which groups in the item's selection list are chosen. The diff callbacks
 * decide identity by group id and content changes by full item equality. A row click hands the
 * bound item to the callback passed to the constructor, so what expanding does is left to the
 * caller.
 */
package com.telravia.mobile.presentation.main.products.filter.productgroups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemExpandableBinding;
import com.telravia.mobile.model.product.ProductGroup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ExpandableProductGroupViewBinder extends ViewBindingViewBinder {

    public final Function1 onExpandGroupClick;

    public ExpandableProductGroupViewBinder(Function1 onExpandGroupClick) {
        this.onExpandGroupClick = onExpandGroupClick;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        ExpandableProductGroups oldGroups = (ExpandableProductGroups) oldItem;
        ExpandableProductGroups newGroups = (ExpandableProductGroups) newItem;
        Intrinsics.checkNotNullParameter(oldGroups, "oldItem");
        Intrinsics.checkNotNullParameter(newGroups, "newItem");
        return Intrinsics.areEqual(oldGroups, newGroups);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        ExpandableProductGroups oldGroups = (ExpandableProductGroups) oldItem;
        ExpandableProductGroups newGroups = (ExpandableProductGroups) newItem;
        Intrinsics.checkNotNullParameter(oldGroups, "oldItem");
        Intrinsics.checkNotNullParameter(newGroups, "newItem");
        // Ids are compared with areEqual, so two groups whose ids are both null count as the same
        // item.
        return Intrinsics.areEqual(
                oldGroups.getProductGroup().getId(),
                newGroups.getProductGroup().getId());
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object data) {
        ItemExpandableBinding binding = (ItemExpandableBinding) viewBinding;
        ExpandableProductGroups item = (ExpandableProductGroups) data;
        Intrinsics.checkNotNullParameter(binding, "binding");
        ProductGroup.Set1 productGroup = item.getProductGroup();
        String name = productGroup.getName();
        TextView nameView = binding.name;
        // A null name shows the not_specified string instead of empty text.
        if (name != null) {
            nameView.setText(productGroup.getName());
        } else {
            nameView.setText(R.string.not_specified);
        }
        String childGroupNames = productGroup.getChildGroupNames();
        TextView subGroups = binding.subGroups;
        subGroups.setText(childGroupNames);
        // This is the default before the selection checks: subGroups shows all child names and
        // subNames is hidden. When neither branch below matches, subNames stays gone even though
        // its text is still set.
        subGroups.setVisibility(View.VISIBLE);
        TextView subNames = binding.subNames;
        subNames.setVisibility(View.GONE);
        String subNamesText = productGroup.getChildGroupNames();
        List selectedProductGroups = item.getSelectedProductGroups();
        // If the group itself is selected, subNames shows the all_sub_groups string and subGroups
        // is hidden. Otherwise, if only some children are selected, subNames shows their names and
        // subGroups stays visible with the full child list after a " / " prefix.
        if (productGroup.isSelected(selectedProductGroups)) {
            subNamesText =
                    binding.rootView.getContext().getString(R.string.all_sub_groups);
            subNames.setVisibility(View.VISIBLE);
            subGroups.setVisibility(View.GONE);
        } else if (productGroup.hasSelectedChild(selectedProductGroups)) {
            subNamesText = productGroup.getSelectedChildNames(selectedProductGroups);
            subNames.setVisibility(View.VISIBLE);
            subGroups.setText(" / " + productGroup.getChildGroupNames());
        }
        subNames.setText(subNamesText);
        // A new listener is set on every bind, so a recycled row always reports the item it
        // currently shows.
        binding.rootView.setOnClickListener(
                view -> onExpandGroupClick.invoke(item));
    }

    @Override
    public final ViewBinding createBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = layoutInflater.inflate(R.layout.item_expandable, viewGroup, false);
        // missingId moves ahead before each lookup, so the exception names the first view that was
        // not found. For example, if name exists but sub_groups does not, the message ends with
        // the sub_groups resource name.
        int missingId = R.id.name;
        TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
        if (nameView != null) {
            missingId = R.id.sub_groups;
            TextView subGroupsView = (TextView) ViewBindings.findChildViewById(view, R.id.sub_groups);
            if (subGroupsView != null) {
                missingId = R.id.sub_names;
                TextView subNamesView = (TextView) ViewBindings.findChildViewById(view, R.id.sub_names);
                if (subNamesView != null) {
                    return new ItemExpandableBinding(
                            (LinearLayout) view, nameView, subGroupsView, subNamesView);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
        ExpandableProductGroups oldGroups = (ExpandableProductGroups) oldItem;
        ExpandableProductGroups newGroups = (ExpandableProductGroups) newItem;
        Intrinsics.checkNotNullParameter(oldGroups, "oldItem");
        Intrinsics.checkNotNullParameter(newGroups, "newItem");
        // The new item itself is returned as the change payload.
        return newGroups;
    }
}
