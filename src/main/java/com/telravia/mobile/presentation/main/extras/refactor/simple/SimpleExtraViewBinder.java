/*
 * Builds and fills list rows for Extra items using a two-line layout that has selectors on both
 * sides. Rows are matched by id in areItemsTheSame and compared in full in areContentsTheSame.
 * createBinding inflates the row and checks that every child view exists. bind picks the left or
 * right selector pair once from hasSelectorsOnTheRight, shows the check box or the radio button
 * according to isMultiSelect, asks isItemSelected for the checked state, then sets icon, texts and
 * title colour. Row clicks go to an OfferOrExtraClickListener built with this binder, the chosen
 * selectors and the extra.
 */
package com.telravia.mobile.presentation.main.extras.refactor.simple;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.UiUtils;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemTwoLineLeftRightExtraBinding;
import com.telravia.mobile.presentation.main.extras.refactor.Extra;
import com.telravia.mobile.presentation.main.products.detail.offers.OfferOrExtraClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public class SimpleExtraViewBinder extends ViewBindingViewBinder {
    /**
     * True shows check boxes and false shows radio buttons, for every row.
     */
    public final boolean isMultiSelect;
    public final Function1 onItemSelectedListener;
    /**
     * Maps an Extra to a Boolean checked state and is called once per bind.
     */
    public final Function1 isItemSelected;
    /**
     * Selects the cb_right/rb_right pair over cb_left/rb_left. bind never touches the pair it does
     * not pick, so that pair keeps whatever the layout gives it.
     */
    public final boolean hasSelectorsOnTheRight;

    public SimpleExtraViewBinder(boolean isMultiSelect, Function1 onItemSelectedListener, Function1 isItemSelected, boolean hasSelectorsOnTheRight) {
        this.isMultiSelect = isMultiSelect;
        this.onItemSelectedListener = onItemSelectedListener;
        this.isItemSelected = isItemSelected;
        this.hasSelectorsOnTheRight = hasSelectorsOnTheRight;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        Extra extra = (Extra) oldItem;
        Extra extra2 = (Extra) newItem;
        // A null item passes the cast and is rejected here.
        Intrinsics.checkNotNullParameter(extra, "oldItem");
        Intrinsics.checkNotNullParameter(extra2, "newItem");
        return Intrinsics.areEqual(extra, extra2);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Extra extra = (Extra) oldItem;
        Extra extra2 = (Extra) newItem;
        Intrinsics.checkNotNullParameter(extra, "oldItem");
        Intrinsics.checkNotNullParameter(extra2, "newItem");
        // Identity is the id alone, so an extra whose title changes keeps its row and is rebound.
        return Intrinsics.areEqual(extra.getId(), extra2.getId());
    }

    @Override
    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int missingId;
        ItemTwoLineLeftRightExtraBinding itemTwoLineLeftRightExtraBinding;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing false returns the row root unattached; that root is what gets cast to
        // ConstraintLayout below.
        View inflate = layoutInflater.inflate(R.layout.item_two_line_left_right_extra, viewGroup, false);
        // id always holds the view id being looked up, so the exception names the first view that is
        // missing.
        int id = R.id.barrier_left;
        // Both barriers are looked up only to confirm they exist; they are not stored in the
        // binding.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(inflate, R.id.barrier_left);
        if (barrier != null) {
            id = R.id.barrier_right;
            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(inflate, R.id.barrier_right);
            if (barrier2 != null) {
                id = R.id.cb_left;
                AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, R.id.cb_left);
                if (appCompatCheckBox != null) {
                    id = R.id.cb_right;
                    AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, R.id.cb_right);
                    if (appCompatCheckBox2 != null) {
                        id = R.id.rb_left;
                        AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_left);
                        if (appCompatRadioButton != null) {
                            id = R.id.rb_right;
                            AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_right);
                            if (appCompatRadioButton2 != null) {
                                id = R.id.tv_primary;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_primary);
                                if (appCompatTextView != null) {
                                    id = R.id.tv_secondary;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_secondary);
                                    if (appCompatTextView2 != null) {
                                        // The binding holds the root, two check boxes, two radio
                                        // buttons and two texts.
                                        itemTwoLineLeftRightExtraBinding = new ItemTwoLineLeftRightExtraBinding((ConstraintLayout) inflate, appCompatCheckBox, appCompatCheckBox2, appCompatRadioButton, appCompatRadioButton2, appCompatTextView, appCompatTextView2);
                                        return itemTwoLineLeftRightExtraBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        missingId = id;
        // For example, if cb_right is absent the message names that resource, and the views after
        // it are never looked up.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bind(ViewBinding viewBinding, Object item) {
        // Bridges the untyped callback to the typed overload; the casts assume the binding came
        // from createBinding.
        bind((ItemTwoLineLeftRightExtraBinding) viewBinding, (Extra) item);
    }

    public void bind(ItemTwoLineLeftRightExtraBinding itemTwoLineLeftRightExtraBinding, Extra extra) {
        Intrinsics.checkNotNullParameter(itemTwoLineLeftRightExtraBinding, "binding");
        boolean selectorsOnTheRight = this.hasSelectorsOnTheRight;
        AppCompatCheckBox appCompatCheckBox = selectorsOnTheRight ? itemTwoLineLeftRightExtraBinding.cbRight : itemTwoLineLeftRightExtraBinding.cbLeft;
        Intrinsics.checkNotNull(appCompatCheckBox);
        AppCompatRadioButton appCompatRadioButton = selectorsOnTheRight ? itemTwoLineLeftRightExtraBinding.rbRight : itemTwoLineLeftRightExtraBinding.rbLeft;
        Intrinsics.checkNotNull(appCompatRadioButton);
        // The listener receives the selectors picked above, so a click acts on the visible pair.
        itemTwoLineLeftRightExtraBinding.rootView.setOnClickListener(new OfferOrExtraClickListener(this, appCompatCheckBox, appCompatRadioButton, extra, 2));
        boolean multiSelect = this.isMultiSelect;
        Function1 function1 = this.isItemSelected;
        // Multi-select shows only the check box, single-select shows only the radio button.
        if (multiSelect) {
            appCompatRadioButton.setVisibility(View.GONE);
            appCompatCheckBox.setVisibility(View.VISIBLE);
            // The result must be a Boolean; a null result would throw when it is unboxed.
            appCompatCheckBox.setChecked(((Boolean) function1.invoke(extra)).booleanValue());
        } else {
            appCompatCheckBox.setVisibility(View.GONE);
            appCompatRadioButton.setVisibility(View.VISIBLE);
            appCompatRadioButton.setChecked(((Boolean) function1.invoke(extra)).booleanValue());
        }
        AppCompatTextView appCompatTextView = itemTwoLineLeftRightExtraBinding.tvPrimary;
        int i = extra.getIcon();
        // An icon of 0 or less clears the drawable.
        if (i > 0) {
            View view = itemTwoLineLeftRightExtraBinding.rootView;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            Drawable drawableCompat = UiUtils.getDrawableCompat(context, i);
            int paddingBottom = appCompatTextView.getPaddingBottom();
            // The inset pushes the icon down by the text's bottom padding, so padding of 8px gives
            // an 8px top inset. The icon sits at the start side, so it follows layout direction.
            appCompatTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(new InsetDrawable(drawableCompat, 0, paddingBottom, 0, 0), (Drawable) null, (Drawable) null, (Drawable) null);
        } else {
            appCompatTextView.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
        }
        appCompatTextView.setGravity(Gravity.CENTER_VERTICAL);
        appCompatTextView.setText(extra.getTitle());
        AppCompatTextView appCompatTextView2 = itemTwoLineLeftRightExtraBinding.tvSecondary;
        String description = extra.getDescription();
        appCompatTextView2.setText(description);
        boolean hasDescription = false;
        // Null, empty and whitespace-only descriptions all count as absent.
        if (description != null) {
            if (!StringsKt.isBlank(description)) {
                hasDescription = true;
            }
        }
        // hasDescription ^ true is its negation, so a missing description hides the second line
        // with GONE and it takes no space.
        appCompatTextView2.setVisibility(hasDescription ^ true ? View.GONE : View.VISIBLE);
        // Availability changes only the title colour. The description colour is left as it is, and
        // the row stays clickable either way.
        if (extra.isAvailable()) {
            Context context2 = itemTwoLineLeftRightExtraBinding.rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            appCompatTextView.setTextColor(UiUtils.textColorPrimary(context2));
            return;
        }
        Context context3 = itemTwoLineLeftRightExtraBinding.rootView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        appCompatTextView.setTextColor(UiUtils.textColorSecondary(context3));
    }
}
