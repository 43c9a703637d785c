/*
 * Binds four unrelated RecyclerView row kinds through one binder class, chosen by classId: 0 is
 * the analytics popup button, 1 the emoji picker expand button, 2 a URL click-count row, and any
 * other value a long-press menu action. For each kind, createBinding inflates the row layout and
 * finds its child views. bind fills those views from an item and wires clicks to btnListener, and
 * the two diff methods tell the adapter whether a row can be kept or must be redrawn. btnListener
 * is stored untyped and cast in bind, so its object must match the classId: a View.OnClickListener
 * for 0, a ContextEmojiPickerCardView for 1, and a BottomSheetMenuFragment for the default. Items
 * of the wrong class for the classId fail with ClassCastException in bind and in both diff
 * methods.
 */
package com.telravia.mobile.presentation.main.analytics.popup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.UiUtils;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemClickDetailsBinding;
import com.telravia.mobile.databinding.ItemLongPickActionBinding;
import com.telravia.mobile.features.analytics.presentation.databinding.ItemAnalyticsPopupButtonBinding;
import com.telravia.mobile.features.chats.presentation.databinding.InflateEmojiExpandButtonBinding;
import com.telravia.mobile.model.letter.LetterUrlClick;
import com.telravia.mobile.presentation.app.toast.Toast$$ExternalSyntheticLambda0;
import com.telravia.mobile.presentation.app.view.ItemClickListener;
import com.telravia.mobile.presentation.app.view.chats.ContextEmojiPickerCardView;
import com.telravia.mobile.presentation.app.view.chats.ContextEmojiPickerCardView$AdapterItem$ExpandButton;
import com.telravia.mobile.presentation.app.view.checkable.CheckableImageView;
import com.telravia.mobile.presentation.main.chats.span.ExtendedClickableSpan;
import com.telravia.mobile.presentation.main.chats.span.HighlightSpanMovementMethod;
import com.telravia.mobile.presentation.main.files.FileAdapter$$ExternalSyntheticLambda1;
import com.telravia.mobile.presentation.main.longpick.refactor.BottomSheetMenuFragment;
import com.telravia.mobile.presentation.main.longpick.refactor.ILongPickItem$Action;
import com.skydoves.balloon.Balloon$passTouchEventToAnchor$1;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AnalyticsPopupAdapter$ButtonBinder extends ViewBindingViewBinder {
    /**
     * Chooses which of the four row kinds every method handles. It is final, so one binder
     * instance never switches kinds.
     */
    public final int classId;
    /**
     * Click target for bind. Its real type depends on classId and is checked only by the casts in
     * bind, so a mismatch shows up on the first bind rather than at construction. Kind 2 never
     * reads it.
     */
    public final Object btnListener;

    /**
     * Accepts any classId together with a holder object that bind later casts to the type that
     * classId expects. For example, classId 3 with a BottomSheetMenuFragment gives the long-press
     * action row.
     */
    public AnalyticsPopupAdapter$ButtonBinder(GeneratedComponentManagerHolder holder, int classId) {
        super();
        this.classId = classId;
        this.btnListener = holder;
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.classId) {
            case 0:
                AnalyticsPopupAdapter$Item$Button analyticsPopupAdapter$Item$Button = (AnalyticsPopupAdapter$Item$Button) oldItem;
                AnalyticsPopupAdapter$Item$Button analyticsPopupAdapter$Item$Button2 = (AnalyticsPopupAdapter$Item$Button) newItem;
                // checkNotNullParameter throws if either item is null, before any comparison is
                // made.
                Intrinsics.checkNotNullParameter(analyticsPopupAdapter$Item$Button, "oldItem");
                Intrinsics.checkNotNullParameter(analyticsPopupAdapter$Item$Button2, "newItem");
                return true;
            case 1:
                ContextEmojiPickerCardView$AdapterItem$ExpandButton contextEmojiPickerCardView$AdapterItem$ExpandButton = (ContextEmojiPickerCardView$AdapterItem$ExpandButton) oldItem;
                ContextEmojiPickerCardView$AdapterItem$ExpandButton contextEmojiPickerCardView$AdapterItem$ExpandButton2 = (ContextEmojiPickerCardView$AdapterItem$ExpandButton) newItem;
                Intrinsics.checkNotNullParameter(contextEmojiPickerCardView$AdapterItem$ExpandButton, "oldItem");
                Intrinsics.checkNotNullParameter(contextEmojiPickerCardView$AdapterItem$ExpandButton2, "newItem");
                return true;
            case 2:
                LetterUrlClick letterUrlClick = (LetterUrlClick) oldItem;
                LetterUrlClick letterUrlClick2 = (LetterUrlClick) newItem;
                Intrinsics.checkNotNullParameter(letterUrlClick, "oldItem");
                Intrinsics.checkNotNullParameter(letterUrlClick2, "newItem");
                return Intrinsics.areEqual(letterUrlClick, letterUrlClick2);
            default:
                ILongPickItem$Action iLongPickItem$Action = (ILongPickItem$Action) oldItem;
                ILongPickItem$Action iLongPickItem$Action2 = (ILongPickItem$Action) newItem;
                Intrinsics.checkNotNullParameter(iLongPickItem$Action, "oldItem");
                Intrinsics.checkNotNullParameter(iLongPickItem$Action2, "newItem");
                return Intrinsics.areEqual(iLongPickItem$Action, iLongPickItem$Action2);
        }
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.classId) {
            case 0:
                AnalyticsPopupAdapter$Item$Button analyticsPopupAdapter$Item$Button = (AnalyticsPopupAdapter$Item$Button) oldItem;
                AnalyticsPopupAdapter$Item$Button analyticsPopupAdapter$Item$Button2 = (AnalyticsPopupAdapter$Item$Button) newItem;
                Intrinsics.checkNotNullParameter(analyticsPopupAdapter$Item$Button, "oldItem");
                Intrinsics.checkNotNullParameter(analyticsPopupAdapter$Item$Button2, "newItem");
                // Every button item matches every other button item, so a single button row is
                // kept across list updates.
                return true;
            case 1:
                ContextEmojiPickerCardView$AdapterItem$ExpandButton contextEmojiPickerCardView$AdapterItem$ExpandButton = (ContextEmojiPickerCardView$AdapterItem$ExpandButton) oldItem;
                ContextEmojiPickerCardView$AdapterItem$ExpandButton contextEmojiPickerCardView$AdapterItem$ExpandButton2 = (ContextEmojiPickerCardView$AdapterItem$ExpandButton) newItem;
                Intrinsics.checkNotNullParameter(contextEmojiPickerCardView$AdapterItem$ExpandButton, "oldItem");
                Intrinsics.checkNotNullParameter(contextEmojiPickerCardView$AdapterItem$ExpandButton2, "newItem");
                return true;
            case 2:
                LetterUrlClick letterUrlClick = (LetterUrlClick) oldItem;
                LetterUrlClick letterUrlClick2 = (LetterUrlClick) newItem;
                Intrinsics.checkNotNullParameter(letterUrlClick, "oldItem");
                Intrinsics.checkNotNullParameter(letterUrlClick2, "newItem");
                return Intrinsics.areEqual(letterUrlClick, letterUrlClick2);
            default:
                ILongPickItem$Action iLongPickItem$Action = (ILongPickItem$Action) oldItem;
                ILongPickItem$Action iLongPickItem$Action2 = (ILongPickItem$Action) newItem;
                Intrinsics.checkNotNullParameter(iLongPickItem$Action, "oldItem");
                Intrinsics.checkNotNullParameter(iLongPickItem$Action2, "newItem");
                return Intrinsics.areEqual(iLongPickItem$Action, iLongPickItem$Action2);
        }
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final void bind(ViewBinding viewBinding, Object item) {
        switch (this.classId) {
            case 0:
                ItemAnalyticsPopupButtonBinding itemAnalyticsPopupButtonBinding = (ItemAnalyticsPopupButtonBinding) viewBinding;
                AnalyticsPopupAdapter$Item$Button analyticsPopupAdapter$Item$Button = (AnalyticsPopupAdapter$Item$Button) item;
                Intrinsics.checkNotNullParameter(itemAnalyticsPopupButtonBinding, "binding");
                // The label comes from a string resource id carried by the item and is resolved
                // through the row's own context.
                String string = itemAnalyticsPopupButtonBinding.rootView.getContext().getString(analyticsPopupAdapter$Item$Button.btnTextResId);
                MaterialButton materialButton = itemAnalyticsPopupButtonBinding.btnOpenDetails;
                materialButton.setText(string);
                // Every button shares the same listener object. The cast throws ClassCastException
                // if the stored object is not a View.OnClickListener.
                materialButton.setOnClickListener((View.OnClickListener) this.btnListener);
                return;
            case 1:
                InflateEmojiExpandButtonBinding inflateEmojiExpandButtonBinding = (InflateEmojiExpandButtonBinding) viewBinding;
                ContextEmojiPickerCardView$AdapterItem$ExpandButton contextEmojiPickerCardView$AdapterItem$ExpandButton = (ContextEmojiPickerCardView$AdapterItem$ExpandButton) item;
                Intrinsics.checkNotNullParameter(inflateEmojiExpandButtonBinding, "binding");
                // The expand state is not stored in the item. It is read live from the card view,
                // so each rebind reflects whatever the card shows at that moment.
                ContextEmojiPickerCardView contextEmojiPickerCardView = (ContextEmojiPickerCardView) this.btnListener;
                FrameLayout frameLayout = (FrameLayout) contextEmojiPickerCardView.binding.btnCountDecrease;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "flExtendedEmojis");
                // Visibility 0 is View.VISIBLE, so the row counts as expanded only while that
                // frame layout is shown. INVISIBLE and GONE both count as collapsed.
                boolean isExpanded = frameLayout.getVisibility() == 0;
                CheckableImageView checkableImageView = inflateEmojiExpandButtonBinding.ivExpand;
                checkableImageView.setChecked(isExpanded);
                // Skips the checked-state drawable transition, so a rebound row shows the correct
                // icon at once instead of animating from its recycled state.
                checkableImageView.jumpDrawablesToCurrentState();
                checkableImageView.setOnClickListener(new Toast$$ExternalSyntheticLambda0(10, contextEmojiPickerCardView));
                return;
            case 2:
                ItemClickDetailsBinding itemClickDetailsBinding = (ItemClickDetailsBinding) viewBinding;
                LetterUrlClick letterUrlClick = (LetterUrlClick) item;
                Intrinsics.checkNotNullParameter(itemClickDetailsBinding, "binding");
                // The click count is shown as a decimal string; for example, 42 becomes "42".
                String valueOf = String.valueOf(letterUrlClick.getClicksCount());
                TextView textView = itemClickDetailsBinding.tvClicksCounter;
                textView.setText(valueOf);
                // A TextView passes clicks to its spans only when it has a movement method, so one
                // is set here before the clickable span is applied below.
                HighlightSpanMovementMethod highlightSpanMovementMethod = new HighlightSpanMovementMethod();
                TextView textView2 = itemClickDetailsBinding.tvUrl;
                textView2.setMovementMethod(highlightSpanMovementMethod);
                // The item wraps a URL object, and that object's own url string is the text that
                // is displayed.
                SpannableString valueOf2 = SpannableString.valueOf(letterUrlClick.getUrl().getUrl());
                ExtendedClickableSpan extendedClickableSpan = new ExtendedClickableSpan(Unit.INSTANCE);
                // The long-click action is given this click record, so a long press on the URL
                // acts on this item.
                extendedClickableSpan.onLongClickAction = new Balloon$passTouchEventToAnchor$1(24, letterUrlClick);
                // The span covers the whole URL, from index 0 to its length.
                valueOf2.setSpan(extendedClickableSpan, 0, valueOf2.length(), 17);
                textView2.setText(valueOf2);
                return;
            default:
                ItemLongPickActionBinding itemLongPickActionBinding = (ItemLongPickActionBinding) viewBinding;
                ILongPickItem$Action iLongPickItem$Action = (ILongPickItem$Action) item;
                Intrinsics.checkNotNullParameter(itemLongPickActionBinding, "binding");
                BottomSheetMenuFragment bottomSheetMenuFragment = (BottomSheetMenuFragment) this.btnListener;
                View view = itemLongPickActionBinding.rootView;
                boolean isNoticeAction = iLongPickItem$Action.isNoticeAction;
                Number iconResId = iLongPickItem$Action.iconResId;
                // The icon is set only when the action provides one. Tinting is further gated by
                // isIconTintEnabled: a notice action gets the negative color, and any other action
                // gets the light on-surface color.
                if (iconResId != null) {
                    int intValue = iconResId.intValue();
                    ImageView imageView = itemLongPickActionBinding.ivLongPickActionIcon;
                    imageView.setImageResource(intValue);
                    if (iLongPickItem$Action.isIconTintEnabled) {
                        ColorStateList iconTint = isNoticeAction ? ColorStateList.valueOf(UiUtils.colorNegative(view.getContext())) : ColorStateList.valueOf(UiUtils.colorOnSurfaceLight(view.getContext()));
                        imageView.setImageTintList(iconTint);
                    }
                }
                String title = iLongPickItem$Action.title;
                TextView textView3 = itemLongPickActionBinding.tvLongPickActionTitle;
                textView3.setText(title);
                int titleColor;
                // Notice actions use the semi-dark negative color. Other actions use the
                // colorDarkSurface theme attribute, resolved through UiUtils.resolveColor.
                if (isNoticeAction) {
                    titleColor = UiUtils.colorNegativeSemiDark(view.getContext());
                } else {
                    Context context = view.getContext();
                    titleColor = UiUtils.resolveColor(context, R.attr.colorDarkSurface, -3355444);
                }
                textView3.setTextColor(ColorStateList.valueOf(titleColor));
                // Both branches set the compound drawables, so a recycled row that showed a lock
                // does not keep it. Only the right slot is used; the arguments are left, top,
                // right, bottom.
                if (iLongPickItem$Action.isLocked) {
                    textView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock_24, 0);
                } else {
                    textView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                TextView textView4 = itemLongPickActionBinding.tvLongPickActionSubtitle;
                Intrinsics.checkNotNullExpressionValue(textView4, "tvLongPickActionSubtitle");
                String subtitle = iLongPickItem$Action.subtitle;
                // A null subtitle hides the view with 8 (View.GONE), so it takes no space. Any
                // non-null string, even an empty one, shows the view with 0 (View.VISIBLE).
                textView4.setVisibility(subtitle == null ? 8 : 0);
                textView4.setText(subtitle);
                // Follows the same notice rule as the title. Notice actions use the semi-dark
                // negative color, and other actions use the light on-surface color.
                ColorStateList subtitleColor = isNoticeAction ? ColorStateList.valueOf(UiUtils.colorNegativeSemiDark(view.getContext())) : ColorStateList.valueOf(UiUtils.colorOnSurfaceLight(view.getContext()));
                textView4.setTextColor(subtitleColor);
                // The whole row is clickable. The listener receives the fragment and this action,
                // so a tap reaches the fragment together with the action that was tapped.
                view.setOnClickListener(new FileAdapter$$ExternalSyntheticLambda1(bottomSheetMenuFragment, 19, iLongPickItem$Action));
                return;
        }
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final ViewBinding createBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate;
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                inflate = layoutInflater.inflate(R.layout.item_analytics_popup_button, viewGroup, false);
                // A missing child makes the row unusable, so the method fails at once with a
                // NullPointerException that names the missing resource.
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnOpenDetails);
                if (materialButton == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.btnOpenDetails)));
                }
                // The layout's root is cast to FrameLayout, so the layout's root view must be a
                // FrameLayout.
                return new ItemAnalyticsPopupButtonBinding((FrameLayout) inflate, materialButton);
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                inflate = layoutInflater.inflate(R.layout.inflate_emoji_expand_button, viewGroup, false);
                CheckableImageView checkableImageView = (CheckableImageView) ViewBindings.findChildViewById(inflate, R.id.ivExpand);
                if (checkableImageView != null) {
                    return new InflateEmojiExpandButtonBinding((FrameLayout) inflate, checkableImageView);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.ivExpand)));
            case 2:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                inflate = layoutInflater.inflate(R.layout.item_click_details, viewGroup, false);
                // id of the first child view that could not be found
                int missingId = R.id.tvClicksCounter;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvClicksCounter);
                if (textView != null) {
                    // Updated before the second lookup, so a layout that has tvClicksCounter but
                    // lacks tvUrl reports tvUrl as missing.
                    missingId = R.id.tvUrl;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvUrl);
                    if (textView2 != null) {
                        return new ItemClickDetailsBinding((ConstraintLayout) inflate, textView, textView2);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Long-press rows leave inflation and child lookup to
                // ItemLongPickActionBinding.inflate.
                return ItemLongPickActionBinding.inflate(layoutInflater, viewGroup);
        }
    }

    /**
     * Fixes classId to 0, the analytics popup button. bind later casts the listener to
     * View.OnClickListener, so the ItemClickListener passed in must also be one.
     */
    public AnalyticsPopupAdapter$ButtonBinder(ItemClickListener btnListener) {
        super();
        this.classId = 0;
        this.btnListener = btnListener;
    }
}
