/*
 * Binds fourteen kinds of list rows through one class: list headers, four kinds of analytics popup
 * rows, chat list headers, sender check results, order history entries, field groups, promo
 * entries, subscriptions, a subscription description, subscription channels and, for any other id,
 * task date headers. The integer classId is fixed at construction and picks the branch in every
 * overridden method. For a given classId, createBinding inflates a layout and checks its required
 * children, and bind casts that same binding type and fills it from the item. The two comparison
 * methods separate row identity from equal content. Passing an item or binding of another class
 * than the classId expects fails with a ClassCastException at the first cast.
 */
package com.telravia.mobile.presentation.app.viewbinder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.telravia.core.android.AndroidUtils;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.UiUtils;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemGroupOfieldsViewBinding;
import com.telravia.mobile.databinding.ItemListHeaderBinding;
import com.telravia.mobile.databinding.ItemOrderHistoryBinding;
import com.telravia.mobile.databinding.ItemSenderCheckResultBinding;
import com.telravia.mobile.databinding.MergeHeaderButtonViewBinding;
import com.telravia.mobile.databinding.ViewEditSubscriptionDescriptionBinding;
import com.telravia.mobile.databinding.ViewSubscriptionBinding;
import com.telravia.mobile.databinding.ViewSubscriptionChannelBinding;
import com.telravia.mobile.features.analytics.presentation.databinding.ItemAnalyticsPopupDataBinding;
import com.telravia.mobile.features.analytics.presentation.databinding.ItemAnalyticsPopupDividerBinding;
import com.telravia.mobile.features.analytics.presentation.databinding.ItemAnalyticsPopupHeaderBinding;
import com.telravia.mobile.features.analytics.presentation.databinding.ItemAnalyticsPopupMarginBinding;
import com.telravia.mobile.features.banners.presentation.v11.databinding.V11PromoListItemBinding;
import com.telravia.mobile.features.chats.presentation.databinding.ItemChatListHeaderBinding;
import com.telravia.mobile.features.tasks.presentation.databinding.ItemTaskHeaderBinding;
import com.telravia.mobile.model.customer.subscription.CustomerSubscription;
import com.telravia.mobile.model.customer.subscription.SubscriptionDescription;
import com.telravia.mobile.model.sender.SenderCheckResultEntry;
import com.telravia.mobile.presentation.app.DateTimeKt;
import com.telravia.mobile.presentation.app.item.HeaderItem;
import com.telravia.mobile.presentation.main.analytics.popup.AnalyticsPopupAdapter.Item.Data;
import com.telravia.mobile.presentation.main.analytics.popup.AnalyticsPopupAdapter;
import com.telravia.mobile.presentation.main.analytics.popup.AnalyticsPopupAdapter.Item.Header;
import com.telravia.mobile.presentation.main.analytics.popup.AnalyticsPopupAdapter;
import com.telravia.mobile.presentation.main.chats.items.DateItem;
import com.telravia.mobile.presentation.main.chats.span.HighlightSpanMovementMethod;
import com.telravia.mobile.presentation.main.orders.detail.history.HistoryValue;
import com.telravia.mobile.presentation.main.orders.detail.history.HistoryValue$HistoryOldNewValue;
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryAdapterItem;
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields;
import com.telravia.mobile.presentation.main.previewfields.models.ListableGroupOFields;
import com.telravia.mobile.presentation.main.promo.V11PromoListItem;
import com.telravia.mobile.presentation.main.promo.V11PromoListItem$Number;
import com.telravia.mobile.presentation.main.promo.V11PromoListItem$Point;
import com.telravia.mobile.presentation.main.subscriptions.SubscriptionChannel;
import com.telravia.mobile.presentation.main.subscriptions.SubscriptionStatus;
import com.telravia.mobile.presentation.main.subscriptions.SubscriptionViewType;
import com.telravia.mobile.presentation.view.GradientTextView;

import java.time.LocalDate;
import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps no per-row state besides classId, so one instance can serve every row of its kind. Every
 * override must keep the same case numbering: a case added to one method but not the others falls
 * to the default date-header branch there.
 */
public final class HeaderViewBinder extends ViewBindingViewBinder {
    /**
     * Chooses the branch in every method. 0 to 12 are explicit cases, and any other value,
     * negative ones included, is handled as a task date header. It is final, so it cannot change
     * after construction.
     */
    public final int classId;

    /**
     * Does not check classId, so an unexpected value only shows up later, as a ClassCastException
     * when an item other than a DateItem reaches a default branch.
     */
    public HeaderViewBinder(int classId) {
        super();
        this.classId = classId;
    }

    /**
     * Shows value in the primary text color, or the R.string.empty placeholder in the secondary
     * color when value is null. An empty but non-null string is shown as-is in the primary color.
     */
    public static void setValueOrEmpty(TextView textView, String value) {
        // Both branches set the text and the color together, so a reused TextView never keeps the
        // secondary color from an earlier null value.
        if (value == null) {
            textView.setText(R.string.empty);
            Context context = textView.getContext();
            // Throws, with getContext(...) in the message, if the view returns no context; the
            // non-null branch has the same guard.
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView.setTextColor(UiUtils.textColorSecondary(context));
            return;
        }
        textView.setText(value);
        Context context2 = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        textView.setTextColor(UiUtils.textColorPrimary(context2));
    }

