/*
 * Binds one notifications settings group per row: an icon, a label, an on/off switch, a secondary
 * line and a divider. No selection state is stored here. Instead, bind asks the isItemSelected and
 * isItemPartiallySelected functions, keyed by the group's typeGroup, and onToggle turns the
 * partial-selection counts into the secondary text. bind fills the views that createBinding
 * resolved, and on each bind it attaches a toggle listener built from this binder, the group and
 * the binding.
 */
package com.telravia.mobile.presentation.main.more.notifications.settings.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.UiUtils;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemNotificationsSettingsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotificationsSettingsViewBinder extends ViewBindingViewBinder {
    /**
     * This class never calls it directly; the toggle listener receives the whole binder.
     */
    public final Function2 onItemClickListener;
    /**
     * Returns a pair of two counts for a typeGroup, or null, in which case the plain description
     * is shown.
     */
    public final Function1 isItemPartiallySelected;
    public final Function1 isItemSelected;
    /**
     * This is compared with the group's enum ordinal, not the adapter position, to decide whether
     * a divider is drawn.
     */
    public final int numberOfItems;

    public NotificationsSettingsViewBinder(Function2 onItemClickListener, Function1 isItemSelected, Function1 isItemPartiallySelected, int numberOfItems) {
        this.onItemClickListener = onItemClickListener;
        this.isItemSelected = isItemSelected;
        this.isItemPartiallySelected = isItemPartiallySelected;
        this.numberOfItems = numberOfItems;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        NotificationsSettingsGroup notificationsSettingsGroup = (NotificationsSettingsGroup) oldItem;
        NotificationsSettingsGroup notificationsSettingsGroup2 = (NotificationsSettingsGroup) newItem;
        Intrinsics.checkNotNullParameter(notificationsSettingsGroup, "oldItem");
        Intrinsics.checkNotNullParameter(notificationsSettingsGroup2, "newItem");
        // Both comparisons check only the identity of the enum constant, so neither reflects
        // selection state; bind reads that state from the functions instead.
        return notificationsSettingsGroup == notificationsSettingsGroup2;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        NotificationsSettingsGroup notificationsSettingsGroup = (NotificationsSettingsGroup) oldItem;
        NotificationsSettingsGroup notificationsSettingsGroup2 = (NotificationsSettingsGroup) newItem;
        Intrinsics.checkNotNullParameter(notificationsSettingsGroup, "oldItem");
        Intrinsics.checkNotNullParameter(notificationsSettingsGroup2, "newItem");
        return notificationsSettingsGroup == notificationsSettingsGroup2;
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object item) {
        ItemNotificationsSettingsBinding itemNotificationsSettingsBinding = (ItemNotificationsSettingsBinding) viewBinding;
        NotificationsSettingsGroup notificationsSettingsGroup = (NotificationsSettingsGroup) item;
        Intrinsics.checkNotNullParameter(itemNotificationsSettingsBinding, "binding");
        Context context = itemNotificationsSettingsBinding.rootView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int iconRes = notificationsSettingsGroup.icon;
        Drawable drawableCompat = UiUtils.getDrawableCompat(context, iconRes);
        itemNotificationsSettingsBinding.ivIcon.setImageDrawable(drawableCompat);
        // The result is cast to Boolean and unboxed, so the function must never return null.
        boolean booleanValue = ((Boolean) this.isItemSelected.invoke(notificationsSettingsGroup.typeGroup)).booleanValue();
        SwitchCompat switchCompat = itemNotificationsSettingsBinding.scToggle;
        // The switch is set before the new listener is attached, so restoring its state does not
        // reach this bind's listener.
        switchCompat.setChecked(booleanValue);
        switchCompat.setOnCheckedChangeListener(new NotificationsSettingsToggleListener(this, notificationsSettingsGroup, itemNotificationsSettingsBinding));
        String string = itemNotificationsSettingsBinding.rootView.getContext().getString(notificationsSettingsGroup.nameRes);
        itemNotificationsSettingsBinding.tvPrimary.setText(string);
        // This passes the switch state just set, so the secondary line matches the switch on first
        // display.
        onToggle(itemNotificationsSettingsBinding, switchCompat.isChecked(), notificationsSettingsGroup);
        View view = itemNotificationsSettingsBinding.vDivider;
        Intrinsics.checkNotNullExpressionValue(view, "vDivider");
        // The divider is hidden for the last ordinal. With numberOfItems 3, ordinals 0 and 1 give
        // 1 and 2, which are below 3, so the divider is visible. Ordinal 2 gives 3, so it is gone.
        view.setVisibility(notificationsSettingsGroup.ordinal() + 1 < this.numberOfItems ? View.VISIBLE : View.GONE);
    }

    @Override
    public final ViewBinding createBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.item_notifications_settings, viewGroup, false);
        // missingId follows each lookup, so the exception names the first absent view, checked in
        // the order icon, toggle, primary, secondary, divider.
        int missingId = R.id.iv_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_icon);
        if (imageView != null) {
            missingId = R.id.sc_toggle;
            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.sc_toggle);
            if (switchCompat != null) {
                missingId = R.id.tv_primary;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_primary);
                if (textView != null) {
                    missingId = R.id.tv_secondary;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_secondary);
                    if (textView2 != null) {
                        missingId = R.id.v_divider;
                        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.v_divider);
                        if (findChildViewById != null) {
                            // The root must be a ConstraintLayout, or this cast fails.
                            return new ItemNotificationsSettingsBinding((ConstraintLayout) inflate, imageView, switchCompat, textView, textView2, findChildViewById);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * It is public, so callers outside bind can refresh the secondary text for a new checked
     * state; the partial-selection function is queried on every call.
     */
    public final void onToggle(ItemNotificationsSettingsBinding itemNotificationsSettingsBinding, boolean isChecked, NotificationsSettingsGroup notificationsSettingsGroup) {
        Context context = itemNotificationsSettingsBinding.rootView.getContext();
        int descriptionRes = notificationsSettingsGroup.description;
        String string = context.getString(descriptionRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        Pair pair = (Pair) this.isItemPartiallySelected.invoke(notificationsSettingsGroup.typeGroup);
        // Both parts of the pair are read as Numbers and passed as ints into the
        // partially-selected format string.
        String string2 = pair != null ? itemNotificationsSettingsBinding.rootView.getContext().getString(R.string.notifications_settings_partially_selected, Integer.valueOf(((Number) pair.getFirst()).intValue()), Integer.valueOf(((Number) pair.getSecond()).intValue())) : null;
        // The partial text replaces the description only while the switch is checked. For a pair
        // (2, 5), a checked switch shows the string formatted with 2 and 5, and an unchecked one
        // shows the description.
        if (isChecked) {
            if (string2 != null) {
                string = string2;
            }
        }
        itemNotificationsSettingsBinding.tvSecondary.setText(string);
    }
}
