/*
 * Binder for an empty-list row with a message and an add button. The constructor fixes both string
 * resources, the button's visibility and the click callback, and bind applies them to each row.
 * createBinding inflates the row and requires both the button and the message view, throwing a
 * NullPointerException that names the first one missing.
 */
package com.telravia.mobile.presentation.app.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemEmptyWithButtonBinding;
import com.telravia.mobile.presentation.app.item.EmptyItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class EmptyItemWithButtonViewBinder extends BaseEmptyItemViewBinder {
    public final boolean btnNewItemIsVisible;
    public final int btnNewItemResId;
    public final Function0 onNewItemCommunication;
    /**
     * Both IDs are string resources, resolved again on every bind rather than stored as text.
     */
    public final int textNoItemsResId;

    public EmptyItemWithButtonViewBinder(int textNoItemsResId, int btnNewItemResId, boolean btnNewItemIsVisible, Function0 onNewItemCommunication) {
        this.textNoItemsResId = textNoItemsResId;
        this.btnNewItemResId = btnNewItemResId;
        this.btnNewItemIsVisible = btnNewItemIsVisible;
        this.onNewItemCommunication = onNewItemCommunication;
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final void bind(ViewBinding viewBinding, Object data) {
        ItemEmptyWithButtonBinding itemEmptyWithButtonBinding = (ItemEmptyWithButtonBinding) viewBinding;
        EmptyItem emptyItem = (EmptyItem) data;
        Intrinsics.checkNotNullParameter(itemEmptyWithButtonBinding, "binding");
        View constraintLayout = itemEmptyWithButtonBinding.rootView;
        // getText keeps any styling in the resource, unlike getString.
        CharSequence text = constraintLayout.getContext().getText(this.textNoItemsResId);
        itemEmptyWithButtonBinding.tvNoItems.setText(text);
        CharSequence text2 = constraintLayout.getContext().getText(this.btnNewItemResId);
        MaterialButton materialButton = itemEmptyWithButtonBinding.btnAddItem;
        materialButton.setText(text2);
        // A hidden button still gets its text and click listener set.
        materialButton.setVisibility(this.btnNewItemIsVisible ? View.VISIBLE : View.GONE);
        // setOnClickListener replaces the previous listener, so a recycled row does not collect
        // one listener per bind; each click calls the callback with no arguments.
        materialButton.setOnClickListener(v -> this.onNewItemCommunication.invoke());
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final ViewBinding createBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated unattached; parent only supplies layout parameters.
        View inflate = inflater.inflate(R.layout.item_empty_with_button, parent, false);
        // id tracks the lookup in progress, so if btnAddItem exists but tvNoItems does not, the
        // message names tvNoItems.
        int id = R.id.btnAddItem;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnAddItem);
        if (materialButton != null) {
            id = R.id.tvNoItems;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNoItems);
            if (textView != null) {
                return new ItemEmptyWithButtonBinding( (ConstraintLayout) inflate,  materialButton,  textView);
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