    /**
     * A true result reports that two items show the same content. Ids 0, 2, 3, 4, 8 and 9 return
     * true without reading the items, so no change inside those items is reported here. The other
     * ids compare whole items or, for ids 5 and the default, one content field.
     */
    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.classId) {
            case 0:
                HeaderItem oldHeaderItem = (HeaderItem) oldItem;
                HeaderItem newHeaderItem = (HeaderItem) newItem;
                // The casts let null through, so checkNotNullParameter is what throws, naming
                // oldItem or newItem, when a null item arrives.
                Intrinsics.checkNotNullParameter(oldHeaderItem, "oldItem");
                Intrinsics.checkNotNullParameter(newHeaderItem, "newItem");
                // No field is read, so two header items with different text still count as having
                // equal content.
                return true;
            case 1:
                AnalyticsPopupAdapter.Item.Data oldData = (AnalyticsPopupAdapter.Item.Data) oldItem;
                AnalyticsPopupAdapter.Item.Data newData = (AnalyticsPopupAdapter.Item.Data) newItem;
                Intrinsics.checkNotNullParameter(oldData, "oldItem");
                Intrinsics.checkNotNullParameter(newData, "newItem");
                // Intrinsics.areEqual is a null-safe equals: two nulls give true, and otherwise
                // oldData.equals(newData) decides, so the result follows Data's own equals.
                return Intrinsics.areEqual(oldData, newData);
            case 2:
                AnalyticsPopupAdapter.Item.Divider oldDivider = (AnalyticsPopupAdapter.Item.Divider) oldItem;
                AnalyticsPopupAdapter.Item.Divider newDivider = (AnalyticsPopupAdapter.Item.Divider) newItem;
                Intrinsics.checkNotNullParameter(oldDivider, "oldItem");
                Intrinsics.checkNotNullParameter(newDivider, "newItem");
                // Dividers, popup headers and margins return true here; divider and margin rows
                // bind nothing from their item.
                return true;
            case 3:
                AnalyticsPopupAdapter.Item.Header oldHeader = (AnalyticsPopupAdapter.Item.Header) oldItem;
                AnalyticsPopupAdapter.Item.Header newHeader = (AnalyticsPopupAdapter.Item.Header) newItem;
                Intrinsics.checkNotNullParameter(oldHeader, "oldItem");
                Intrinsics.checkNotNullParameter(newHeader, "newItem");
                return true;
            case 4:
                AnalyticsPopupAdapter.Item.Margin oldMargin = (AnalyticsPopupAdapter.Item.Margin) oldItem;
                AnalyticsPopupAdapter.Item.Margin newMargin = (AnalyticsPopupAdapter.Item.Margin) newItem;
                Intrinsics.checkNotNullParameter(oldMargin, "oldItem");
                Intrinsics.checkNotNullParameter(newMargin, "newItem");
                return true;
            case 5:
                com.telravia.mobile.presentation.main.chats.items.HeaderItem oldChatHeader = (com.telravia.mobile.presentation.main.chats.items.HeaderItem) oldItem;
                com.telravia.mobile.presentation.main.chats.items.HeaderItem newChatHeader = (com.telravia.mobile.presentation.main.chats.items.HeaderItem) newItem;
                Intrinsics.checkNotNullParameter(oldChatHeader, "oldItem");
                Intrinsics.checkNotNullParameter(newChatHeader, "newItem");
                // Compares the content numbers by value after unboxing, so 1 and 1 give true and 1
                // and 2 give false; areItemsTheSame uses the same test as identity.
                return Integer.valueOf(oldChatHeader.content).intValue() == Integer.valueOf(newChatHeader.content).intValue();
            case 6:
                SenderCheckResultEntry oldEntry = (SenderCheckResultEntry) oldItem;
                SenderCheckResultEntry newEntry = (SenderCheckResultEntry) newItem;
                Intrinsics.checkNotNullParameter(oldEntry, "oldItem");
                Intrinsics.checkNotNullParameter(newEntry, "newItem");
                // Equality of the whole entry, so a change to any field the entry's equals covers
                // is reported as new content.
                return Intrinsics.areEqual(oldEntry, newEntry);
            case 7:
                OrderHistoryAdapterItem oldHistoryItem = (OrderHistoryAdapterItem) oldItem;
                OrderHistoryAdapterItem newHistoryItem = (OrderHistoryAdapterItem) newItem;
                Intrinsics.checkNotNullParameter(oldHistoryItem, "oldItem");
                Intrinsics.checkNotNullParameter(newHistoryItem, "newItem");
                return Intrinsics.areEqual(oldHistoryItem, newHistoryItem);
            case 8:
                // The ListableGroupOFields wrapper is unwrapped before the null checks, so a null
                // item fails on the .group access and not in checkNotNullParameter.
                GroupOFields oldGroup = ((ListableGroupOFields) oldItem).group;
                GroupOFields newGroup = ((ListableGroupOFields) newItem).group;
                Intrinsics.checkNotNullParameter(oldGroup, "oldItem");
                Intrinsics.checkNotNullParameter(newGroup, "newItem");
                // Content is always reported equal; the groups themselves are compared only in
                // areItemsTheSame.
                return true;
            case 9:
                V11PromoListItem oldPromoItem = (V11PromoListItem) oldItem;
                V11PromoListItem newPromoItem = (V11PromoListItem) newItem;
                Intrinsics.checkNotNullParameter(oldPromoItem, "oldItem");
                Intrinsics.checkNotNullParameter(newPromoItem, "newItem");
                // Promo items likewise report equal content; areItemsTheSame compares them as
                // whole values.
                return true;
            case 10:
                CustomerSubscription oldSubscription = (CustomerSubscription) oldItem;
                CustomerSubscription newSubscription = (CustomerSubscription) newItem;
                Intrinsics.checkNotNullParameter(oldSubscription, "oldItem");
                Intrinsics.checkNotNullParameter(newSubscription, "newItem");
                // Full equality here, while areItemsTheSame compares only the nested subscription
                // id, so a changed subscribed flag on the same id counts as a content change.
                return Intrinsics.areEqual(oldSubscription, newSubscription);
            case 11:
                SubscriptionDescription oldDescription = (SubscriptionDescription) oldItem;
                SubscriptionDescription newDescription = (SubscriptionDescription) newItem;
                Intrinsics.checkNotNullParameter(oldDescription, "oldItem");
                Intrinsics.checkNotNullParameter(newDescription, "newItem");
                // Descriptions are compared as whole objects here, though areItemsTheSame treats
                // any two descriptions as the same row.
                return Intrinsics.areEqual(oldDescription, newDescription);
            case 12:
                SubscriptionChannel oldChannel = (SubscriptionChannel) oldItem;
                SubscriptionChannel newChannel = (SubscriptionChannel) newItem;
                Intrinsics.checkNotNullParameter(oldChannel, "oldItem");
                Intrinsics.checkNotNullParameter(newChannel, "newItem");
                return Intrinsics.areEqual(oldChannel, newChannel);
            default:
                // Any classId outside 0 to 12 lands here and casts to DateItem, so an item of
                // another class throws a ClassCastException.
                DateItem oldDate = (DateItem) oldItem;
                DateItem newDate = (DateItem) newItem;
                Intrinsics.checkNotNullParameter(oldDate, "oldItem");
                Intrinsics.checkNotNullParameter(newDate, "newItem");
                // Two date items with the same date are equal; two with null content are equal
                // too.
                return Intrinsics.areEqual(oldDate.content, newDate.content);
        }
    }

    /**
     * A true result reports that two objects stand for the same row. Ids 1, 5, 6 and any id
     * outside 0 to 12 use the same test as areContentsTheSame. Ids 0, 2, 3, 4 and 11 treat any two
     * items as the same row. Ids 7, 10 and 12 compare one key, and ids 8 and 9 compare whole
     * values.
     */
    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.classId) {
            case 0:
                HeaderItem oldHeaderItem = (HeaderItem) oldItem;
                HeaderItem newHeaderItem = (HeaderItem) newItem;
                Intrinsics.checkNotNullParameter(oldHeaderItem, "oldItem");
                Intrinsics.checkNotNullParameter(newHeaderItem, "newItem");
                return true;
            case 1:
                AnalyticsPopupAdapter.Item.Data oldData = (AnalyticsPopupAdapter.Item.Data) oldItem;
                AnalyticsPopupAdapter.Item.Data newData = (AnalyticsPopupAdapter.Item.Data) newItem;
                Intrinsics.checkNotNullParameter(oldData, "oldItem");
                Intrinsics.checkNotNullParameter(newData, "newItem");
                return Intrinsics.areEqual(oldData, newData);
            case 2:
                AnalyticsPopupAdapter.Item.Divider oldDivider = (AnalyticsPopupAdapter.Item.Divider) oldItem;
                AnalyticsPopupAdapter.Item.Divider newDivider = (AnalyticsPopupAdapter.Item.Divider) newItem;
                Intrinsics.checkNotNullParameter(oldDivider, "oldItem");
                Intrinsics.checkNotNullParameter(newDivider, "newItem");
                return true;
            case 3:
                AnalyticsPopupAdapter.Item.Header oldHeader = (AnalyticsPopupAdapter.Item.Header) oldItem;
                AnalyticsPopupAdapter.Item.Header newHeader = (AnalyticsPopupAdapter.Item.Header) newItem;
                Intrinsics.checkNotNullParameter(oldHeader, "oldItem");
                Intrinsics.checkNotNullParameter(newHeader, "newItem");
                return true;
            case 4:
                AnalyticsPopupAdapter.Item.Margin oldMargin = (AnalyticsPopupAdapter.Item.Margin) oldItem;
                AnalyticsPopupAdapter.Item.Margin newMargin = (AnalyticsPopupAdapter.Item.Margin) newItem;
                Intrinsics.checkNotNullParameter(oldMargin, "oldItem");
                Intrinsics.checkNotNullParameter(newMargin, "newItem");
                return true;
            case 5:
                com.telravia.mobile.presentation.main.chats.items.HeaderItem oldChatHeader = (com.telravia.mobile.presentation.main.chats.items.HeaderItem) oldItem;
                com.telravia.mobile.presentation.main.chats.items.HeaderItem newChatHeader = (com.telravia.mobile.presentation.main.chats.items.HeaderItem) newItem;
                Intrinsics.checkNotNullParameter(oldChatHeader, "oldItem");
                Intrinsics.checkNotNullParameter(newChatHeader, "newItem");
                return Integer.valueOf(oldChatHeader.content).intValue() == Integer.valueOf(newChatHeader.content).intValue();
            case 6:
                SenderCheckResultEntry oldEntry = (SenderCheckResultEntry) oldItem;
                SenderCheckResultEntry newEntry = (SenderCheckResultEntry) newItem;
                Intrinsics.checkNotNullParameter(oldEntry, "oldItem");
                Intrinsics.checkNotNullParameter(newEntry, "newItem");
                return Intrinsics.areEqual(oldEntry, newEntry);
            case 7:
                OrderHistoryAdapterItem oldHistoryItem = (OrderHistoryAdapterItem) oldItem;
                OrderHistoryAdapterItem newHistoryItem = (OrderHistoryAdapterItem) newItem;
                Intrinsics.checkNotNullParameter(oldHistoryItem, "oldItem");
                Intrinsics.checkNotNullParameter(newHistoryItem, "newItem");
                // Identity is the id alone: an entry that keeps id 42 while its title or values
                // change is the same row with new content.
                return Intrinsics.areEqual(oldHistoryItem.getId(), newHistoryItem.getId());
            case 8:
                GroupOFields oldGroup = ((ListableGroupOFields) oldItem).group;
                GroupOFields newGroup = ((ListableGroupOFields) newItem).group;
                Intrinsics.checkNotNullParameter(oldGroup, "oldItem");
                Intrinsics.checkNotNullParameter(newGroup, "newItem");
                // areContentsTheSame always returns true for this id; here the unwrapped groups
                // are compared with equals.
                return Intrinsics.areEqual(oldGroup, newGroup);
            case 9:
                V11PromoListItem oldPromoItem = (V11PromoListItem) oldItem;
                V11PromoListItem newPromoItem = (V11PromoListItem) newItem;
                Intrinsics.checkNotNullParameter(oldPromoItem, "oldItem");
                Intrinsics.checkNotNullParameter(newPromoItem, "newItem");
                // Promo identity is equality of the whole item, so a new text or number makes a
                // different row rather than a content change.
                return Intrinsics.areEqual(oldPromoItem, newPromoItem);
            case 10:
                CustomerSubscription oldSubscription = (CustomerSubscription) oldItem;
                CustomerSubscription newSubscription = (CustomerSubscription) newItem;
                Intrinsics.checkNotNullParameter(oldSubscription, "oldItem");
                Intrinsics.checkNotNullParameter(newSubscription, "newItem");
                // Identity is the nested subscription's id, compared null-safely. Two objects with
                // id 7 match even when their subscribed flags differ.
                return Intrinsics.areEqual(oldSubscription.getSubscription().getId(), newSubscription.getSubscription().getId());
            case 11:
                SubscriptionDescription oldDescription = (SubscriptionDescription) oldItem;
                SubscriptionDescription newDescription = (SubscriptionDescription) newItem;
                Intrinsics.checkNotNullParameter(oldDescription, "oldItem");
                Intrinsics.checkNotNullParameter(newDescription, "newItem");
                // Any two descriptions count as the same row, so a change can only show up through
                // the full-equality test in areContentsTheSame.
                return true;
            case 12:
                SubscriptionChannel oldChannel = (SubscriptionChannel) oldItem;
                SubscriptionChannel newChannel = (SubscriptionChannel) newItem;
                Intrinsics.checkNotNullParameter(oldChannel, "oldItem");
                Intrinsics.checkNotNullParameter(newChannel, "newItem");
                // Identity rests on the channel alone, compared with ==; status and change time
                // are left to the content check.
                return oldChannel.getChannel() == newChannel.getChannel();
            default:
                DateItem oldDate = (DateItem) oldItem;
                DateItem newDate = (DateItem) newItem;
                Intrinsics.checkNotNullParameter(oldDate, "oldItem");
                Intrinsics.checkNotNullParameter(newDate, "newItem");
                return Intrinsics.areEqual(oldDate.content, newDate.content);
        }
    }

    /**
     * Each case casts the binding to the type that createBinding returns for the same classId, so
     * the two methods must stay in step. Views are read through the binding's fields, and
     * resources through the root view's context.
     */
    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final void bind(ViewBinding viewBinding, Object item) {
        switch (this.classId) {
            case 0:
                ItemListHeaderBinding itemListHeaderBinding = (ItemListHeaderBinding) viewBinding;
                HeaderItem headerItem = (HeaderItem) item;
                Intrinsics.checkNotNullParameter(itemListHeaderBinding, "binding");
                itemListHeaderBinding.tvItemHeaderTitle.setText(headerItem.text);
                return;
            case 1:
                ItemAnalyticsPopupDataBinding itemAnalyticsPopupDataBinding = (ItemAnalyticsPopupDataBinding) viewBinding;
                AnalyticsPopupAdapter.Item.Data data = (AnalyticsPopupAdapter.Item.Data) item;
                Intrinsics.checkNotNullParameter(itemAnalyticsPopupDataBinding, "binding");
                ImageView imageView = itemAnalyticsPopupDataBinding.ivIcon;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivIcon");
                // getIconId and getIconTint return nullable Numbers; intValue() turns them into
                // the int resource id and the color int that the ImageView calls take.
                Number iconId = data.getIconId();
                // With no icon the view is hidden and its image resource is not touched.
                imageView.setVisibility(iconId != null ? View.VISIBLE : View.GONE);
                if (iconId != null) {
                    imageView.setImageResource(iconId.intValue());
                }
                Number iconTint = data.getIconTint();
                // A null tint passes null, which removes any tint a previous item left on this
                // recycled view. A present tint is used as a single color for every state.
                imageView.setImageTintList(iconTint != null ? ColorStateList.valueOf(iconTint.intValue()) : null);
                // One flag styles both caption and value, so a bold row is bold in both columns.
                boolean isBold = data.isBold();
                CharSequence charSequence = data.getName();
                if (isBold) {
                    SpannableString valueOf = SpannableString.valueOf(charSequence);
                    // The span covers the whole text: a caption "Total" gets a bold span over 0..5, and an
                    // empty caption gets an empty span.
                    valueOf.setSpan(new StyleSpan(Typeface.BOLD), 0, valueOf.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    charSequence = valueOf;
                }
                itemAnalyticsPopupDataBinding.tvCaption.setText(charSequence);
                CharSequence charSequence2 = data.getValue();
                if (isBold) {
                    SpannableString valueOf2 = SpannableString.valueOf(charSequence2);
                    // Same whole-length bold span as the caption. INCLUSIVE_EXCLUSIVE means text
                    // later inserted at the start would take the style and text appended at the
                    // end would not.
                    valueOf2.setSpan(new StyleSpan(Typeface.BOLD), 0, valueOf2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    charSequence2 = valueOf2;
                }
                itemAnalyticsPopupDataBinding.tvData.setText(charSequence2);
                return;
            case 2:
                ItemAnalyticsPopupDividerBinding itemAnalyticsPopupDividerBinding = (ItemAnalyticsPopupDividerBinding) viewBinding;
                // Divider rows have nothing to bind; only the binding's null check runs, and the
                // margin case below does the same.
                Intrinsics.checkNotNullParameter(itemAnalyticsPopupDividerBinding, "binding");
                return;
            case 3:
                ItemAnalyticsPopupHeaderBinding itemAnalyticsPopupHeaderBinding = (ItemAnalyticsPopupHeaderBinding) viewBinding;
                AnalyticsPopupAdapter.Item.Header header = (AnalyticsPopupAdapter.Item.Header) item;
                Intrinsics.checkNotNullParameter(itemAnalyticsPopupHeaderBinding, "binding");
                // In this binding, tvTitle is the root TextView itself, as built in createBinding.
                itemAnalyticsPopupHeaderBinding.tvTitle.setText(header.getText());
                return;
            case 4:
                ItemAnalyticsPopupMarginBinding itemAnalyticsPopupMarginBinding = (ItemAnalyticsPopupMarginBinding) viewBinding;
                Intrinsics.checkNotNullParameter(itemAnalyticsPopupMarginBinding, "binding");
                return;
            case 5:
                ItemChatListHeaderBinding itemChatListHeaderBinding = (ItemChatListHeaderBinding) viewBinding;
                com.telravia.mobile.presentation.main.chats.items.HeaderItem chatHeader = (com.telravia.mobile.presentation.main.chats.items.HeaderItem) item;
                Intrinsics.checkNotNullParameter(itemChatListHeaderBinding, "binding");
                TextView textView = itemChatListHeaderBinding.tvTitle;
                // Content 1 picks the dialogs title and 2 the messages title. Any other number
                // leaves string null, and setText(null) empties the title.
                int intValue = Integer.valueOf(chatHeader.content);
                String string = null;
                if (intValue == 1) {
                    string = itemChatListHeaderBinding.rootView.getContext().getString(R.string.messages_dialogs);
                } else if (intValue == 2) {
                    string = itemChatListHeaderBinding.rootView.getContext().getString(R.string.messages_messages);
                }
                textView.setText(string);
                View view = itemChatListHeaderBinding.vTopDivider;
                Intrinsics.checkNotNullExpressionValue(view, "vTopDivider");
                boolean isFirstHeader = true;
                // The top divider is hidden only above the first header. Every other position
                // shows it.
                if (chatHeader.position != com.telravia.mobile.presentation.main.chats.items.HeaderItem.Position.FIRST) {
                    isFirstHeader = false;
                }
                view.setVisibility(isFirstHeader ? View.GONE : View.VISIBLE);
                return;
            case 6:
                ItemSenderCheckResultBinding itemSenderCheckResultBinding = (ItemSenderCheckResultBinding) viewBinding;
                SenderCheckResultEntry senderCheckResultEntry = (SenderCheckResultEntry) item;
                Intrinsics.checkNotNullParameter(itemSenderCheckResultBinding, "binding");
                // The header is the title, a spaced dash and the count: title "Spam" with count 3
                // gives "Spam — 3". String concatenation turns a null title into "null".
                itemSenderCheckResultBinding.tvHeader.setText(senderCheckResultEntry.getTitle() + " — " + senderCheckResultEntry.getCount());
                itemSenderCheckResultBinding.tvEmail.setText(senderCheckResultEntry.getDescription());
                // A new movement method is set on every bind, before the HTML text goes into the
                // same view.
                HighlightSpanMovementMethod highlightSpanMovementMethod = new HighlightSpanMovementMethod();
                TextView appCompatTextView = itemSenderCheckResultBinding.tvDesc;
                appCompatTextView.setMovementMethod(highlightSpanMovementMethod);
                String comment = senderCheckResultEntry.getComment();
                // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY. A null comment clears the
                // description, so the previous row's text is not left behind.
                appCompatTextView.setText(comment != null ? HtmlCompat.fromHtml(comment, 0) : null);
                return;
            case 7:
                ItemOrderHistoryBinding itemOrderHistoryBinding = (ItemOrderHistoryBinding) viewBinding;
                OrderHistoryAdapterItem orderHistoryAdapterItem = (OrderHistoryAdapterItem) item;
                Intrinsics.checkNotNullParameter(itemOrderHistoryBinding, "binding");
                // The title is always set; the subtitle is handed to AndroidUtils.setTextOrGone.
                itemOrderHistoryBinding.tvTitle.setText(orderHistoryAdapterItem.getTitle());
                TextView textView2 = itemOrderHistoryBinding.tvSubitle;
                Intrinsics.checkNotNullExpressionValue(textView2, "tvSubitle");
                AndroidUtils.setTextOrGone(textView2, orderHistoryAdapterItem.getSubtitle());
                HistoryValue historyValue = orderHistoryAdapterItem.getValue();
                // instanceof is false for null, so a null value skips this branch and reaches the
                // null check below.
                boolean isOldNewValue = historyValue instanceof HistoryValue$HistoryOldNewValue;
                View view2 = itemOrderHistoryBinding.tvValueSeparator;
                TextView textView3 = itemOrderHistoryBinding.tvNewValue;
                TextView textView4 = itemOrderHistoryBinding.tvOldValue;
                // Old/new values show both texts with the separator between them, and a null side
                // shows the placeholder. For example, old null and new "Paid" give the
                // secondary-color empty string, then "Paid".
                if (isOldNewValue) {
                    Intrinsics.checkNotNullExpressionValue(textView4, "tvOldValue");
                    HistoryValue$HistoryOldNewValue historyOldNewValue = (HistoryValue$HistoryOldNewValue) historyValue;
                    String oldValue = historyOldNewValue.oldValue;
                    setValueOrEmpty(textView4, oldValue);
                    Intrinsics.checkNotNullExpressionValue(textView3, "tvNewValue");
                    setValueOrEmpty(textView3, historyOldNewValue.newValue);
                    // Visibility is set back to VISIBLE here because the null branch below hides
                    // these same three views, and a reused row may arrive hidden.
                    textView4.setVisibility(View.VISIBLE);
                    Intrinsics.checkNotNullExpressionValue(view2, "tvValueSeparator");
                    view2.setVisibility(View.VISIBLE);
                    textView3.setVisibility(View.VISIBLE);
                    return;
                }
                // No value at all hides both texts and the separator together.
                if (historyValue == null) {
                    Intrinsics.checkNotNullExpressionValue(textView4, "tvOldValue");
                    textView4.setVisibility(View.GONE);
                    Intrinsics.checkNotNullExpressionValue(textView3, "tvNewValue");
                    textView3.setVisibility(View.GONE);
                    Intrinsics.checkNotNullExpressionValue(view2, "tvValueSeparator");
                    view2.setVisibility(View.GONE);
                    return;
                }
                // A non-null value of any other HistoryValue kind returns here without touching
                // the three value views.
                return;
            case 8:
                ItemGroupOfieldsViewBinding itemGroupOfieldsViewBinding = (ItemGroupOfieldsViewBinding) viewBinding;
                ListableGroupOFields listableGroupOFields = (ListableGroupOFields) item;
                Intrinsics.checkNotNullParameter(itemGroupOfieldsViewBinding, "binding");
                GroupOFields groupOFields = listableGroupOFields.group;
                // The unwrapped group gets its own null check, under the name item.
                Intrinsics.checkNotNullParameter(groupOFields, "item");
                // The group holds a string resource id, which is resolved on each bind with the
                // root view's context.
                String string2 = itemGroupOfieldsViewBinding.rootView.getContext().getString(groupOFields.getNameResId());
                itemGroupOfieldsViewBinding.tvCategoryName.setText(string2);
                return;
            case 9:
                V11PromoListItemBinding v11PromoListItemBinding = (V11PromoListItemBinding) viewBinding;
                V11PromoListItem v11PromoListItem = (V11PromoListItem) item;
                Intrinsics.checkNotNullParameter(v11PromoListItemBinding, "binding");
                // Point items show the dot marker and hide the number, and Number items do the
                // opposite, so exactly one marker is visible for these two kinds.
                boolean isPoint = v11PromoListItem instanceof V11PromoListItem$Point;
                MergeHeaderButtonViewBinding mergeHeaderButtonViewBinding = v11PromoListItemBinding.tvNum;
                View view3 = v11PromoListItemBinding.vPoint;
                if (isPoint) {
                    Intrinsics.checkNotNullExpressionValue(view3, "vPoint");
                    view3.setVisibility(View.VISIBLE);
                    // The merge binding's root is the GradientTextView itself, so hiding the root
                    // hides the number.
                    GradientTextView gradientTextView = (GradientTextView) mergeHeaderButtonViewBinding.rootView;
                    Intrinsics.checkNotNullExpressionValue(gradientTextView, "getRoot(...)");
                    gradientTextView.setVisibility(View.GONE);
                } else if (v11PromoListItem instanceof V11PromoListItem$Number) {
                    Intrinsics.checkNotNullExpressionValue(view3, "vPoint");
                    view3.setVisibility(View.GONE);
                    GradientTextView gradientTextView2 = (GradientTextView) mergeHeaderButtonViewBinding.rootView;
                    Intrinsics.checkNotNullExpressionValue(gradientTextView2, "getRoot(...)");
                    // Once it is visible, the number is written as its decimal string, so 3
                    // becomes "3".
                    gradientTextView2.setVisibility(View.VISIBLE);
                    ((GradientTextView) mergeHeaderButtonViewBinding.rootView).setText(String.valueOf(((V11PromoListItem$Number) v11PromoListItem).num));
                }
                // Text is set for every promo kind. For an item that is neither Point nor Number,
                // both markers keep their earlier visibility.
                v11PromoListItemBinding.tvText.setText(v11PromoListItem.getText());
                return;
            case 10:
                ViewSubscriptionBinding viewSubscriptionBinding = (ViewSubscriptionBinding) viewBinding;
                CustomerSubscription customerSubscription = (CustomerSubscription) item;
                Intrinsics.checkNotNullParameter(viewSubscriptionBinding, "binding");
                // Comparing with Boolean.TRUE maps true to subscribed, and both false and null to
                // not subscribed.
                boolean areEqual = Intrinsics.areEqual(customerSubscription.getSubscribed(), Boolean.TRUE);
                ImageView imageView2 = viewSubscriptionBinding.ivSubscriptionStatus;
                if (areEqual) {
                    // Subscribed rows get the success icon tinted green_500, and the else branch
                    // uses ic_clear tinted red_500, so the icon and the tint always change
                    // together.
                    imageView2.setImageResource(R.drawable.ic_status_success);
                    Context subscribedContext = viewSubscriptionBinding.rootView.getContext();
                    imageView2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(subscribedContext, R.color.green_500)));
                } else {
                    imageView2.setImageResource(R.drawable.ic_clear);
                    Context unsubscribedContext = viewSubscriptionBinding.rootView.getContext();
                    imageView2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(unsubscribedContext, R.color.red_500)));
                }
                // The name comes from the nested subscription, the same object whose id serves as
                // row identity.
                viewSubscriptionBinding.tvSubscriptionName.setText(customerSubscription.getSubscription().getName());
                return;
            case 11:
                ViewEditSubscriptionDescriptionBinding viewEditSubscriptionDescriptionBinding = (ViewEditSubscriptionDescriptionBinding) viewBinding;
                SubscriptionDescription subscriptionDescription = (SubscriptionDescription) item;
                Intrinsics.checkNotNullParameter(viewEditSubscriptionDescriptionBinding, "binding");
                // The inherited bind runs first, and the switch label is set after it.
                super.bind(viewEditSubscriptionDescriptionBinding, subscriptionDescription);
                // getHasAnyNotSystem chooses the general description string; otherwise the
                // channels-only string is shown.
                viewEditSubscriptionDescriptionBinding.switchMaterialSubscription.setText(subscriptionDescription.getHasAnyNotSystem() ? R.string.edit_subscription_description : R.string.edit_subscription_chanels_description);
                return;
            case 12:
                ViewSubscriptionChannelBinding viewSubscriptionChannelBinding = (ViewSubscriptionChannelBinding) viewBinding;
                SubscriptionChannel subscriptionChannel = (SubscriptionChannel) item;
                Intrinsics.checkNotNullParameter(viewSubscriptionChannelBinding, "binding");
                SubscriptionStatus subscriptionStatus = subscriptionChannel.getSubscriptionStatus();
                // The icon is the image resource carried by the channel's status.
                viewSubscriptionChannelBinding.ivSubscriptionStatus.setImageResource(subscriptionStatus.getImgResId());
                TextView textView5 = viewSubscriptionChannelBinding.tvSubscriptionName;
                Context context = textView5.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The state text needs a Context, which is taken from the name view. getChangedAt
                // may be null, and only a present time is formatted with toDateTime1String.
                String subscriptionState = subscriptionChannel.getSubscriptionState(context);
                LocalDateTime localDateTime = subscriptionChannel.getChangedAt();
                String dateTime1String = localDateTime != null ? DateTimeKt.toDateTime1String(localDateTime) : null;
                // Only an UNSUBSCRIBED channel with a known change time gets the time added.
                // R.string.bullet receives the state as its first argument and the formatted time
                // as its second. Other statuses, or a missing time, show the state alone.
                if (subscriptionStatus == SubscriptionStatus.UNSUBSCRIBED && dateTime1String != null) {
                    subscriptionState = context.getString(R.string.bullet, subscriptionState, dateTime1String);
                    // Asserts that the formatted string is non-null before it replaces the state.
                    Intrinsics.checkNotNull(subscriptionState);
                }
                textView5.setText(subscriptionState);
                return;
            default:
                ItemTaskHeaderBinding itemTaskHeaderBinding = (ItemTaskHeaderBinding) viewBinding;
                DateItem dateItem = (DateItem) item;
                Intrinsics.checkNotNullParameter(itemTaskHeaderBinding, "binding");
                // LocalDate.MAX marks the date item for tasks without a date, which shows the
                // timeless_tasks string. Any other date, null included, goes through
                // DateTimeKt.getDateText.
                LocalDate localDate = LocalDate.MAX;
                LocalDate localDate2 = dateItem.content;
                itemTaskHeaderBinding.taskHeaderDate.setText(Intrinsics.areEqual(localDate2, localDate) ? itemTaskHeaderBinding.rootView.getContext().getString(R.string.timeless_tasks) : DateTimeKt.getDateText(localDate2));
                return;
        }
    }

    /**
     * Layouts are inflated with attachToRoot false, so the parent only supplies layout parameters.
     * Each required child is found by id before the binding is built. A missing child throws a
     * NullPointerException whose message names its full resource id, and the first absent child in
     * lookup order is the one reported.
     */
    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final ViewBinding createBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return ItemListHeaderBinding.inflate(layoutInflater, viewGroup);
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate = layoutInflater.inflate(R.layout.item_analytics_popup_data, viewGroup, false);
                // The tracked id moves to the next child just before each lookup, so when the
                // chain stops it names the missing child: with ivIcon present and tvCaption
                // absent, the message names tvCaption.
                int missingPopupDataId = R.id.ivIcon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivIcon);
                if (imageView != null) {
                    missingPopupDataId = R.id.tvCaption;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCaption);
                    if (textView != null) {
                        missingPopupDataId = R.id.tvData;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvData);
                        if (textView2 != null) {
                            return new ItemAnalyticsPopupDataBinding((ConstraintLayout) inflate, imageView, textView, textView2);
                        }
                    }
                }
                // The message carries the full resource name, for example
                // "com.telravia.mobile:id/tvData" when that child is absent.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingPopupDataId)));
            case 2:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate2 = layoutInflater.inflate(R.layout.item_analytics_popup_divider, viewGroup, false);
                // inflate returns the inflated root here, and that root is the divider's only
                // view. A null result would throw with the message rootView.
                if (inflate2 != null) {
                    return new ItemAnalyticsPopupDividerBinding((FrameLayout) inflate2);
                }
                throw new NullPointerException("rootView");
            case 3:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate3 = layoutInflater.inflate(R.layout.item_analytics_popup_header, viewGroup, false);
                if (inflate3 != null) {
                    TextView textView3 = (TextView) inflate3;
                    // The root TextView doubles as the title view, so both constructor arguments
                    // are the same object.
                    return new ItemAnalyticsPopupHeaderBinding(textView3, textView3);
                }
                throw new NullPointerException("rootView");
            case 4:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate4 = layoutInflater.inflate(R.layout.item_analytics_popup_margin, viewGroup, false);
                if (inflate4 != null) {
                    return new ItemAnalyticsPopupMarginBinding((FrameLayout) inflate4);
                }
                throw new NullPointerException("rootView");
            case 5:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate5 = layoutInflater.inflate(R.layout.item_chat_list_header, viewGroup, false);
                // Tracks the missing id the same way as id 1: it starts at tv_title and moves to
                // v_top_divider once the title is found.
                int missingHeaderId = R.id.tv_title;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate5, R.id.tv_title);
                if (appCompatTextView != null) {
                    missingHeaderId = R.id.v_top_divider;
                    View findChildViewById = ViewBindings.findChildViewById(inflate5, R.id.v_top_divider);
                    if (findChildViewById != null) {
                        return new ItemChatListHeaderBinding((ConstraintLayout) inflate5, appCompatTextView, findChildViewById);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(missingHeaderId)));
            case 6:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate6 = layoutInflater.inflate(R.layout.item_sender_check_result, viewGroup, false);
                int missingSenderId = R.id.ivIcon;
                // ivIcon must exist but is not passed into the binding; the binding takes the root
                // and the three text views.
                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate6, R.id.ivIcon)) != null) {
                    missingSenderId = R.id.tvDesc;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate6, R.id.tvDesc);
                    if (appCompatTextView2 != null) {
                        missingSenderId = R.id.tvEmail;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate6, R.id.tvEmail);
                        if (appCompatTextView3 != null) {
                            missingSenderId = R.id.tvHeader;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate6, R.id.tvHeader);
                            if (textView4 != null) {
                                return new ItemSenderCheckResultBinding((ConstraintLayout) inflate6, appCompatTextView2, appCompatTextView3, textView4);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(missingSenderId)));
            case 7:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate7 = layoutInflater.inflate(R.layout.item_order_history, viewGroup, false);
                // Unlike the other cases, only fbValues is set up front, and each later id is
                // written in the else branch of the lookup that failed; for example, a missing
                // tvTitle reaches the branch that records tvTitle.
                int missingHistoryId = R.id.fbValues;
                if (((FlexboxLayout) ViewBindings.findChildViewById(inflate7, R.id.fbValues)) != null) {
                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate7, R.id.tvNewValue);
                    if (textView5 != null) {
                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate7, R.id.tvOldValue);
                        if (textView6 != null) {
                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate7, R.id.tvSubitle);
                            if (textView7 != null) {
                                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate7, R.id.tvTitle);
                                if (textView8 != null) {
                                    // The separator is looked up as a TextView, though bind uses
                                    // it only as a View whose visibility changes.
                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate7, R.id.tvValueSeparator);
                                    if (textView9 != null) {
                                        missingHistoryId = R.id.v_divider;
                                        // v_divider, like fbValues, is only checked for presence
                                        // and is not handed to the binding.
                                        if (ViewBindings.findChildViewById(inflate7, R.id.v_divider) != null) {
                                            return new ItemOrderHistoryBinding((ConstraintLayout) inflate7, textView5, textView6, textView7, textView8, textView9);
                                        }
                                    } else {
                                        missingHistoryId = R.id.tvValueSeparator;
                                    }
                                } else {
                                    missingHistoryId = R.id.tvTitle;
                                }
                            } else {
                                missingHistoryId = R.id.tvSubitle;
                            }
                        } else {
                            missingHistoryId = R.id.tvOldValue;
                        }
                    } else {
                        missingHistoryId = R.id.tvNewValue;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(missingHistoryId)));
            case 8:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate8 = layoutInflater.inflate(R.layout.item_group_ofields_view, viewGroup, false);
                // The root is cast to FrameLayout before the child lookup, so a layout with
                // another root type throws a ClassCastException before any missing-view message.
                FrameLayout frameLayout = (FrameLayout) inflate8;
                TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate8, R.id.tv_category_name);
                if (textView10 != null) {
                    return new ItemGroupOfieldsViewBinding(frameLayout, textView10);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate8.getResources().getResourceName(R.id.tv_category_name)));
            case 9:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate9 = layoutInflater.inflate(R.layout.v11_promo_list_item, viewGroup, false);
                // missingId is declared inside this case but belongs to the whole switch block's
                // scope, so cases 10 and 12 assign it as well; moving or renaming this declaration
                // would break them.
                int missingId = R.id.barrier;
                if (((Barrier) ViewBindings.findChildViewById(inflate9, R.id.barrier)) != null) {
                    missingId = R.id.tvNum;
                    View findChildViewById2 = ViewBindings.findChildViewById(inflate9, R.id.tvNum);
                    if (findChildViewById2 != null) {
                        // The tvNum child gets its own MergeHeaderButtonViewBinding, with the same
                        // GradientTextView serving as both its root and its content.
                        MergeHeaderButtonViewBinding mergeHeaderButtonViewBinding = new MergeHeaderButtonViewBinding((GradientTextView) findChildViewById2, (GradientTextView) findChildViewById2, 5);
                        missingId = R.id.tvText;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate9, R.id.tvText);
                        if (appCompatTextView4 != null) {
                            missingId = R.id.vPoint;
                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate9, R.id.vPoint);
                            if (frameLayout2 != null) {
                                return new V11PromoListItemBinding((ConstraintLayout) inflate9, mergeHeaderButtonViewBinding, appCompatTextView4, frameLayout2);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate9.getResources().getResourceName(missingId)));
            case 10:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate10 = layoutInflater.inflate(R.layout.view_subscription, viewGroup, false);
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate10, R.id.ivSubscriptionStatus);
                if (imageView2 != null) {
                    TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate10, R.id.tvSubscriptionName);
                    if (textView11 != null) {
                        return new ViewSubscriptionBinding((ConstraintLayout) inflate10, imageView2, textView11);
                    }
                    // Reuses the missingId declared in case 9 and assigns it only on the failure
                    // path.
                    missingId = R.id.tvSubscriptionName;
                } else {
                    missingId = R.id.ivSubscriptionStatus;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate10.getResources().getResourceName(missingId)));
            case 11:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate11 = layoutInflater.inflate(R.layout.view_edit_subscription_description, viewGroup, false);
                if (inflate11 != null) {
                    TextView textView12 = (TextView) inflate11;
                    // The root TextView goes into both constructor arguments, so the view that
                    // bind labels is the root itself.
                    return new ViewEditSubscriptionDescriptionBinding(textView12, textView12);
                }
                throw new NullPointerException("rootView");
            case 12:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate12 = layoutInflater.inflate(R.layout.view_subscription_channel, viewGroup, false);
                // Makes the same two checks as id 10, on the channel layout, and reports through
                // the shared missingId.
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate12, R.id.ivSubscriptionStatus);
                if (imageView3 != null) {
                    TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate12, R.id.tvSubscriptionName);
                    if (textView13 != null) {
                        return new ViewSubscriptionChannelBinding((ConstraintLayout) inflate12, imageView3, textView13);
                    }
                    missingId = R.id.tvSubscriptionName;
                } else {
                    missingId = R.id.ivSubscriptionStatus;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate12.getResources().getResourceName(missingId)));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate13 = layoutInflater.inflate(R.layout.item_task_header, viewGroup, false);
                TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate13, R.id.task_header_date);
                if (textView14 != null) {
                    // The root is a LinearLayout that holds the date TextView.
                    return new ItemTaskHeaderBinding((LinearLayout) inflate13, textView14);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate13.getResources().getResourceName(R.id.task_header_date)));
        }
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final long getItemId(Object item) {
        // Only promo rows get a real id: the hash of their text, widened from int to long with its
        // sign kept, so a hash of -5 gives -5L. Every other classId returns -1L.
        switch (this.classId) {
            case 9:
                return ((V11PromoListItem) item).getText().hashCode();
            default:
                return -1L;
        }
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final int getItemViewType(Object item) {
        // Subscription descriptions always report view type 0, and every other id uses the
        // inherited getViewType().
        switch (this.classId) {
            case 11:
                SubscriptionDescription subscriptionDescription = (SubscriptionDescription) item;
                SubscriptionViewType subscriptionViewType = SubscriptionViewType.CHANNEL;
                return 0;
            default:
                return getViewType();
        }
    }
}
