/*
 * Binds advanced-settings group headers in a recycler list. createBinding inflates the header
 * layout and resolves its single text view, and bind fills that view with the group's localized
 * name. The two comparison methods tell the list when rows match. The binder holds no state, so
 * one shared INSTANCE can serve any list.
 */
package com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemNotificationsAdvancedSettingsGroupBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AdvancedSettingsGroupViewBinder extends ViewBindingViewBinder {
    public static final AdvancedSettingsGroupViewBinder INSTANCE = new AdvancedSettingsGroupViewBinder();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Items are cast before the null checks, so an item that is not a group fails with a
        // ClassCastException rather than a null-check error.
        AdvancedSettings$Group advancedSettings$Group = (AdvancedSettings$Group) oldItem;
        AdvancedSettings$Group advancedSettings$Group2 = (AdvancedSettings$Group) newItem;
        Intrinsics.checkNotNullParameter(advancedSettings$Group, "oldItem");
        Intrinsics.checkNotNullParameter(advancedSettings$Group2, "newItem");
        // Reference equality is enough because the group is an enum constant, and it gives the
        // same answer as the equals check in areItemsTheSame.
        return advancedSettings$Group.group == advancedSettings$Group2.group;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        AdvancedSettings$Group advancedSettings$Group = (AdvancedSettings$Group) oldItem;
        AdvancedSettings$Group advancedSettings$Group2 = (AdvancedSettings$Group) newItem;
        Intrinsics.checkNotNullParameter(advancedSettings$Group, "oldItem");
        Intrinsics.checkNotNullParameter(advancedSettings$Group2, "newItem");
        return Intrinsics.areEqual(advancedSettings$Group.group, advancedSettings$Group2.group);
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object item) {
        ItemNotificationsAdvancedSettingsGroupBinding itemNotificationsAdvancedSettingsGroupBinding = (ItemNotificationsAdvancedSettingsGroupBinding) viewBinding;
        int nameRes = ((AdvancedSettings$Group) item).group.nameRes;
        Intrinsics.checkNotNullParameter(itemNotificationsAdvancedSettingsGroupBinding, "binding");
        // The name is resolved through the row's context on each bind, so the model stores only
        // the resource id.
        String string = itemNotificationsAdvancedSettingsGroupBinding.rootView.getContext().getString(nameRes);
        TextView textView = itemNotificationsAdvancedSettingsGroupBinding.tvPrimary;
        textView.setText(string);
    }

    @Override
    public final ViewBinding createBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false: the parent only supplies layout parameters, and the list attaches
        // the row itself.
        View inflate = layoutInflater.inflate(R.layout.item_notifications_advanced_settings_group, viewGroup, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_primary);
        if (textView != null) {
            return new ItemNotificationsAdvancedSettingsGroupBinding((FrameLayout) inflate, textView);
        }
        // A layout without tv_primary fails here, naming the missing resource, instead of failing
        // later in bind.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_primary)));
    }
}
